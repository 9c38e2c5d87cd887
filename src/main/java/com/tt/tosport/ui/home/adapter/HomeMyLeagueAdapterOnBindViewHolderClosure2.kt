/*
 * Expands or collapses one league's matches inside HomeMyLeagueAdapter when its header reports a
 * click. It changes the adapter's displayList, needLoadList and currentAnchorPosition, reads
 * matchStateList, then sends range notifications and asks clickOddsListener to refresh the home
 * ViewPager. Expanding inserts at most PAGE_SIZE of the league's matches and queues the rest on
 * needLoadList. Collapsing removes the league's shown matches after its first one.
 */
package com.tt.tosport.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.data.HomeLeagueInfo

/**
 * invoke casts holder to ViewHolderFirstLeagueInfo, so any other holder type throws
 * ClassCastException.
 */
internal class HomeMyLeagueAdapterOnBindViewHolderClosure2(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: HomeMyLeagueAdapter
) : (
    HomeLeagueInfo
) -> Unit {
    /**
     * homeLeagueInfo.list must not be empty, because list[0] is read on every click.
     */
    override fun invoke(homeLeagueInfo: HomeLeagueInfo) {
        (holder as HomeMyLeagueAdapter.ViewHolderFirstLeagueInfo).bindingAdapterPosition.takeIf {
            it != RecyclerView.NO_POSITION
        }?.let { position ->
            // 记录当前锚点位置
            adapter.currentAnchorPosition = position

            // When the league's first match is not displayed, firstItemMatch is null and indexOf
            // gives -1.
            val firstItemMatch = adapter.displayList.firstOrNull { item ->
                item == homeLeagueInfo.list[0]
            }
            val positionOfFirstItem = adapter.displayList.indexOf(firstItemMatch)

            if (homeLeagueInfo.isExpanded) {
                adapter.matchStateList.forEach { pair ->
                    if (pair.second.list.any { it.matchId == firstItemMatch?.matchId }) {
                        val leagueInfo = pair.second

                        val needLoadMatches = leagueInfo.list
                        // Clears the league's pending matches so that later page loads do not
                        // bring them back after collapsing.
                        adapter.needLoadList.removeAll(needLoadMatches)
                        // Scans from the end to find the league's last displayed match.
                        val firstRemainingItem = adapter.displayList.asReversed().firstOrNull {
                            leagueInfo.list.any { match -> match.matchId == it.matchId }
                        }
                        val firstRemainingIdx = adapter.displayList.indexOf(firstRemainingItem)

                        // With the first match at 5 and the last at 9, itemCount is 4 and indices
                        // 6 to 9 are cleared. Only the first match is left; if itemCount is 0,
                        // nothing is removed but the flag still flips.
                        val itemCount = firstRemainingIdx - positionOfFirstItem
                        // 折叠
                        if (itemCount >= 0 && positionOfFirstItem != -1) {
                            val sublistEnd = positionOfFirstItem + 1 + itemCount
                            adapter.displayList.subList(
                                positionOfFirstItem + 1,
                                sublistEnd
                            ).clear()
                            homeLeagueInfo.isExpanded = !homeLeagueInfo.isExpanded
                            // 剩余数量不足时重建显示列表
                            if (adapter.displayList.size < 20) {
                                adapter.rebuildDisplayList()
                                adapter.clickOddsListener.refreshHomeViewPagerSmooth()
                            } else {
                                adapter.notifyItemRangeRemoved(
                                    positionOfFirstItem + 1,
                                    itemCount
                                )
                                adapter.clickOddsListener.refreshHomeViewPagerSmooth()
                            }
                        }
                        // Only the first league holding the match is handled; the flag flips only
                        // when its first match is on screen.
                        return
                    }
                }
            } else {
                // 展开
                // 移除第一场赛事，因为第一场已经显示了，不需要再显示了
                val leftList = homeLeagueInfo.list.drop(1)
                // Takes the paged path only when more than PAGE_SIZE matches follow the first one.
                if (leftList.isNotEmpty() && leftList.size > adapter.PAGE_SIZE) {
                    // 插入到正确的位置
                    val insetPos = position.coerceAtMost(adapter.displayList.size - 1) + 1

                    // Entries after the insertion point are cut out and queued at the front of
                    // needLoadList, so the newly shown page ends the displayed list.
                    if (insetPos < adapter.displayList.size) {
                        val remainingList = adapter.displayList.subList(
                            insetPos,
                            adapter.displayList.size
                        ).toList()
                        adapter.displayList.subList(
                            insetPos, adapter.displayList.size
                        ).clear()
                        adapter.notifyItemRangeRemoved(
                            insetPos,
                            remainingList.size
                        )
                        // 把剩的list保存到需要加载的列表
                        // 前面移除了，添加到前面
                        adapter.needLoadList.addAll(0, remainingList)
                    }
                    
                    // 添加第一页数据
                    val firstPageList = leftList.take(adapter.PAGE_SIZE)
                    // With PAGE_SIZE 10 and 26 matches, leftList holds 25: 10 are shown here and
                    // 15 are queued ahead of the entries cut out above.
                    adapter.displayList.addAll(insetPos, firstPageList)
                    adapter.notifyItemRangeInserted(insetPos, firstPageList.size)

                    // 剩下的放入预加载列表
                    if (leftList.size > adapter.PAGE_SIZE) {
                        // 前面移除了，添加到前面
                        adapter.needLoadList.addAll(0, leftList.drop(adapter.PAGE_SIZE))
                    }
                } else {
                    // 不超过PAGE_SIZE个直接插到第一场赛事之后
                    val insetPos = positionOfFirstItem + 1
                    adapter.displayList.addAll(insetPos, leftList)
                    adapter.notifyItemRangeInserted(
                        insetPos,
                        leftList.size
                    )
                }
                // 刷新首页ViewPager
                adapter.clickOddsListener.refreshHomeViewPagerSmooth()
                // The flag flips in both expand paths, even when leftList is empty and nothing was
                // inserted.
                homeLeagueInfo.isExpanded = !homeLeagueInfo.isExpanded
            }
        }
    }
}
