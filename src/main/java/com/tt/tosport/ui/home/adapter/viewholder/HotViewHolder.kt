/*
 * Binds a hot-league card from the entry of item.data at item.position: the league name, a person
 * image and a horizontal list of that league's matches. The nested adapter is built on the first
 * bind that has matches and is reused afterwards, receiving new lists through updateItems. The
 * payload bind chooses between a section refresh, a full bind, or per-match notifications for the
 * match ids carried in the payloads.
 */
package com.tt.tosport.ui.home.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.tt.tosport.databinding.ItemHomeHotBinding
import com.tt.tosport.ui.home.adapter.HomeHotMatchAdapter
import com.tt.tosport.ui.home.adapter.HomeItem
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import com.tt.tosport.util.MatchUtils

class HotViewHolder(
    private val binding: ItemHomeHotBinding,
    val showOddsDialogListener: ShowOddsDialogListener
) : BaseHomeViewHolder<HomeItem.Hot>(binding.root) {
    /**
     * Stays null until a bind sees a non-empty match list, and both bind paths check it.
     */
    private var mAdapter: HomeHotMatchAdapter? = null

    fun bind(item: HomeItem.Hot, payloads: List<Any>) {
        // A section-update payload takes priority. It rebinds content but skips the ball icon and
        // background.
        if (payloads.isNotEmpty()) {
            if (payloads.any { it == PAYLOAD_SECTION_UPDATE }) {
                bindHotContent(item, false)
                return
            }
        }
        val adapter = mAdapter
        if (adapter == null) {
            bind(item)
            return
        }
        // Set and other Collection payloads contribute their String elements, and anything else is
        // dropped. For example, payloads [setOf("a","b"), "x"] give {"a","b"}, because "x" is not
        // a collection.
        val matchIds = payloads
            .flatMap { payload ->
                when (payload) {
                    is Set<*> -> payload.filterIsInstance<String>()
                    is Collection<*> -> payload.filterIsInstance<String>()
                    else -> emptyList()
                }
            }
            .toHashSet()
        // Empty payloads, or payloads with no ids, fall back to a full bind.
        if (matchIds.isEmpty()) {
            bind(item)
            return
        }
        val matchItems = adapter.items
        // Only positions whose matchId is in the set are notified, with a payload so those cells
        // can rebind partially.
        matchItems.forEachIndexed { index, match ->
            if (match.matchId in matchIds) {
                adapter.notifyItemChanged(index, "hot_match_live_update")
            }
        }
    }

    override fun bind(item: HomeItem.Hot) {
        bindHotContent(item, true)
    }

    private fun bindHotContent(item: HomeItem.Hot, isFullBind: Boolean) {
        val matchLists = item.data
        // With no data the views keep whatever they last showed.
        if (matchLists.isNullOrEmpty()) {
            return
        }
        // item.position must be a valid index into item.data.
        val matchList = matchLists[item.position]
        if (isFullBind) {
            binding.ivBall.setImageResource(MatchUtils.getDefaultBall())
            binding.clRecommendMatch.setBackgroundResource(item.bgRes)
        }
        binding.tvLeague.text = matchList.leagueName
        binding.tvLeague.setOnClickListener {
            SelvaNorActivity.launch(itemView.context, matchList.leagueName, matchList.leagueId)
        }

        // The tag holds the last logo loaded into this view, so rebinding with the same logo skips
        // another 50x50 load.
        if (binding.ivPeople.tag != matchList.leaguePersonLogo) {
            binding.ivPeople.apply {
                tag = matchList.leaguePersonLogo
                loadImage(matchList.leaguePersonLogo, RequestOptions().override(50, 50))
            }
        }

        val matchVOList = matchList.matchVOList.orEmpty()
        val adapter = mAdapter
        // An existing adapter receives the list even when it is empty. Without an adapter, an
        // empty list leaves rvMatches with no adapter.
        if (adapter != null) {
            adapter.updateItems(matchVOList)
        } else if (matchVOList.isNotEmpty()) {
            mAdapter = HomeHotMatchAdapter(
                itemView.context,
                matchVOList,
                showOddsDialogListener,
                binding.root as ViewGroup
            )
            binding.rvMatches.adapter = mAdapter
            // With no item animator, the cells changed by payload notifications redraw without
            // change animations.
            binding.rvMatches.itemAnimator = null
            binding.rvMatches.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        }

        binding.tvLeague.setOnClickListener {
            SelvaNorActivity.launch(binding.root.context, matchList.leagueName, matchList.leagueId)
        }
    }

    companion object {
        /**
         * bind with payloads compares each payload against this value to choose the section
         * refresh.
         */
        const val PAYLOAD_SECTION_UPDATE = "hot_section_update"
        fun create(
            parent: ViewGroup,
            showOddsDialogListener: ShowOddsDialogListener
        ): HotViewHolder {
            val binding = ItemHomeHotBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HotViewHolder(binding, showOddsDialogListener)
        }
    }
}
