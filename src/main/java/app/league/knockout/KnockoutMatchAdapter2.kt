/*
 * Feeds a RecyclerView with knockout matches, showing an item as a paired row when it has a
 * cupAwayMatch and as a single row otherwise. getItemViewType picks type 1 or 0 from that field,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder sets visibility,
 * highlights and navigation listeners, then passes the match details to bindMatch. selectedCupIds
 * is a mutable list shared with the caller and read on every bind, so it decides which rows are
 * highlighted.
 */
package app.league.knockout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.StageLookupCallback
import com.tt.tosport.R
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.selvanor.knockout.KnockoutItemListener
import com.tt.tosport.ui.matchdetail.adapter.MatchRowListener

class KnockoutMatchAdapter2(
    val context: Context,
    var items: List<LeagueKnockoutResponse.MatchVo> = listOf(),
    val navCupRound: StageLookupCallback,
    var selectedCupIds: MutableList<String>,
    val clickListener: KnockoutItemListener,
    var compactMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The filter must run before the clear because it reads the selection. The notified rows are
     * rebound after the list is empty, so they are drawn unselected. A pair counts when either its
     * own cupRoundId or its away match's is selected. An empty selection does nothing.
     */
    fun refreshSelection() {
        /* refresh items */
        if (selectedCupIds.isNotEmpty()) {
            val selectedCup = items.filter {
                selectedCupIds.contains(it.cupRoundId) ||
                        selectedCupIds.contains(it.cupAwayMatch?.cupRoundId)
            }
            selectedCupIds.clear()
            selectedCup.forEach {
                notifyItemChanged(items.indexOf(it))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Draws every row again. */
    fun notifyDataSet() = notifyDataSetChanged()

    /**
     * Type 1 selects the paired layout, and onCreateViewHolder relies on the same 1/0 values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].cupAwayMatch != null) 1
        else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MatchSingleViewHolder) {
            // Both the parent link and the back view are set on every bind, because holders are
            // recycled between matches.
            holder.itemView.findViewById<View>(R.id.vShowParent).apply {
                setOnClickListener(MatchRowListener(11,this@KnockoutMatchAdapter2, holder))
                visibility = if (items[position].hasParent) View.VISIBLE else View.GONE
            }
            holder.backView.visibility = if (items[position].hasChild) View.VISIBLE else View.GONE
            holder.bindMatch(
                items[position], clickListener, compactMode, context, position, selectedCupIds
                , navCupRound
            )
        } else if (holder is CupRoundViewHolder) {
            val firstMatch = items[position]
            val secondMatch = items[position].cupAwayMatch

            // A selected leg gets the top or bottom highlight drawable. Resource 0 clears the
            // background, so a recycled pair loses an earlier highlight.
            val bg1 = if (selectedCupIds.contains(firstMatch.cupRoundId)) R.drawable.edit_bg_knockout_r8_top else 0
            val bg2 = if (selectedCupIds.contains(secondMatch?.cupRoundId)) R.drawable.edit_bg_knockout_r8_bottom else 0
            holder.bg1.setBackgroundResource(bg1)
            holder.bg2.setBackgroundResource(bg2)

            // If neither leg has a child, both back views are removed. If only one has, the other
            // becomes INVISIBLE so it keeps its space: first.hasChild true and second false gives
            // VISIBLE and INVISIBLE.
            val showNavigator = if (!firstMatch.hasChild &&secondMatch?.hasChild != true) View.GONE else View.INVISIBLE
            holder.firstMatchHolder.backView.visibility = if (firstMatch.hasChild) View.VISIBLE else showNavigator
            holder.secondMatchHolder.backView.visibility = if (secondMatch?.hasChild == true) View.VISIBLE else showNavigator

            // The pair's parent link is built from the first match only, though rightLayout shows
            // when either leg has a parent.
            val onShowParentClickListener = NavCupRoundClickListener(firstMatch,navCupRound)
            holder.showParentView.setOnClickListener(onShowParentClickListener)
            holder.rightLayout.visibility =
                if (firstMatch.hasParent || secondMatch?.hasParent == true) View.VISIBLE else View.GONE
            // A null selection makes bindMatch leave the leg backgrounds alone, since bg1 and bg2
            // already carry the pair highlight.
            holder.firstMatchHolder.bindMatch(firstMatch, clickListener, compactMode, context, position, null, navCupRound)

            secondMatch?.let {
                holder.secondMatchHolder.bindMatch(it, clickListener, compactMode, context, position, null, navCupRound)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.item_knockout_match_pair, parent, false
            )
            CupRoundViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.item_knockout_match_single, parent, false
            )
            MatchSingleViewHolder(view)
        }
    }
}
