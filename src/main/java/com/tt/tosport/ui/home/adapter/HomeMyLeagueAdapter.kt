/*
 * Flattens a list of titled leagues into the rows of a RecyclerView and pages them in.
 * rebuildDisplayList always emits each non-empty league's first match, and emits the rest only
 * when that league is expanded. Rows past PAGE_SIZE wait in needLoadList until loadMore moves them
 * over. With no rows at all, a single prompt row is shown. When showDate is set, a league's first
 * match can become a header with a date label and an expand/collapse toggle; other rows use
 * ViewHotLeagueHolder. setNewData is the entry point for fresh data: it keeps expansion state by
 * title, caches date labels, then rebuilds.
 */
package com.tt.tosport.ui.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.data.HomeLeagueInfo
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.home.adapter.viewholder.ViewHotLeagueHolder
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import app.network.AppConfig
import com.tt.tosport.util.DateUtils
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.util.RefreshMatchListener
import com.tt.tosport.util.ScreenUtils
import com.tt.tosport.util.StableFadeCollapseItemAnimator

class HomeMyLeagueAdapter(val context: Context, val matchStateList: MutableList<Pair<String, HomeLeagueInfo>>, var clickOddsListener: ShowOddsDialogListener, private val showDate: Boolean = false, val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RefreshMatchListener {

    /**
     * Time of the last accepted expand/collapse tap; another toggle within 1000 ms of it is
     * ignored.
     */
    var clickTime: Long = 0
    /**
     * Becomes true at the end of every rebuildDisplayList.
     */
    var isInited = false
    /**
     * Makes loadMore refuse to run again while it is inserting; it is set and cleared inside the
     * same call.
     */
    var isLoading = false
    
    val displayList = mutableListOf<MatchResponse.MatchVo>()  // 当前显示的数据
    val needLoadList = mutableListOf<MatchResponse.MatchVo>() // 未加载的数据
    
    // 记录当前锚点位置
    var currentAnchorPosition = RecyclerView.NO_POSITION
    
    
    // 日期显示名称缓存
    private val dateDisplayCache = mutableMapOf<String, String>()
    
    // 缓存字符串资源
    private val strLaterDay by lazy { context.getString(R.string.str_later_day) }
    private val strFinal by lazy { context.getString(R.string.str_final) }

    // 缓存顶部边距
    private val topMargin0 by lazy { ScreenUtils.dp2px(0f, context) }
    private val topMargin4 by lazy { ScreenUtils.dp2px(4f, context) }
    private val topMargin16 by lazy { ScreenUtils.dp2px(16f, context) }

    /**
     * Sets both how many rows rebuildDisplayList keeps and how many each loadMore adds. For
     * example, 45 rows give 20 shown and 25 pending, then 40 and 5 pending, then 45.
     */
    val PAGE_SIZE = 20
    
    companion object {
        /**
         * These values must differ from 2, which getItemViewType returns for the empty prompt row.
         */
        const val VIEW_TYPE_LEAGUE_FIRST = -4
        const val VIEW_TYPE_LEAGUE = 4
        
        // 日期格式：yyyy-MM-dd
        private val DATE_PATTERN = Regex("\\d{4}-\\d{2}-\\d{2}")
    }
    
    // 预计算日期显示名称
    private fun precomputeDateDisplay(titles: Iterable<String>) {
        // Only yyyy-MM-dd titles that are not yet cached get a label, so titles such as "Going" or
        // "Over" are skipped. The regex already ensures three numeric parts, so the continue
        // branches only guard the parse.
        for (title in titles) {
            if (!dateDisplayCache.containsKey(title) && DATE_PATTERN.matches(title)) {
                val parts = title.split("-")
                val year = parts[0].toIntOrNull() ?: continue
                val month = parts[1].toIntOrNull() ?: continue
                val day = parts[2].toIntOrNull() ?: continue
                dateDisplayCache[title] = DateUtils.parseDisplayName(year, month, day, context)
            }
        }
    }

    /**
     * Scans the leagues in order and checks whether this row equals a league's first match. If it
     * does, the row is a header. Example: with type 2 and showDate on, the first league's header
     * gets VIEW_TYPE_LEAGUE (no date), the second league's gets VIEW_TYPE_LEAGUE_FIRST. Matches
     * that head no league also fall through to VIEW_TYPE_LEAGUE.
     */
    override fun getItemViewType(position: Int): Int {
        if (displayList.isEmpty()) {
            return 2
        }
        val match = displayList[position]
        for ((index, pair) in matchStateList.withIndex()) {
            if (pair.second.list.isNotEmpty() && match == pair.second.list[0]) {
                return when {
                    index == 0 && type == 2 -> 
                        VIEW_TYPE_LEAGUE  // 今日界面的第一个联赛标题不需要日期显示
                    showDate -> VIEW_TYPE_LEAGUE_FIRST  // 其他日期联赛标题需要显示日期
                    else -> VIEW_TYPE_LEAGUE  // 其他情况使用普通联赛视图
                }
            }
        }
        return VIEW_TYPE_LEAGUE
    }

    /**
     * An empty list still reports one item, so that getItemViewType returns 2 and the prompt row
     * is shown.
     */
    override fun getItemCount(): Int = if (displayList.isEmpty()) 1 else displayList.size

    /**
     * getItemViewType returns only 2, 4 or -4, so the exception marks a view type this adapter
     * never produces.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2           // 收藏提示
                -> ViewHolderGoToCollect(LayoutInflater.from(parent.context).inflate(R.layout.item_go_collect, parent, false))
            VIEW_TYPE_LEAGUE_FIRST -> ViewHolderFirstLeagueInfo(
                LayoutInflater.from(parent.context).inflate(R.layout.item_home_my_league_first, parent, false)
            )
            VIEW_TYPE_LEAGUE -> ViewHotLeagueHolder.create(parent, clickOddsListener)
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // 空的 header 无需绑定
            is ViewHolderEmptyHeader -> { }
            is ViewHolderGoToCollect -> {
                val btnGo = holder.itemView.findViewById<View>( R.id.btnGo)
                val tvNoMatch = holder.itemView.findViewById<TextView>(R.id.tvNoMatch)
                // The button opens LeagueTeamManagerListActivity, where leagues and teams are
                // managed.
                btnGo.setOnClickListener {
                    holder.itemView.context.startActivity(Intent(holder.itemView.context, LeagueTeamManagerListActivity::class.java))
                }

                // Users without collections see the button. Otherwise a "no match" message is
                // chosen by type 1, 2 or 3; any other type leaves the layout's own text.
                val haveCollect = AppConfig.isHaveCollect()
                if (!haveCollect) {
                    btnGo.visibility = View.VISIBLE
                    tvNoMatch.visibility = View.GONE
                }else{
                    btnGo.visibility = View.GONE
                    tvNoMatch.visibility = View.VISIBLE
                    when (type) {
                        1 -> {
                            tvNoMatch.text = holder.itemView.context.resources.getString(R.string.str_yestoday_no_match)
                        }
                        2 -> {
                            tvNoMatch.text = holder.itemView.context.resources.getString(R.string.str_today_no_match)
                        }
                        3 -> {
                            tvNoMatch.text = holder.itemView.context.resources.getString(R.string.str_going_no_match)
                        }
                    }
                }
            }

            is ViewHolderFirstLeagueInfo -> {
                // The toggle callback passed here is built from this holder and the adapter.
                holder.bindItems(displayList[position], matchStateList, showDate, clickOddsListener, type,
                    HomeMyLeagueAdapterOnBindViewHolderClosure2(holder, this))
            }

            is ViewHotLeagueHolder -> {
                val currentMatch = displayList[position]
                // The league title is taken from the first league that contains this match; it is
                // null when none does.
                val leagueKey = matchStateList.firstOrNull { 
                    it.second.list.isNotEmpty() && it.second.list.contains(currentMatch)
                }?.first
                
                holder.bind(displayList[position], type, leagueKey)
            }
        }
    }

    /**
     * Cuts the visible rows down to 10 and puts the removed rows back at the front of
     * needLoadList, so their order is kept. Example: 20 shown and 25 pending become 10 shown and
     * 35 pending.
     */
    fun initCurrentData() {
        if (displayList.size > 10) {
            // toList copies the rows before the clear, because subList is a live view.
            val pendingElements = displayList.subList(10, displayList.size).toList()
            displayList.subList(10, displayList.size).clear()
            needLoadList.addAll(0, pendingElements)
            
            notifyDataSetChanged()
        }
    }

    /**
     * Example: A (3 matches, expanded), B (2, collapsed) and C (empty) give A1 A2 A3 B1.
     */
    fun rebuildDisplayList() {
        displayList.clear()
        needLoadList.clear()

        for (pair in matchStateList) {
            val leagueInfo = pair.second
            if (leagueInfo.list.isNotEmpty()) {
                displayList.add(leagueInfo.list[0])
                if (leagueInfo.isExpanded) {
                    displayList.addAll(leagueInfo.list.drop(1))
                }
            }
        }
        if (displayList.size > PAGE_SIZE) {
            // addAll copies the overflow rows out of the view before the clear removes them from
            // displayList.
            needLoadList.addAll(displayList.subList(PAGE_SIZE, displayList.size))
            displayList.subList(PAGE_SIZE, displayList.size).clear()
        }

        notifyDataSetChanged()
        isInited = true
    }

    /**
     * Returns false when nothing is pending or a load is running. Otherwise it moves up to
     * PAGE_SIZE rows from the front of needLoadList to the end of displayList and reports only the
     * inserted range.
     */
    fun loadMore(): Boolean {
        if (needLoadList.isEmpty() || isLoading) {
            return false
        }
        
        isLoading = true
        val startPos = displayList.size
        val loadCount = minOf(PAGE_SIZE, needLoadList.size)
        // This is a view over needLoadList, so clearing it after the copy removes exactly the rows
        // just loaded.
        val itemsToLoad = needLoadList.subList(0, loadCount)
        displayList.addAll(itemsToLoad)
        itemsToLoad.clear()
        notifyItemRangeInserted(startPos, loadCount)
        
        isLoading = false
        return true
    }

    /**
     * Mutates isExpanded on the incoming HomeLeagueInfo objects. A title already present keeps its
     * old state. A new title is expanded only when it is first in newList and has more than one
     * match; for example, a new first league with 1 match stays collapsed.
     */
    public fun setNewData(newList: List<Pair<String, HomeLeagueInfo>>) {
        // 保存原有展开状态（按标题匹配）
        newList.forEachIndexed { index, newPair ->
            val oldPair = matchStateList.firstOrNull { it.first == newPair.first }
            if (oldPair != null) {
                newPair.second.isExpanded = oldPair.second.isExpanded
            } else {
                // 默认：只有第一个联赛展开
                newPair.second.isExpanded = index == 0 && newPair.second.list.size > 1
            }
        }
        
        // Runs before the rebuild so that headers bound during notifyDataSetChanged can read their
        // labels from the cache.
        precomputeDateDisplay(newList.map { it.first })
        
        // 清空原有数据
        displayList.clear()
        matchStateList.clear()
        
        // 添加新数据
        matchStateList.addAll(newList)
        
        // 重新构建显示列表
        rebuildDisplayList()
    }

    class ViewHolderGoToCollect(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * 第一条数据
     */
    inner class ViewHolderFirstLeagueInfo(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTime: TextView = itemView.findViewById(R.id.txtTime)
        val ivShowOrHide: ImageView = itemView.findViewById(R.id.ivShowOrHide)
        val firstItem = itemView.findViewById<View>(R.id.firstItem)
        val vRoot = itemView.findViewById<ConstraintLayout>(R.id.vRoot)
        val flShowOrHide = itemView.findViewById<View>(R.id.flShowOrHide)
        val vBottom1 = firstItem.findViewById<View>(R.id.vBottom1)
        val vBottom2 = firstItem.findViewById<View>(R.id.vBottom2)
        /**
         * Created lazily from this holder and the adapter, then bound with the header's match on
         * each bindItems.
         */
        private val firstHolder by lazy(HomeMyLeagueAdapterViewHolderFirstLeagueInfoFirstHolderClosure2(this, this@HomeMyLeagueAdapter))
        
        fun bindItems(item: MatchResponse.MatchVo, matchStateList: List<Pair<String, HomeLeagueInfo>>, showDate: Boolean, oddsDialogListener: ShowOddsDialogListener, type: Int, toggleLeague: (HomeLeagueInfo) -> Unit) {
            // If no league starts with this match, the method returns before binding anything.
            val pair = matchStateList.firstOrNull {
                it.second.list.isNotEmpty() && it.second.list[0] == item
            } ?: return
            val title = pair.first         // 显示时间标题
            val leagueInfo = pair.second    // 包含比赛列表和展开状态
            
            firstHolder.bind(item)

            // 设置展开/收起
            flShowOrHide.setOnClickListener {
                // Ignores taps within one second of the last toggle, and while
                // StableFadeCollapseItemAnimator reports it cannot proceed.
                if (System.currentTimeMillis() - clickTime < 1000 || !StableFadeCollapseItemAnimator.canBeGoing()) {
                    return@setOnClickListener
                }
                toggleLeague(pair.second)
                // Rebinds this header right after toggling, so its arrow, bottom strips and margin
                // match the new state. clickTime advances only for taps that were accepted.
                bindItems(item, matchStateList, showDate, oddsDialogListener, type, toggleLeague)
                clickTime = System.currentTimeMillis()
            }

            // 跳转比赛详情
            firstHolder.itemView.setOnClickListener {
                // Tapping a collapsed header of a league with more matches expands it rather than
                // opening the match. The details open once the league is expanded.
                if (leagueInfo.isExpanded || leagueInfo.list.size <= 1) {
                    // A collapsed league with several matches expands on the first tap; the
                    // details open only after that. The forwarded performClick goes through the
                    // same one-second check.
                    MatchUtils.startMatchDetailActivity(itemView.context, item)
                } else {
                    flShowOrHide.performClick()
                }
            }

            // These are default visibilities; the title branches below may show txtTime again even
            // for a league with a single match.
            flShowOrHide.visibility = if (showDate && leagueInfo.list.size > 1) View.VISIBLE else View.GONE
            txtTime.visibility = if (showDate && leagueInfo.list.size > 1) View.VISIBLE else View.GONE

            if (showDate) {
                if (type == 2) {
                    // 对于 Going 标题，隐藏展开按钮
                    when (title) {
                        "Going" -> {
                            ivShowOrHide.visibility = View.GONE
                            txtTime.visibility = View.GONE
                        }
                        "Over" -> {
                            ivShowOrHide.visibility = if (leagueInfo.list.size > 1) View.VISIBLE else View.GONE
                            txtTime.visibility = View.VISIBLE
                            txtTime.text = strFinal
                        }
                        "Later" -> {
                            ivShowOrHide.visibility = if (leagueInfo.list.size > 1) View.VISIBLE else View.GONE
                            txtTime.visibility = View.VISIBLE
                            txtTime.text = strLaterDay
                        }
                        else -> {
                            ivShowOrHide.visibility = if (leagueInfo.list.size > 1) View.VISIBLE else View.GONE
                            txtTime.visibility = View.VISIBLE
                            txtTime.text = title
                        }
                    }
                } else {
                    // 使用缓存的日期显示名称或格式化
                    val cachedDisplay = dateDisplayCache[title]
                    if (cachedDisplay != null) {
                        txtTime.visibility = View.VISIBLE
                        txtTime.text = cachedDisplay
                    } else if (DATE_PATTERN.matches(title)) {
                        txtTime.visibility = View.VISIBLE
                        // The regex match above ensures exactly three numeric parts, so toInt
                        // cannot fail here.
                        val (year, month, day) = title.split("-").map { it.toInt() }
                        val displayName = DateUtils.parseDisplayName(year, month, day, itemView.context)
                        dateDisplayCache[title] = displayName
                        txtTime.text = displayName
                    } else {
                        txtTime.visibility = View.GONE
                    }
                }
            } else {
                txtTime.visibility = View.GONE
            }

            // 仅在布局参数变化时更新
            val vRootMarginParams = vRoot.layoutParams as ViewGroup.MarginLayoutParams
            // Top margin is 0 when the header strip is visible. Otherwise it is 4 dp at adapter
            // position 0 and 16 dp elsewhere.
            val newTopMargin = if (txtTime.visibility == View.VISIBLE || flShowOrHide.visibility == View.VISIBLE) {
                topMargin0
            } else {
                if (bindingAdapterPosition == 0) topMargin4 else topMargin16
            }
            
            // Assigning layoutParams requests a new layout, so this is done only when the value
            // has actually changed.
            if (vRootMarginParams.topMargin != newTopMargin) {
                vRootMarginParams.topMargin = newTopMargin
                vRoot.layoutParams = vRootMarginParams
            }
            
            // The bottom strips show only under a collapsed league that has hidden matches, i.e.
            // more than one match.
            val newVBottomVisibility = if (leagueInfo.isExpanded || leagueInfo.list.size <= 1) View.GONE else View.VISIBLE
            if (vBottom1.visibility != newVBottomVisibility) {
                vBottom1.visibility = newVBottomVisibility
            }
            if (vBottom2.visibility != newVBottomVisibility) {
                vBottom2.visibility = newVBottomVisibility
            }

            // The arrow image follows isExpanded, and changes each time the header is rebound
            // after a toggle.
            ivShowOrHide.setImageResource(
                if (leagueInfo.isExpanded) R.mipmap.home_jt_shang else R.mipmap.home_jt_xia
            )
            
        }
    }

    class ViewHolderEmptyHeader(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun initOddsColor() {
        // 空实现 - 不需要在适配器中处理颜色更新
    }
    
}
