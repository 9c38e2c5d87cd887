/*
 * Lists market rows, each bound by a MarketRowHolder with a variable number of selection cells.
 * onBindViewHolder uses the marketOverrides entry for the row key when one exists, resizes the
 * cell list to the selection count, and fully binds each cell. Attaching a holder reapplies any
 * override through applyMarket and restarts spinners for pending selections. Detaching stops
 * spinners, and recycling clears trend state. The trend maps are shared by all holders, so an odds
 * key's revision animates once across rebinds.
 */
package app.nornevio

import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemNorneVioMarketRowV2Binding
import com.tt.tosport.databinding.ItemNorneVioSelectionV2Binding
import app.daltavo.adapter.ItemDiffCallback
import app.network.OddsViewHelper
import java.util.IdentityHashMap

class NorneVioMarketAdapter(
    val onSelectionClick: (DaltaVoItem) -> Unit
) : ListAdapter<MarketRow, MarketRowHolder>(diffCallback) {

    companion object {
        val diffCallback = ItemDiffCallback<MarketRow>(7)
    }

    /**
     * Last animated snapshot revision per odds key, written by MarketRowHolder.bindSelection.
     */
    val latestOddsIds = mutableMapOf<String, Long>()
    /**
     * Keyed by view identity, not equality. It records the trend each odds view currently shows.
     */
    val lastOdds = IdentityHashMap<TextView, ActiveTrendKey>()
    /**
     * Holders currently attached: added on attach, removed on detach or recycle.
     */
    val attachedHolders = mutableSetOf<MarketRowHolder>()

    /**
     * Replacement rows by row key. They are used instead of the list item when binding and are
     * reapplied on attach.
     */
    var marketOverrides: Map<String, MarketRow> = emptyMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketRowHolder {
        val binding = ItemNorneVioMarketRowV2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MarketRowHolder(this, binding)
    }

    override fun onBindViewHolder(holder: MarketRowHolder, position: Int) {
        var item = getItem(position)
        val override = marketOverrides[item.key]
        if (override != null) {
            item = override
        }
        holder.market = item

        val selections = item.selections
        val count = selections.size

        // Extra cells are removed from the end. Their trend state is cleared first, so lastOdds
        // holds no removed views.
        while (holder.cells.size > count) {
            val removed = holder.cells.removeAt(holder.cells.lastIndex)
            lastOdds.remove(removed.tvSelectionOdds)
            OddsViewHelper.cancelOddsBlink(removed.tvSelectionOdds)
            MarketRowHolder.resetOddsArrows(removed)
            holder.binding.cellsContainer.removeView(removed.root)
        }

        while (holder.cells.size < count) {
            val cellBinding = ItemNorneVioSelectionV2Binding.inflate(
                LayoutInflater.from(holder.binding.root.context),
                holder.binding.cellsContainer,
                false
            )
            holder.binding.cellsContainer.addView(cellBinding.root)
            holder.cells.add(cellBinding)
        }

        val leadingLabel = item.leadingLabel
        if (leadingLabel != null) {
            holder.binding.leadingContainer.visibility = View.VISIBLE
            holder.binding.tvLeadingLabel.text = leadingLabel
        } else {
            holder.binding.leadingContainer.visibility = View.GONE
            holder.binding.tvLeadingLabel.text = null
        }

        // The first cell gets no start margin when a leading label precedes it. For example, with
        // a label and 3 cells the margins are 0, spacing, spacing.
        holder.cells.forEachIndexed { index, cell ->
            val targetSpacing = if (leadingLabel != null && index == 0) 0 else
                cell.root.resources.getDimensionPixelSize(R.dimen.happy_bet_selection_cell_spacing)
            val lp = cell.root.layoutParams as? ViewGroup.MarginLayoutParams
            // Layout params are reassigned only when the margin differs, which avoids a layout
            // request for unchanged cells.
            if (lp?.marginStart != targetSpacing) {
                val newLp = cell.root.layoutParams as ViewGroup.MarginLayoutParams
                newLp.marginStart = targetSpacing
                cell.root.layoutParams = newLp
            }
            // A null previous forces every field of each cell to bind.
            holder.bindSelection(cell, selections[index], null)
        }
    }

    override fun onViewAttachedToWindow(holder: MarketRowHolder) {
        super.onViewAttachedToWindow(holder)
        attachedHolders += holder
        
        val item = holder.market
        if (item != null) {
            val override = marketOverrides[item.key]
            if (override != null) {
                // applyMarket changes cells only when the override differs from holder.market and
                // has the same structure.
                holder.applyMarket(override)
            }
        }

        // Restarts spinners that were stopped on detach, for selections still pending.
        holder.cells.forEachIndexed { index, cell ->
            val selection = holder.market?.selections?.getOrNull(index)
            MarketRowHolder.setPendingSpinner(cell, selection?.isPending == true)
        }
    }

    override fun onViewDetachedFromWindow(holder: MarketRowHolder) {
        attachedHolders -= holder
        holder.stopSpinners()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: MarketRowHolder) {
        attachedHolders -= holder
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
