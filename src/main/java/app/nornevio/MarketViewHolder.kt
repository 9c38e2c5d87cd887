/*
 * Binds one market card's nested list of selection rows. The outer adapter draws the card and
 * sizes it first, then calls bind to pass the expanded rows to a per-card row adapter. That row
 * adapter reuses the outer adapter's selection listener.
 */
package app.nornevio

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemNorneVioMarketV2Binding

internal class MarketViewHolder(
    val adapter: NorneVioMarketAdapter2,
    val binding: ItemNorneVioMarketV2Binding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each card owns its own row adapter, so the card's row state lives only as long as this
     * holder.
     */
    private val rowAdapter = NorneVioMarketAdapter(adapter.selectionListener)
    var item: NorneVioMarketUi? = null

    init {
        binding.rvMarketRows.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = rowAdapter
            itemAnimator = null
            setPreserveFocusAfterLayout(false)
        }
    }

    fun bind(market: NorneVioMarketUi) {
        item = market
        // Leading header rows are dropped because the outer adapter draws the header; a collapsed
        // market yields no rows and clears the inner list.
        val rows = if (market.isExpanded) market.rows.dropWhile { it.isHeader } else emptyList()
        val overridesById = rows.associateBy { it.key }
        rowAdapter.marketOverrides = overridesById
        // Row holders already on screen get their row applied at once, looked up by key; holders
        // whose key has no match stay unchanged until submitList.
        rowAdapter.attachedHolders.forEach { holder ->
            holder.market?.key?.let(overridesById::get)?.let(holder::applyMarket)
        }
        rowAdapter.submitList(rows)
    }

    /**
     * Trims and lowercases before matching, so " Home " shows homeName, but it falls back to the
     * original untrimmed text when homeName is blank; null gives "".
     */
    fun localizeLabel(value: String?): String = when (value?.trim()?.lowercase()) {
        "home" -> adapter.homeName.takeIf { !it.isNullOrBlank() } ?: value.orEmpty()
        "draw" -> binding.root.context.getString(R.string.str_bet_type_draw)
        "away" -> adapter.awayName.takeIf { !it.isNullOrBlank() } ?: value.orEmpty()
        else -> value.orEmpty()
    }
}
