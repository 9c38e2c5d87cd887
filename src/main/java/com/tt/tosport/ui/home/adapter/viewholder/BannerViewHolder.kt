/*
 * Shows an auto-scrolling, looping carousel of matches inside a home list row. bind preloads
 * images with Glide, builds one indicator dot per match, wraps the list with a copy of the last
 * match in front and of the first at the end, and hands it to HomeBannerAdapter on the ViewPager2,
 * starting at wrapped index 1. The page callback maps wrapped positions back to real indices to
 * move the dot and restarts a 5-second timer; at idle it jumps without animation from either end
 * copy to the matching real page. Attach and detach start and cancel the timer, and real positions
 * listed in the item's shouldBeRefreshPosition are consumed to refresh the shown page in place.
 */
package com.tt.tosport.ui.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemHomeBannerBinding
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem
import com.tt.tosport.ui.home.widget.HomeBannerAdapter
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.util.ScreenUtils

class BannerViewHolder(
    private val binding: ItemHomeBannerBinding,
    var showOddsDialogListener: ShowOddsDialogListener
) : BaseHomeViewHolder<HomeItem.Banner>(binding.root) {

    /**
     * Holds the last bound item; applyLiveUpdateIfDirty reads its shouldBeRefreshPosition list and
     * removes entries from it.
     */
    var homeItem: HomeItem.Banner? = null
    private var shouldBeRefreshList: List<MatchResponse.MatchVo> = ArrayList()
    private var homeTopMatchesAdapter: HomeBannerAdapter? = null
    /**
     * Real index of the dot currently drawn as selected; bind resets it to 0 because the rebuilt
     * dots mark index 0.
     */
    private var pointIndex: Int = 0
    private var realCount = 0
    /**
     * Size of the wrapped list: realCount + 2 when there is more than one match, otherwise equal
     * to realCount.
     */
    private var wrappedCount = 0

    private val nextPageRunnable = object : Runnable {
        override fun run() {
            val vp = binding.vpMatch
            if (!vp.isAttachedToWindow) {
                return
            }

            val nextWrapped = vp.currentItem + 1
            // For example, with realCount 3 and wrappedCount 5, from page 4 (the trailing copy)
            // next is 5 >= 5, so the pager jumps to page 1 instead of moving past the end.
            if (realCount > 1 && nextWrapped >= wrappedCount) {
                // 当前在最后一页，自动滚到第一页续上
                vp.post { vp.setCurrentItem(1, false) }
            } else {
                vp.post { vp.setCurrentItem(nextWrapped, true) }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            showOddsDialogListener: ShowOddsDialogListener
        ): BannerViewHolder {
            val binding = ItemHomeBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannerViewHolder(binding, showOddsDialogListener)
        }
    }

    /**
     * The listener is added once per holder, so rebinding does not stack more timers.
     */
    init {
        // 防止 View 被复用时 Runnable 叠加
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // 重新附着时恢复自动轮播
                if(realCount > 1) {
                    postNextPage()
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                binding.root.removeCallbacks(nextPageRunnable)
            }
        })
    }

    override fun bind(item: HomeItem.Banner) {
        homeItem = item
        val list = item.data
        if (list.isEmpty()) {
            return
        }
        // 已经设置过 Adapter 且数据未变，就不要再切一次/刷一次页码
        if (homeTopMatchesAdapter != null && homeTopMatchesAdapter?.data == buildWrapped(list)) return
        val ctx = itemView.context

        // ---- 1) 先预热 list 里所有图片 ----
        list.forEach { item ->
            item.leagueBgLogo?.let {
                Glide.with(ctx).load(it).preload()
            }
            item.leaguePersonLogo?.let {
                Glide.with(ctx).load(it).preload()
            }
            item.leagueLogo?.let {
                Glide.with(ctx).load(MatchUtils.getImgPath(it, false)).preload()
            }
            item.homeLogo?.let {
                Glide.with(ctx).load(it).preload()
            }
            item.awayLogo?.let {
                Glide.with(ctx).load(it).preload()
            }
        }

        // ---- 2) 初始化指示点 ----
        binding.points.removeAllViews()
        pointIndex = 0

        val count = list.size
        realCount = count

        // One dot per real match; only the first starts with the selected drawable and enabled.
        repeat(count) { index ->
            val layoutParams = LinearLayout.LayoutParams(
                ScreenUtils.dp2px(8f, itemView.context),
                ScreenUtils.dp2px(2f, itemView.context)
            )
            // The margin is 10 raw pixels, while the dot size is converted from dp.
            layoutParams.leftMargin = 10
            View(itemView.context).apply {
                setLayoutParams(layoutParams)
                setBackgroundResource(
                    if (index == 0) {
                        R.drawable.home_banner_point_select
                    } else {
                        R.drawable.home_banner_point_normal
                    }
                )
                isEnabled = index == 0

                binding.points.addView(this)
            }
        }

        // ---- 3) 构造循环用 wrappedData ----
        val wrappedData = buildWrapped(list)
        wrappedCount = wrappedData.size

        // ---- 4) 设置 / 更新 Adapter ----

        if (homeTopMatchesAdapter == null) {
            homeTopMatchesAdapter =
                HomeBannerAdapter(wrappedData, showOddsDialogListener)
            binding.vpMatch.adapter = homeTopMatchesAdapter
        } else {
            homeTopMatchesAdapter?.updateData(wrappedData)
        }

        val vpMatch = binding.vpMatch

        // 预加载相邻 1 页
        vpMatch.offscreenPageLimit = 1

        // ---- 5) ViewPager 监听 ----
        vpMatch.unregisterOnPageChangeCallback(bannerScroll)
        vpMatch.registerOnPageChangeCallback(bannerScroll)

        // ---- 6) 设置初始页码：wrapped index = 1 对应第一项真实数据 ----
        val startPosition = if (realCount > 1) 1 else 0
        vpMatch.setCurrentItem(startPosition, false)

        binding.tlMatchType.setTabRippleColor(null)
        // 自动轮播
        postNextPage()
    }

    // 构造循环数据： [last, A, B, C, first]
    private fun buildWrapped(data: List<MatchResponse.MatchVo>): List<MatchResponse.MatchVo> {
        if (data.size <= 1) {
            return data
        }
        val first = data.first()
        val last = data.last()

        return buildList {
            add(last)          // 开头额外加尾页
            addAll(data)       // 中间原始数据
            add(first)         // 结尾额外加首页
        }
    }

    // wrapped index -> 真实数据 index（0..realCount-1）
    private fun wrappedToReal(position: Int): Int {
        if (realCount <= 1) return 0
        return when (position) {
            0 -> realCount - 1               // 前哨 -> 最后一条
            realCount + 1 -> 0               // 后哨 -> 第一条
            else -> position - 1             // 中间 -> 真实 index
        }
    }

    /**
     * Cancels any pending run before posting, so at most one advance is queued on the root view.
     */
    private fun postNextPage() {
        binding.root.removeCallbacks(nextPageRunnable)
        binding.root.postDelayed(nextPageRunnable, 5000L)
    }

    private val bannerScroll = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (realCount == 0) return
            val realPos = wrappedToReal(position)
            // Swaps the selected drawable and enabled flag from the old dot to the new one, then
            // records the new real index.
            if (realPos != pointIndex) {
                (binding.points.getChildAt(realPos))?.setBackgroundResource(R.drawable.home_banner_point_select)
                (binding.points.getChildAt(realPos))?.isEnabled = true
                (binding.points.getChildAt(pointIndex))?.setBackgroundResource(R.drawable.home_banner_point_normal)
                (binding.points.getChildAt(pointIndex))?.isEnabled = false
                pointIndex = realPos
            }

            // Every page selection, whether manual or automatic, restarts the 5-second delay.
            postNextPage()
            applyLiveUpdateIfDirty(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                // With realCount 3, coming to rest on page 0 jumps to 3 (C's real page) and on
                // page 4 jumps to 1 (A's); doing it at idle keeps the jump out of a running
                // animation.
                ViewPager2.SCROLL_STATE_IDLE -> {
                    if (realCount > 1) {
                        val current = binding.vpMatch.currentItem
                        if (current == 0) {
                            // 代理在最前 -> 跳到最后一页真实位置
                            binding.vpMatch.setCurrentItem(realCount, false)
                        } else if (current == realCount + 1) {
                            // 代理在最后 -> 跳到第一页真实位置
                            binding.vpMatch.setCurrentItem(1, false)
                        }
                    }
                }
                ViewPager2.SCROLL_STATE_DRAGGING -> {
                    // Logged each time the user starts dragging; automatic page changes do not
                    // enter this state.
                    FirebaseAnalytics.getInstance(itemView.context).logEvent("swipe_carousel_manual", null)
                }
            }
        }
    }

    /**
     * Lets a caller apply a pending refresh to the page already shown, without waiting for a page
     * change.
     */
    fun refreshCurrentIfDirty() {
        val pos = binding.vpMatch.currentItem
        applyLiveUpdateIfDirty(pos)
    }

    private fun applyLiveUpdateIfDirty(wrappedPos: Int) {
        val realPos = wrappedToReal(wrappedPos)
        val banner = homeItem
        // The list holds real indices, so it is searched by value and then removed by the found
        // index; removeAt avoids any confusion between an index and an Int value.
        val idx = banner?.shouldBeRefreshPosition?.indexOf(realPos) ?: -1
        if (idx < 0) return

        banner?.shouldBeRefreshPosition?.removeAt(idx) // 消费掉这个标记

        // 只局部刷新 VP 内部的 RecyclerView item
        val rv = binding.vpMatch.getChildAt(0) as? RecyclerView ?: return
        val adapter = homeTopMatchesAdapter ?: return

        // The adapter holds the wrapped list, so it is indexed by the wrapped position, not the
        // real one.
        val match = adapter.data.getOrNull(wrappedPos) ?: return
        val vh = rv.findViewHolderForAdapterPosition(wrappedPos)
                as? HomeBannerAdapter.HomeBannerViewHolder ?: return

        vh.applyLiveUpdate(match, showOddsDialogListener)
    }
}
