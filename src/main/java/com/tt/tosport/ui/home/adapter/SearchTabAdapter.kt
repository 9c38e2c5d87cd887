/*
 * Hosts four search result pages, one per position, each a nested RecyclerView given one of the
 * four injected adapters. getItemViewType returns the position, so onCreateViewHolder inflates
 * layoutIdList[position] and each page can have its own layout. Binding attaches the page's
 * adapter, a new LinearLayoutManager and a scroll listener. That listener asks LoadMoreListener
 * for more results of one type code when scrolling stops near the end of that adapter's list.
 * Positions 0 to 3 need an rvSearchList view in their layout.
 */
package com.tt.tosport.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tt.tosport.R

class SearchTabAdapter(
    context: Context,
    private val layoutIdList: List<Int>,
    private val searchLeagueAdapter: SearchLeagueAdapter,
    private val searchTeamAdapter: SearchTeamAdapter,
    private val searchMatchAdapter: SearchMatchAdapter,
    private val searchPlayerAdapter: SearchPlayerAdapter,
    private val listener: LoadMoreListener? = null
) : RecyclerView.Adapter<SearchTabAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(layoutIdList[viewType], parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions map to loadMore codes as follows: 0 leagues sends 1, 1 teams sends 2, 2
        // players sends 3, and 3 matches sends 4. Any position past 3 is left unbound.
        when (position) {
            0 -> with(holder.itemView) {
                bindLeaguesRecyclerView(this)
            }

            1 -> with(holder.itemView) {
                bindTeamsRecyclerView(this)
            }
            2 -> with(holder.itemView) {
                bindPlayerRecyclerView(this)
            }
            3 -> with(holder.itemView) {
                bindMatchRecyclerView(this)
            }
        }
    }

    override fun getItemCount() = layoutIdList.size

    private fun bindLeaguesRecyclerView(itemView: View) {
        itemView.findViewById<RecyclerView>(R.id.rvSearchList).run {

            this.adapter = searchLeagueAdapter
            this.layoutManager = LinearLayoutManager(this.context)
            // Earlier listeners are removed first, so a rebound page keeps a single listener and
            // calls loadMore once per scroll.
            this.clearOnScrollListeners()
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cast holds because a LinearLayoutManager is set during binding.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // With 20 leagues and position 17 the last fully visible, 20 - 17 = 3
                        // calls loadMore(1), while position 16 leaves 4 and does not. Each idle
                        // stop inside the range calls it again, so the listener can get repeat
                        // calls before new items arrive.
                        if (searchLeagueAdapter.list.size - lastPosition <= 3) {
                            listener?.loadMore(1)
                        }
                    }
                }
            })
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun bindTeamsRecyclerView(itemView: View) {
        itemView.findViewById<RecyclerView>(R.id.rvSearchList).run {
            this.adapter = searchTeamAdapter
            this.layoutManager = LinearLayoutManager(this.context)
            this.clearOnScrollListeners()
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // When its list is empty, the team adapter reports one empty-state row. If
                        // that row at position 0 is fully visible, 0 - 0 = 0, so an idle stop on
                        // an empty team page also calls loadMore(2).
                        if (searchTeamAdapter.list.size - lastPosition <= 3) {
                            listener?.loadMore(2)
                        }
                    }
                }
            })
        }
    }
    private fun bindPlayerRecyclerView(itemView: View) {
        itemView.findViewById<RecyclerView>(R.id.rvSearchList).run {
            this.adapter = searchPlayerAdapter
            this.layoutManager = LinearLayoutManager(this.context)
            this.clearOnScrollListeners()
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // Players use a gap of 2, not 3. With 10 players and position 8 the last
                        // fully visible, 10 - 8 = 2 calls loadMore(3), while position 7 leaves 3
                        // and does not.
                        if (searchPlayerAdapter.list.size - lastPosition <= 2) {
                            listener?.loadMore(3)
                        }
                    }
                }
            })
        }
    }

    private fun bindMatchRecyclerView(itemView: View) {
        itemView.findViewById<RecyclerView>(R.id.rvSearchList).run {

            this.adapter = searchMatchAdapter
            this.layoutManager = LinearLayoutManager(this.context)
            this.clearOnScrollListeners()
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        // The list is read when the callback runs, so a list replaced on the match
                        // adapter is counted at its current size.
                        if (searchMatchAdapter.list.size - lastPosition <= 3) {
                            listener?.loadMore(4)
                        }
                    }
                }
            })
        }
    }

    /**
     * Each page is a distinct view type, so RecyclerView never recycles one page's view into a
     * position that needs a different layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    interface LoadMoreListener {
        fun loadMore(type: Int)
    }
}
