/*
 * Shows market cards, each with an optional company header, a title that toggles expansion, a
 * header row and a nested row list of computed height. Items are diffed by key and then by
 * equality. expandedMarkets can hold a newer version of a market under the same key, and that
 * version replaces the list item whenever a card is bound. Holders are tracked while attached, and
 * a reattached holder is rebound when its override differs in tracked fields.
 */
package app.nornevio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.daltavo.adapter.ItemDiffCallback
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemNorneVioMarketV2Binding
import com.tt.tosport.ui.matchdetail.adapter.MatchRowListener

class NorneVioMarketAdapter2(
    val homeName: String,
    val awayName: String,
    val listener: (NorneVioMarketKey) -> Unit,
    val selectionListener: (DaltaVoItem) -> Unit,
) : ListAdapter<NorneVioMarketUi, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Keeps holders in attach order; they are added on attach and removed on both detach and
     * recycle, so a recycled holder never lingers.
     */
    private val attachedHolders = linkedSetOf<MarketViewHolder>()
    /**
     * Setting this does not notify the adapter, so new values show only on the next bind or
     * reattach.
     */
    var expandedMarkets: Map<NorneVioMarketKey, NorneVioMarketUi> = emptyMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNorneVioMarketV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MarketViewHolder
        // For a matching key the override wins over the submitted item, including its isExpanded
        // flag.
        val market = getItem(position).let { item -> expandedMarkets[item.key] ?: item }
        viewHolder.item = market
        // Only a first row that is a header counts; otherwise the header bar stays hidden even
        // when expanded.
        val headerRow = market.rows.firstOrNull()?.takeIf { it.isHeader }
        val rows = if (market.isExpanded) market.rows.dropWhile { it.isHeader } else emptyList()
        with(viewHolder.binding) {
            companyContainer.visibility = if (market.showCompanyHeader) View.VISIBLE else View.GONE
            tvCompanyName.text = market.companyName
            tvMarketTitle.text = market.title
            ivArrow.rotation = if (market.isExpanded) 0f else 180f

            headerContainer.visibility = if (market.isExpanded && headerRow != null) View.VISIBLE else View.GONE
            // Labels come from the header row's first two entries, and missing entries become
            // empty text.
            tvHeaderHome.text = viewHolder.localizeLabel(headerRow?.headerLabels?.getOrNull(0))
            tvHeaderAway.text = viewHolder.localizeLabel(headerRow?.headerLabels?.getOrNull(1))

            rvMarketRows.visibility = if (market.isExpanded) View.VISIBLE else View.GONE
            // The total-line layout uses its own bottom padding; the same value also feeds the
            // height below.
            val bottomPadding = root.resources.getDimensionPixelSize(
                if (market.visualStyle == LayoutType.LEGACY_TOTAL_LINE) {
                    R.dimen.happy_bet_total_rows_bottom_padding
                } else {
                    R.dimen.happy_bet_market_rows_bottom_padding
                },
            )
            // Padding and layout params are reassigned only when they change, since either
            // assignment requests a new layout.
            if (rvMarketRows.paddingBottom != bottomPadding) {
                rvMarketRows.setPadding(
                    rvMarketRows.paddingLeft,
                    rvMarketRows.paddingTop,
                    rvMarketRows.paddingRight,
                    bottomPadding,
                )
            }
            // The height is computed rather than wrapped: for example, 3 rows of 40px plus 12px of
            // padding give 132px, while a collapsed card gets 0.
            val targetHeight = if (market.isExpanded) {
                root.resources.getDimensionPixelSize(R.dimen.happy_bet_market_row_height) * rows.size + bottomPadding
            } else {
                0
            }
            if (rvMarketRows.layoutParams.height != targetHeight) {
                rvMarketRows.layoutParams = rvMarketRows.layoutParams.apply { height = targetHeight }
            }

            // bind runs after sizing and receives the same header-stripped rows counted for the
            // height.
            viewHolder.bind(market)
            // A new listener is set on each bind so that it carries the market as bound here,
            // override included.
            titleContainer.setOnClickListener(
                MatchRowListener(
                    28,
                    viewHolder.adapter,
                    market,
                ),
            )
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as MarketViewHolder
        super.onViewAttachedToWindow(viewHolder)
        attachedHolders += viewHolder
        val current = viewHolder.item
        // Returns early when the holder was never bound or when no override exists for its key.
        val expanded = expandedMarkets[current?.key ?: return] ?: return
        // Rebinds only when the override differs and isTrackedChanged agrees; a holder with
        // NO_POSITION has no adapter position and is skipped.
        if (current != expanded && current.isTrackedChanged(expanded)) {
            val position = viewHolder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onBindViewHolder(viewHolder, position)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as MarketViewHolder
        attachedHolders -= viewHolder
        super.onViewDetachedFromWindow(viewHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as MarketViewHolder
        attachedHolders -= viewHolder
        with(viewHolder.binding.rvMarketRows) {
            // Calls recycle on each nested row holder currently laid out before the card itself is
            // recycled; children of other types are ignored.
            for (index in 0 until childCount) {
                (getChildViewHolder(getChildAt(index)) as? MarketRowHolder)?.recycle()
            }
        }
        super.onViewRecycled(holder)
    }

    companion object {
        /**
         * Returning a null payload means any change in content rebinds the whole card.
         */
        private val DIFF_CALLBACK = ItemDiffCallback<NorneVioMarketUi>(
            onItemsTheSame = { oldItem, newItem -> oldItem.key == newItem.key },
            onContentsTheSame = { oldItem, newItem -> oldItem == newItem },
            getChangePayload = { _, _ -> null },
        )
    }
}
