/*
 * Binds a looping carousel of matches into a ViewPager2, with indicator dots underneath. bind
 * preloads each match's images with Glide, then rebuilds the dots and resets to the first real
 * page, but only when the match ids differ from the last bind. It then pads the list with
 * wrap-around copies and hands it to one TopMatchAdapter that is kept and reused.
 * BannerPageChangeListener reads and writes selectedIndex, bannerCount and binding, while
 * AttachStateListener and scheduleAutoScroll drive autoScrollTask, so these fields are state
 * shared across the three classes.
 */
package app.home2

import app.home3.TopMatchAdapter
import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.collect.BannerItem
import app.network.OddsViewHelper
import callback.HomeCallback
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeBannerBinding
import task.AutoScrollTask

@SuppressLint("RestrictedApi")
class BannerViewHolder(
    val binding: ItemHomeBannerBinding,
    private val listener: HomeCallback?,
) : DravaRenDelayedAction(binding.root) {

    var matchIds : List<String?> = emptyList()
    /**
     * Takes the status bar height from the system dimen, or 24dp when that resource is missing or
     * zero, and adds 56dp; at density 3 with the fallback this is 72 + 168 = 240 px. The result is
     * passed to the adapter.
     */
    val toolbarHeight = run {
        val ctx = itemView.context
        val resId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusH = (if (resId > 0) ctx.resources.getDimensionPixelSize(resId) else 0).takeIf { it > 0 }
            ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, ctx.resources.displayMetrics).toInt()
        val toolbarH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, ctx.resources.displayMetrics).toInt()
        statusH + toolbarH
    }

    init {
        val ctx = itemView.context
        val resId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusH = (if (resId > 0) ctx.resources.getDimensionPixelSize(resId) else 0).takeIf { it > 0 }
            ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, ctx.resources.displayMetrics).toInt()
        val bannerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 296f, ctx.resources.displayMetrics).toInt()
        // The pager height is 296dp plus the status bar height, so at density 2 with a 48 px
        // status bar it is 48 + 592 = 640 px.
        binding.vpMatch.layoutParams= binding.vpMatch.layoutParams.apply {
            height = statusH + bannerHeight
        }
        binding.root.addOnAttachStateChangeListener(AttachStateListener(this, 0))
    }
    var selectedIndex = 0                   // 记录当前选择的点
    var bannerCount = 0
    var pageCount = 0
    internal var adapter: TopMatchAdapter? = null
    // 自动滚动任务
    val autoScrollTask = AutoScrollTask(this, 4)
    // 页面监听器
    val pageListener = BannerPageChangeListener(this)

    companion object {
        fun create(
            parent: ViewGroup,
            showOddsDialogListener: HomeCallback
        ): BannerViewHolder {
            val binding = ItemHomeBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerViewHolder(binding, showOddsDialogListener)
        }
    }

    @SuppressLint("NotifyDataSetChanged", "MissingPermission")
    fun bind(banner: BannerItem) {
        val match = banner.data
        // An empty list returns before any state changes, so the previous banners stay shown.
        if (match.isEmpty()) return
        val currentIds = match.map { it.matchId }
        // Ids are compared as ordered lists, so the same matches in a new order also count as new
        // data.
        val needClean = adapter == null || matchIds != currentIds
        matchIds = currentIds
        // 预加载首页图片
        val context = itemView.context
        match.forEach { basketballVo ->
            basketballVo.run {
                leagueBgLogo?.let { Glide.with(context).load(it).preload()  }   // 联赛背景logo
                leaguePersonLogo?.let { Glide.with(context).load(it).preload() } // 角色logo
                leagueLogo?.let { Glide.with(context).load(OddsViewHelper.sanitizeAroundText(it)).preload() }
                homeLogo?.let { Glide.with(context).load(it).preload() }
                awayLogo?.let { Glide.with(context).load(it).preload() }
            }
        }
        // Skipped when the ids are unchanged, so the dot views, bannerCount and selectedIndex keep
        // their values across refreshes.
        if(needClean){
            binding.points.removeAllViews()
            selectedIndex=0
            bannerCount = match.size
            repeat(bannerCount) {
                val pointSize = LinearLayout.LayoutParams(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        itemView.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        itemView.context.resources.displayMetrics
                    ).toInt()
                )
                // This margin is a raw 10 pixels, unlike the dp-scaled 8 by 2 dot size above.
                pointSize.leftMargin = 10
                binding.points.addView(View(itemView.context).apply {
                    layoutParams = pointSize
                    val resId = if (it == 0) R.drawable.home_banner_point_select else R.drawable.home_banner_point_normal
                    setBackgroundResource(resId)
                    isEnabled = it == 0
                })
            }
        }
        // With matches A, B, C the pages become C, A, B, C, A, so pageCount is 5; a single match
        // is used unpadded.
        val realData = if (match.size > 1) {
            val first = match.first()   // 取第 0 个
            val last = match.last()    // 取最后一个
            buildList(match.size + 2) {
                add(last)              // ① 末尾放到最前面
                addAll(match)          // ② 原数组
                add(first)
            }
        } else {
            match
        }
        pageCount = realData.size
        //适配器 不能反复创建
        if(adapter==null){
            adapter = TopMatchAdapter(
                realData,
                listener,
                toolbarHeight
            )
            binding.vpMatch.adapter = adapter
        }   else{
            // oldIds must be read before items is replaced below.
            val oldIds = adapter!!.items.map { it.matchId }
            val newIds = realData.map { it.matchId }
            //复用adapter 更新数据
            adapter!!.run {
                items = realData
                // When the ids match in the same order, only the existing pages are refreshed; any
                // other change rebinds the whole set.
                if(oldIds==newIds) notifyItemRangeChanged(0,realData.size)
                else notifyDataSetChanged()
            }
        }
        binding.vpMatch.offscreenPageLimit=1
        //设置页面变化监听
        binding.vpMatch.run {
            // Unregistering first stops repeated binds from registering the same pageListener
            // twice.
            unregisterOnPageChangeCallback(pageListener)
            registerOnPageChangeCallback(pageListener)
        }
        // Page 1 is the first real banner once padding is in place; with a single banner it is
        // page 0.
        if(needClean) binding.vpMatch.setCurrentItem(
            /*item=*/if (bannerCount <= 1) 0 else 1,
            /*smoothScroll=*/false,
        )
        // 取消点击态背景
        binding.tlMatchType.setTabRippleColor(null)
        scheduleAutoScroll()
    }

    /**
     * Removing before posting restarts the 5000 ms wait on each call instead of queuing a second
     * run of the task.
     */
    fun scheduleAutoScroll() {
        binding.root.removeCallbacks(autoScrollTask)
        binding.root.postDelayed(
            /*action=*/autoScrollTask,
            /*delayMillis=*/5000
        )
    }
}
