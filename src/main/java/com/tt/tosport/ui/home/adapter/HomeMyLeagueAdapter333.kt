/*
 * Shows league groups of matches in a RecyclerView as one flat, paged list. Each group contributes
 * its first match as a header row and, when expanded, its remaining matches right after it.
 * matchStateList holds the groups and their expanded flags, and setNewData and rebuildDisplayList
 * flatten it into displayList. The first PAGE_SIZE rows stay in displayList, the rest are parked
 * in needLoadList, and loadMore drains needLoadList one page at a time. A header's toggle runs the
 * callback built in onBindViewHolder, which edits both lists in place and then notifies the
 * RecyclerView and the listener; with no rows at all, a single placeholder row is shown instead.
 */
package com.tt.tosport.ui.home.adapter

import android.annotation.SuppressLint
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

/**
 * type selects the day tab: 2 changes how header rows are typed and titled, and 1, 2 and 3 each
 * pick an empty-state message. showDate decides whether headers use the collapsible header layout.
 */
class HomeMyLeagueAdapter333(
    val context: Context,
    val matchStateList: MutableList<Pair<String, HomeLeagueInfo>>,
    var clickOddsListener: ShowOddsDialogListener,
    private val showDate: Boolean = false,
    private val type: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() , RefreshMatchListener{
    /**
     * Only passed on to each header's bindItems; it stays null unless the owner sets it.
     */
    var rcView:RecyclerView? =null
    // 当前显示的数据列表
    val displayList = mutableListOf<MatchResponse.MatchVo>()

    // 需要加载的隐藏列表
    val needLoadList = mutableListOf<MatchResponse.MatchVo>()

    /**
     * Page size for the first display, for each loadMore and for expanding a large league. For
     * example, a 45-match league has 44 matches after its header, so expanding it shows 20 and
     * queues 24.
     */
    private val PAGE_SIZE = 20 // 每页显示的条目数


    /**
     * Maps getItemViewType's codes to holders: -4 is the collapsible header, 2 the empty
     * placeholder and 4 a plain match row. Any other code throws, so a new code returned by
     * getItemViewType must also be handled here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LEAGUE_FIRST -> {
                ViewHolderFirstLeagueInfo(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_home_my_league_first, parent, false)
                )
            }

            2 -> {//没有联赛-去收藏
                ViewHolderGoToCollect(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_go_collect,
                        parent,
                        false
                    )
                )
            }

            4 -> {
                ViewHotLeagueHolder.create(parent,clickOddsListener)
            }



            else -> {
                throw IllegalArgumentException("Invalid view type: $viewType")
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderEmptyHeader -> {//此布局无需绑定
            }


            is ViewHolderGoToCollect -> {
                val btnGo = holder.itemView.findViewById<View>(R.id.btnGo)
                val tvNoMatch = holder.itemView.findViewById<TextView>(R.id.tvNoMatch)
                btnGo.setOnClickListener {
                    holder.itemView.context.startActivity(Intent(holder.itemView.context, LeagueTeamManagerListActivity::class.java))
                }
                // With no collected leagues, the button to the management screen is shown.
                // Otherwise the tab simply has no matches, so a message is picked by type; a type
                // other than 1, 2 or 3 keeps the layout's own text.
                if (!AppConfig.isHaveCollect()) {
                    btnGo.visibility = View.VISIBLE
                    tvNoMatch.visibility = View.GONE
                } else {
                    btnGo.visibility = View.GONE
                    tvNoMatch.visibility = View.VISIBLE
                    if (type == 1) {
                        tvNoMatch.text =
                            holder.itemView.context.resources.getString(R.string.str_yestoday_no_match)
                    } else if (type == 2) {
                        tvNoMatch.text =
                            holder.itemView.context.resources.getString(R.string.str_today_no_match)
                    } else if (type == 3) {
                        tvNoMatch.text =
                            holder.itemView.context.resources.getString(R.string.str_going_no_match)
                    }
                }
            }


            is ViewHolderFirstLeagueInfo -> {
                // The lambda is the toggle logic. It takes the group's HomeLeagueInfo, finds the
                // group's first match in displayList as the anchor, then removes or inserts the
                // group's other matches right after it.
                holder.bindItems(
                    displayList[position],
                    matchStateList,
                    showDate,
                    clickOddsListener,
                    type,rcView
                ) { pair ->
                    currentAnchorPosition = position

                    // The anchor is matched by equality with the group's first match; if that
                    // match is not displayed, anchorIndex is -1.
                    val anchorItem = displayList.find { it == pair.list[0] }
                    val anchorIndex = displayList.indexOf(anchorItem)

                    // Collapse path. The league is found by matchId and its matches are dropped
                    // from needLoadList in case some were queued. endIndex is the number of its
                    // children shown after the anchor: an anchor at 3 with the last league row at
                    // 7 gives 4, which clears indices 4 to 7. If the check below fails, the flag
                    // is not flipped and nothing is notified.
                    if (pair.isExpanded) {
                        // 收起联赛 - 批量移除所有比赛
                        // 找到当前联赛数据
                        val currentLeague = matchStateList.find { pairItem ->
                            pairItem.second.list.any { it.matchId == anchorItem?.matchId }
                        }
                        // 从 needLoadList 中移除这些数据
                        needLoadList.removeAll(currentLeague?.second?.list ?: emptyList())
                        // 找到最后一个属于该联赛的 item
                        val lastItem = displayList.findLast { displayItem ->
                            currentLeague?.second?.list?.any { it.matchId == displayItem.matchId } == true
                        }

                        // 计算可见子项的移除区间
                        val endIndex = displayList.indexOf(lastItem) - anchorIndex

                        // 防御性检查
                        if (endIndex >= 0 && anchorIndex != -1) {
                            // Starting one past the anchor keeps the header row itself.
                            val startIndex = anchorIndex + 1

                            // 批量移除所有子项
                            displayList.subList(startIndex, startIndex + endIndex).clear()
                            // 切换状态并刷新
                            pair.isExpanded = !pair.isExpanded

                            // With less than a page left, the whole list is rebuilt so queued rows
                            // refill the first page. The flag was flipped just above, so the
                            // rebuild already treats this league as collapsed.
                            if (displayList.size < PAGE_SIZE) {
                                rebuildDisplayList()
                                clickOddsListener.refreshHomeViewPager()
                            } else {
                                // Otherwise only the removed range is announced, and the rows
                                // before it stay in place.
                                notifyItemRangeRemoved(startIndex, endIndex)
                                clickOddsListener.refreshHomeViewPager()
                            }
                            // Returning here skips the expand branch.
                            return@bindItems
                        }
                    } else {
                        // 展开联赛 - 批量插入所有比赛
                        val items = pair.list.drop(1) // 跳过锚点
                        // Expand path; items are the league's matches after the anchor. When they
                        // exceed a page, every row after the anchor is moved to the queue first,
                        // and then one page of league matches is inserted.
                        if (items.isNotEmpty() && items.size > PAGE_SIZE) {
                            // 将后续数据移入待加载列表
                            if (anchorIndex + 1 < displayList.size) {
                                // The rows are copied before clearing because subList is a view
                                // that the clear below empties.
                                val removedItems =
                                    displayList.subList(anchorIndex + 1, displayList.size).toList()
                                displayList.subList(anchorIndex + 1, displayList.size).clear()
                                notifyItemRangeRemoved(anchorIndex + 1, removedItems.size)
                                // Prepending puts the moved rows ahead of anything already queued.
                                needLoadList.addAll(0, removedItems)
                            }

                            // 添加原则上第一页的数据
                            val firstPageItems = items.take(PAGE_SIZE)
                            displayList.addAll(anchorIndex + 1, firstPageItems)
                            notifyItemRangeInserted(anchorIndex + 1, firstPageItems.size)


                            // 将剩余数据加入待加载列表
                            if (items.size > PAGE_SIZE) {
                                // These are prepended after the tail, so they end up before it.
                                // With 25 items and 10 rows after the anchor, 20 are shown and the
                                // queue starts with 5 league matches followed by those 10 rows.
                                needLoadList.addAll(0, items.drop(PAGE_SIZE))
                            }
                        } else {
                            // 直接插入全部数据
                            displayList.addAll(anchorIndex + 1, items)
                            // When the matches fit in a page, all of them go after the anchor and
                            // push later rows down, so displayList can grow past PAGE_SIZE here.
                            notifyItemRangeInserted(anchorIndex + 1, items.size)
                        }
                        // The full refresh follows the ranged notifications, so every visible row,
                        // including this header, is rebound once layout runs after the flag flip
                        // below.
                        notifyDataSetChanged()
                        clickOddsListener.refreshHomeViewPager()
                        pair.isExpanded = !pair.isExpanded
                        return@bindItems
                    }
                }
            }

            is ViewHotLeagueHolder -> {
                // Plain match rows and non-collapsible headers bind only the match.
                holder.bind(displayList[position])
            }
        }
    }


    // 超出一页的数据移入待加载列表
    fun initCurrentData() {
        // Acts only when more than a page is shown. The overflow is prepended so it comes before
        // rows already queued.
        if (displayList.size > PAGE_SIZE) {
            // 直接从 displayList 中分割数据，而不是所有 matchStateList 的数据
            val remaining = displayList.subList(PAGE_SIZE, displayList.size).toList()
            displayList.subList(PAGE_SIZE, displayList.size).clear()
            needLoadList.addAll(0, remaining)  // 添加到需要加载列表的开头

            notifyDataSetChanged()
        }
    }

    // 重建显示列表，超出一页的数据移入待加载列表
    @SuppressLint("NotifyDataSetChanged")
    fun rebuildDisplayList() {
        // Both lists are rebuilt from scratch, so rows added by loadMore are paged out again.
        displayList.clear()
        needLoadList.clear()

        // 重新构建所有可见项
        matchStateList.forEachIndexed { groupIndex, pair ->
            val group = pair.second
            if (group.list.isNotEmpty()) {
                // 添加联赛的第一条数据
                displayList.add(group.list.first())
                // 如果展开，则添加 后续数据（除开第一个的数据 ）
                if (group.isExpanded) {
                    displayList.addAll(group.list.drop(1))
                }
            }
        }

        if (displayList.size > PAGE_SIZE) {
            // addAll copies the overflow before the next line's clear empties the subList view.
            needLoadList.addAll(displayList.subList(PAGE_SIZE, displayList.size))
            displayList.subList(PAGE_SIZE, displayList.size).clear()
        }
        notifyDataSetChanged()
    }


    var isLoading = false
    // 加载下一页
    fun loadMore(): Boolean {
        // false means nothing was added: either the queue is empty or a load is in progress.
        if (needLoadList.isEmpty()) return false
        if (isLoading) return false  // 防止重复加载
        // isLoading is set and then reset within this single synchronous call.
        isLoading = true
        val startPos = displayList.size
        // Moves up to a page from the front of the queue: with 45 queued, 20 move and 25 remain;
        // with 7 queued, all 7 move.
        val count = minOf(PAGE_SIZE, needLoadList.size)

        // 转移数据
        val subList = needLoadList.subList(0, count)
        displayList.addAll(subList)
        // Clearing the subList view removes the moved rows from needLoadList.
        subList.clear()  // 单次清除操作

        notifyItemRangeInserted(startPos, count)
        isLoading = false
        return true
    }


    /**
     * A row is a header when it equals a group's first match. The first group on type 2, and every
     * header when showDate is false, use plain type 4; other headers get -4. Non-header rows are
     * 4.
     */
    override fun getItemViewType(position: Int): Int {
        // An empty displayList gives the placeholder type for the single row reported by
        // getItemCount.
        if (displayList.isEmpty()) return 2
        val item = displayList[position]

        matchStateList.forEachIndexed { groupIndex, pair ->
            if (pair.second.list.isNotEmpty() && item == pair.second.list.first()) {
                return if (groupIndex == 0 && type == 2) {
                    4 // 热门联赛的VIEW_TYPE
                } else {
                    if(showDate){
                        VIEW_TYPE_LEAGUE_FIRST
                    }else{
                        4
                    }
                }
            }
        }

        return 4 // 普通比赛项
    }

    override fun getItemCount(): Int {
        // With no rows, one placeholder row is reported so the empty state shows.
        return if (displayList.isEmpty()) 1 else displayList.size
    }

    // 数据更新方法
    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(newList: MutableList<Pair<String, HomeLeagueInfo>>) {
        // Expanded flags carry over from the old group with the same title. A new group starts
        // expanded only if it is first and has at least two matches: a new first group of 3 opens,
        // while a new second group stays collapsed.
        newList.forEachIndexed { index, pair ->
            val old = matchStateList.find { it.first == pair.first }
            if (old != null) {
                pair.second.isExpanded = old.second.isExpanded
            } else {
                pair.second.isExpanded = index == 0 && pair.second.list.size > 1
            }
        }
        displayList.clear()
        // The read-only property's list is cleared and refilled in place rather than replaced.
        matchStateList.clear()
        // 更新源数据
        matchStateList.addAll(newList)
        // 重建显示列表
        rebuildDisplayList()
    }

    /**
     * Required by RefreshMatchListener; does nothing in this adapter.
     */
    override fun initOddsColor() {
    }

    class ViewHolderEmptyHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * Its views are looked up again on every bind in onBindViewHolder.
     */
    class ViewHolderGoToCollect(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }


    // 联赛名字栏
    class ViewHolderFirstLeagueInfo(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {


        val txtTime: TextView = itemView.findViewById<TextView>(R.id.txtTime)
        val ivShowOrHide: ImageView = itemView.findViewById<ImageView>(R.id.ivShowOrHide)
        /**
         * Used as the itemView of a ViewHotLeagueHolder so the header also shows its first match.
         */
        val firstItem = itemView.findViewById<View>(R.id.firstItem)
        val vRoot = itemView.findViewById<ConstraintLayout>(R.id.vRoot)
        /**
         * Tap target for expanding and collapsing the league.
         */
        val flShowOrHide = itemView.findViewById<View>(R.id.flShowOrHide)

        /**
         * Finds the group whose first match is item and returns without binding if there is none.
         * The header is then filled from the group's title, size and expanded flag. toggleLeague
         * changes the adapter's lists, and this method rebinds itself afterwards so the arrow and
         * spacing match the new flag.
         */
        fun bindItems(
            item: MatchResponse.MatchVo,
            matchStateList: List<Pair<String, HomeLeagueInfo>>,
            showDate: Boolean,
            oddsDialogListener: ShowOddsDialogListener,
            type: Int,
            rcView:RecyclerView?=null,
            toggleLeague: (HomeLeagueInfo) -> Unit
        ) {
            val matchedPair = matchStateList.find { pair ->
                pair.second.list.isNotEmpty() && item == pair.second.list.first()
            } ?: return

            val (title, homeLeagueInfo) = matchedPair

            // 使用 ViewHotLeagueHolder 绑定内容
            val holder = ViewHotLeagueHolder(
                firstItem!!,
                oddsDialogListener
            )
            // A new ViewHotLeagueHolder is created on each bind and fills the match content inside
            // firstItem.
            holder.bind(item)

            // Clicks are ignored while StableFadeCollapseItemAnimator.canBeGoing() returns false,
            // so a toggle cannot start during another one.
            flShowOrHide.setOnClickListener {
                // 检查是否可以执行动画
                if (!StableFadeCollapseItemAnimator.canBeGoing()) {
                    // 禁止连续点击
                    return@setOnClickListener
                }

                toggleLeague(matchedPair.second) // 通知数据源变化
                // Rebinding refreshes this header at once, and the listeners set here replace the
                // previous ones.
                bindItems(item, matchStateList,showDate,oddsDialogListener,type,rcView,toggleLeague)

            }

            holder.itemView.setOnClickListener {
                // Tapping a collapsed header of a league with more matches expands it instead of
                // opening match details.
                if(homeLeagueInfo.isExpanded || homeLeagueInfo.list.size <= 1){
                    MatchUtils.startMatchDetailActivity(itemView.context, item)
                }else{
                    // performClick goes through the guarded listener above, so a busy animator
                    // also blocks this expansion.
                    flShowOrHide.performClick()
                }
            }

            // The toggle and time label are hidden for single-match groups or when showDate is
            // false; the branches below may still override txtTime.
            flShowOrHide.visibility = if (homeLeagueInfo.list.size > 1&&showDate) View.VISIBLE else View.GONE
            txtTime.visibility = if (showDate&&homeLeagueInfo.list.size > 1) View.VISIBLE else View.GONE


            if (showDate) {
                if (type == 2) {//今天
                    // On the today tab the title names a state. "Going" hides both arrow and time
                    // even for multi-match groups, "Over" and "Later" show fixed strings, and any
                    // other title is shown as-is.
                    when (title) {
                        "Going" -> {
                            ivShowOrHide.visibility =
                                View.GONE
                            txtTime.visibility = View.GONE
                        }

                        "Over" -> {
                            ivShowOrHide.visibility =
                                if (homeLeagueInfo.list.size > 1) View.VISIBLE else View.GONE
                            txtTime.visibility = View.VISIBLE
                            txtTime.text = itemView.context.getString(R.string.str_final)
                        }

                        "Later" -> {
                            ivShowOrHide.visibility =
                                if (homeLeagueInfo.list.size > 1) View.VISIBLE else View.GONE
                            txtTime.visibility = View.VISIBLE
                            txtTime.text = itemView.context.getString(R.string.str_later_day)
                        }


                        else -> {
                            ivShowOrHide.visibility =
                                if (homeLeagueInfo.list.size > 1) View.VISIBLE else View.GONE
                            txtTime.visibility = View.VISIBLE
                            txtTime.text = title
                        }
                    }
                } else {//不是今天
                    // On other tabs, a title of three dash-separated groups of 4, 2 and 2 digits
                    // is split into numbers and formatted by DateUtils. This shows txtTime even
                    // for single-match groups, and this branch leaves ivShowOrHide as it was.
                    if (title.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) {
                        txtTime.visibility = View.VISIBLE
                        val (year, month, day) = title.split("-").map { it.toInt() }
                        txtTime.text = DateUtils.parseDisplayName(year, month, day,itemView.context)
                    } else {
                        txtTime.visibility = View.GONE
                    }
                }
            } else {
                txtTime.visibility = View.GONE
            }

            // 修改布局参数
            val params: ViewGroup.LayoutParams = vRoot.layoutParams
            val marginParams = params as ViewGroup.MarginLayoutParams
            // The top margin is 0 when a header element is visible; otherwise it is 4dp on the
            // first adapter row and 16dp elsewhere.
            if (txtTime.visibility == View.VISIBLE||flShowOrHide.visibility==View.VISIBLE) {
                marginParams.topMargin = ScreenUtils.dp2px(0f, itemView.context)
            } else {
                marginParams.topMargin =
                    ScreenUtils.dp2px(if (this.bindingAdapterPosition == 0) 4f else 16f, itemView.context)
            }

            // 设置底部间距
            if (!homeLeagueInfo.isExpanded && homeLeagueInfo.list.size > 1) {
                // The bottom strips show only for a collapsed group that has hidden matches.
                holder.itemView.findViewById<View>(R.id.vBottom1).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.vBottom2).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<View>(R.id.vBottom1).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.vBottom2).visibility = View.GONE
            }

            // The margin params are changed in place and then reassigned so the view applies them.
            vRoot.layoutParams = marginParams

            // 设置箭头图标
            val icon =
                if (homeLeagueInfo.isExpanded) R.mipmap.home_jt_shang else R.mipmap.home_jt_xia
            // The arrow icon follows the expanded flag.
            ivShowOrHide.setImageResource(icon)
        }
    }

    companion object {
        /**
         * Distinct from the codes 2 and 4 that getItemViewType also returns.
         */
        const val VIEW_TYPE_LEAGUE_FIRST = -4 //联赛

        /**
         * Same value as the literal 4 used for plain rows.
         */
        const val VIEW_TYPE_LEAGUE = 4 //热门联赛
    }

    /**
     * Adapter position of the header last toggled, written by the toggle callback; it is -1 until
     * the first toggle.
     */
    var currentAnchorPosition = -1

}
