/*
 * Shows the recommended block as two linked horizontal lists: a league strip (rvLeagues) and a
 * snapping pager of matches (rcMatches). bind flattens every league's matches into one pager list.
 * It then reuses or rebuilds both adapters depending on whether the league id sequence matches the
 * previous one. A scroll listener maps the snapped match back to its league and selects it in the
 * strip, while a league click scrolls the pager to that league's first match.
 */
package com.tt.tosport.ui.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemHomeRecommendBinding
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.RecommendMatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem
import com.tt.tosport.ui.home.adapter.HomeRecommendLeagueAdapter
import com.tt.tosport.ui.home.adapter.HomeRecommendMatchAdapter
import com.tt.tosport.ui.odds.ShowOddsDialogListener

class RecommendViewHolder(
        private val binding: ItemHomeRecommendBinding,
        private val showOddsDialogListener: ShowOddsDialogListener
) : BaseHomeViewHolder<HomeItem.Recommend>(binding.root) {

    /**
     * Created on the first full bind and kept afterwards; the scroll listener and league-click
     * handler read its items to map between leagues and matches.
     */
    private var homeRecommendLeagueAdapter: HomeRecommendLeagueAdapter? = null
    private var currentItem = 0
    private var hasInitRecycler = false
    private val snapHelper = PagerSnapHelper()
    /**
     * findSnapView and getPosition are asked of this same manager, so it must be the one assigned
     * to rcMatches.
     */
    private val matchLayoutManager =
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

    companion object {
        fun create(
                parent: ViewGroup,
                showOddsDialogListener: ShowOddsDialogListener
        ): RecommendViewHolder {
            // attachToParent is false because RecyclerView adds the holder's view itself.
            val view = ItemHomeRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            val viewHolder = RecommendViewHolder(view, showOddsDialogListener)

            return viewHolder
        }
    }

    /**
     * Collects every List element of payloads into one id set and hands the positions of matches
     * whose matchId is in it to onParentPayload. Example: payloads [[5, 7]] against match ids [3,
     * 5, 9] gives [1]. Nothing is called when the set is empty or the pager has no
     * HomeRecommendMatchAdapter.
     */
    fun bind(item: HomeItem.Recommend, payloads: List<Any>) {
        val updateIds = payloads.filterIsInstance<List<*>>()
            .flatten()
            .toSet()

        if (updateIds.isNotEmpty()) {
            val adapter = (binding.rcMatches.adapter as? HomeRecommendMatchAdapter)
            if (adapter != null) {
                val toRemove = mutableListOf<Int>()
                adapter.items.forEachIndexed { index, vo ->
                    if (updateIds.contains(vo.matchId)) {
                        toRemove.add(index)
                    }
                }
                adapter.onParentPayload(toRemove)
            }
        }
    }

    override fun bind(item: HomeItem.Recommend) {
        val data = (item.data as? ArrayList<RecommendMatchResponse.Result>) ?: return
        val preLeagueIds = homeRecommendLeagueAdapter?.items?.map { it.leagueId }
        val nowLeagueIds = data.map { it.leagueId }
        // hasChange is true when the league ids, in order, equal those of the current league
        // adapter; on the first bind preLeagueIds is null, so it is false.
        val hasChange = preLeagueIds == nowLeagueIds
        if (homeRecommendLeagueAdapter == null) {
            data.firstOrNull()?.select = true

            homeRecommendLeagueAdapter = HomeRecommendLeagueAdapter(
                itemView.context, data, object : HomeRecommendLeagueAdapter.Listener {
                    override fun onLeagueClick(item: RecommendMatchResponse.Result, position: Int) {
                        // Smooth-scrolls to every pager position whose match equals this league's
                        // first match; a league with no matches scrolls nowhere.
                        val page = (binding.rcMatches.adapter as? HomeRecommendMatchAdapter)
                            ?.items
                            ?.withIndex()
                            ?.filter {
                                it.value ==
                                        item.matchVOList?.firstOrNull()

                            }
                        page?.forEach {
                            binding.rcMatches.smoothScrollToPosition(it.index)
                        }
                    }

                }
            )
            binding.rvLeagues.adapter = homeRecommendLeagueAdapter
        } else {
            // With different league ids only the first league is marked selected; with the same
            // ids each league copies the old select flag at its index, so the highlight survives a
            // refresh.
            if (!hasChange) {
                data.firstOrNull()?.select = true
            } else {
                val oldItems = homeRecommendLeagueAdapter?.items
                data.forEachIndexed { index, result ->
                    result.select = oldItems?.getOrNull(index)?.select == true
                }
            }
            homeRecommendLeagueAdapter?.items = data
            homeRecommendLeagueAdapter?.notifyDataSetChanged()
        }

        // A league with exactly one match has it flagged single; a null or empty list adds
        // nothing. Example: leagues with 3, 1 and 0 matches yield 4 entries, the last being the
        // flagged one.
        val newData: ArrayList<MatchResponse.MatchVo> = ArrayList()
        data.forEach {
            if (it.matchVOList?.size != 1) {
                newData.addAll(it.matchVOList.orEmpty())
            } else {
                val first = it.matchVOList!!.first()
                first.single = true
                newData.add(first)
            }
        }

        // Same league ids reuse the match adapter with the new list; otherwise, including the
        // first bind, a new adapter replaces it.
        if (binding.rcMatches.adapter != null && hasChange) {
            (binding.rcMatches.adapter as HomeRecommendMatchAdapter).items = newData
            binding.rcMatches.adapter?.notifyDataSetChanged()
        } else {
            binding.rcMatches.adapter =
                HomeRecommendMatchAdapter(itemView.context, newData, showOddsDialogListener)
        }

        if (!hasInitRecycler) {
            hasInitRecycler = true
            binding.rcMatches.layoutManager = matchLayoutManager
            // PagerSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
            // it is cleared first.
            binding.rcMatches.onFlingListener = null
            snapHelper.attachToRecyclerView(binding.rcMatches)
            binding.rcMatches.clearOnScrollListeners()
            binding.rcMatches.addOnScrollListener(createScrollListener())
        }
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            /**
             * League index last selected by scrolling; starting at -1 lets the first snap always
             * select.
             */
            private var currentPage = -1

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                snapHelper.findSnapView(matchLayoutManager)?.let { snapView ->
                    val position = matchLayoutManager.getPosition(snapView)
                    if (position != RecyclerView.NO_POSITION) {
                        val matchPosition =
                            (binding.rcMatches.adapter as? HomeRecommendMatchAdapter)
                                ?.items
                                ?.getOrNull(position)

                        if (matchPosition != null) {
                            var leagueSelectIndex = -1
                            // If several leagues contain the match, the last one found wins.
                            homeRecommendLeagueAdapter?.items
                                ?.forEachIndexed { index, result ->
                                    if (result.matchVOList.orEmpty()
                                            .contains(matchPosition)
                                    ) {
                                        leagueSelectIndex = index
                                    }
                                }
                            // Acting only on a league change avoids re-selecting and re-scrolling
                            // the strip while paging within one league.
                            if (leagueSelectIndex != -1 && leagueSelectIndex != currentPage) {
                                currentPage = leagueSelectIndex
                                currentItem = currentPage
                                homeRecommendLeagueAdapter?.setSelect(currentPage)

                                val max = homeRecommendLeagueAdapter?.items?.size
                                if (max != null) {
                                    // Target is three leagues past the selection if that exists,
                                    // else three before, else the selection. Example with 10
                                    // leagues: page 2 targets 5, page 8 targets 5; with 3 leagues,
                                    // page 1 targets 1.
                                    binding.rvLeagues.smoothScrollToPosition(
                                            if (currentPage + 3 < max) {
                                                currentPage + 3
                                            } else if (currentPage - 3 >= 0) {
                                                currentPage - 3
                                            } else {
                                                currentPage
                                            }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
