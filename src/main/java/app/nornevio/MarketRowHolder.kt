/*
 * Holds one market row in a RecyclerView and binds each of its selection cells, including the
 * odds-trend colour, blink and arrow. The adapter creates the cells and fully binds them with no
 * previous state. applyMarket later rebinds only the cells whose selection changed, and only when
 * the new row has the same structure. Trend state is shared through the adapter: latestOddsIds
 * keeps the last animated revision per odds key, and lastOdds records the trend each odds view
 * shows. recycle and stopSpinners clear that state or stop spinners when a view is recycled or
 * detached.
 */
package app.nornevio

import android.graphics.drawable.Animatable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.network.OddsViewHelper
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemNorneVioMarketRowV2Binding
import com.tt.tosport.databinding.ItemNorneVioSelectionV2Binding
import com.tt.tosport.ui.matchdetail.adapter.MatchRowListener

class MarketRowHolder(
    val adapter: NorneVioMarketAdapter,
    val binding: ItemNorneVioMarketRowV2Binding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The row last bound. applyMarket diffs against it and does nothing while it is null.
     */
    var market: MarketRow? = null
    /**
     * Cell bindings in the same order as the row's selections. The adapter grows or shrinks this
     * list to match the selection count.
     */
    val cells = mutableListOf<ItemNorneVioSelectionV2Binding>()

    /**
     * Clears each cell's trend entry, blink and arrows so that a reused holder shows no stale odds
     * movement.
     */
    fun recycle() {
        stopSpinners()
        cells.forEach { cell ->
            adapter.lastOdds.remove(cell.tvSelectionOdds)
            OddsViewHelper.cancelOddsBlink(cell.tvSelectionOdds)
            resetOddsArrows(cell)
        }
    }

    fun stopSpinners() {
        cells.forEach { cell ->
            val drawable = cell.progressPending.indeterminateDrawable
            (drawable as? Animatable)?.stop()
        }
    }

    fun applyMarket(item: MarketRow) {
        val previous = market
        // An equal item needs no work. On a structure mismatch the holder also returns and keeps
        // its old market, because the diff below pairs previous selections, next selections and
        // cells by index.
        if (previous == null || previous == item) return
        if (!previous.hasSameStructure(item)) {
            return
        }

        item.selections.forEachIndexed { index, nextState ->
            val previousState = previous.selections[index]
            if (previousState != nextState) {
                bindSelection(cells[index], nextState, previousState)
            }
        }
        // Recorded only after a partial rebind, so the next diff starts from what the cells now
        // show.
        market = item
    }

    fun bindSelection(
        binding: ItemNorneVioSelectionV2Binding,
        daltaVo: DaltaVoItem?,
        previousDaltaVo: DaltaVoItem?
    ) {
        // A null selection leaves an empty, non-clickable slot. INVISIBLE keeps its space in the
        // row, where GONE would not.
        if (daltaVo == null) {
            adapter.lastOdds.remove(binding.tvSelectionOdds)
            OddsViewHelper.cancelOddsBlink(binding.tvSelectionOdds)
            resetOddsArrows(binding)
            setPendingSpinner(binding, false)
            binding.root.visibility = View.INVISIBLE
            binding.root.isEnabled = false
            binding.root.isClickable = false
            binding.root.setOnClickListener(null)
            return
        }

        val oddsText = daltaVo.oddsText
        val snapshot = daltaVo.oddsSnapshot
        val activeTrendKey = snapshot?.let {
            ActiveTrendKey(daltaVo.oddsKey, it.revision, oddsText, it.direction)
        }
        // True when this odds view already shows the exact trend in the snapshot, for example on a
        // full rebind with previous null. In that case the running blink and arrow are kept.
        val rebindingExistingTrend =
            activeTrendKey != null &&
                adapter.lastOdds[binding.tvSelectionOdds] == activeTrendKey
        val valueChanged =
            previousDaltaVo == null ||
                previousDaltaVo.oddsText != oddsText ||
                previousDaltaVo.oddsSnapshot != snapshot
        // Trend UI is cleared only for a real value change that is not the trend already on
        // screen.
        val shouldResetTrendUi = valueChanged && !rebindingExistingTrend
        if (shouldResetTrendUi) {
            adapter.lastOdds.remove(binding.tvSelectionOdds)
            OddsViewHelper.cancelOddsBlink(binding.tvSelectionOdds)
            resetOddsArrows(binding)
        }

        binding.root.visibility = View.VISIBLE
        val isLocked = daltaVo.isLocked
        val isSelected = daltaVo.isSelected
        // Available means unlocked, marked available, and either not selected or carrying a
        // non-blank disabled reason. Alpha is 0.5 when locked, 0.65 when unavailable, otherwise 1.
        val isAvailable = (!isLocked && daltaVo.isAvailable) && (!isSelected || !daltaVo.disabledReason.isNullOrBlank())
        binding.root.alpha = when {
            isLocked -> 0.5f
            !isAvailable -> 0.65f
            else -> 1f
        }
        binding.root.isSelected = isSelected && !isLocked

        // The label is rewritten only on a full bind or when it changed.
        if (previousDaltaVo == null || previousDaltaVo.label != daltaVo.label) {
            binding.tvSelectionLabel.apply {
                text = daltaVo.label
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(context, R.color.white_70))
                isSingleLine = false
                maxLines = 2
            }
        }
        setPendingSpinner(binding, daltaVo.isPending)

        binding.ivLocked.visibility = View.GONE


        binding.tvSelectionOdds.visibility = View.VISIBLE
        // Plain odds text and white colour are written only on a reset. Otherwise the coloured
        // span from the current trend stays.
        if (shouldResetTrendUi) {
            binding.tvSelectionOdds.text = oddsText
            binding.tvSelectionOdds.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
        }

        if (daltaVo.isEnabled()) {
            binding.root.isEnabled = true
            binding.root.isClickable = true


            binding.root.setOnClickListener(MatchRowListener(29, adapter, daltaVo))
        } else {
            binding.root.isEnabled = false
            binding.root.isClickable = false
            binding.root.setOnClickListener(null)
        }
        // Animating needs a changed value, a snapshot, an unlocked cell and a visible odds view.
        if (!valueChanged || snapshot == null || isLocked || binding.tvSelectionOdds.visibility != View.VISIBLE) return
        // The trend animation runs only once per snapshot revision of an odds key.
        if (adapter.latestOddsIds[daltaVo.oddsKey] == snapshot.revision) return

        // The revision is recorded before animating, so any later bind with the same key and
        // revision returns above.
        adapter.latestOddsIds[daltaVo.oddsKey] = snapshot.revision
        val appliedTrendKey = ActiveTrendKey(daltaVo.oddsKey, snapshot.revision, oddsText, snapshot.direction)
        // Lets a later rebind recognise this trend through rebindingExistingTrend and leave it
        // running.
        adapter.lastOdds[binding.tvSelectionOdds] = appliedTrendKey
        val isOddUp = snapshot.direction == TrendDirection.UP

        OddsViewHelper.cancelOddsBlink(binding.tvSelectionOdds)
        OddsViewHelper.setOddsText(binding.tvSelectionOdds, oddsText)
        val builder = OddsViewHelper.colorSpan(
            binding.tvSelectionOdds.text,
            if (isOddUp) OddsViewHelper.colorUp else OddsViewHelper.colorDown
        )
        OddsViewHelper.bindOddsWithBlink(binding.tvSelectionOdds, builder, null)

        val targetArrow =
            when (snapshot.direction) {
                TrendDirection.UP -> binding.ivOddsUp
                TrendDirection.DOWN -> binding.ivOddsDown
            }
        targetArrow.alpha = 1f
        targetArrow.visibility = View.VISIBLE

        // The arrow stays opaque for 7.7 s, fades out over 2 s, and is then hidden.
        targetArrow
            .animate()
            .alpha(0f)
            .setStartDelay(7700L)
            .setDuration(2000L)
            .withEndAction { targetArrow.visibility = View.GONE }
            .start()
    }

    companion object {
        /**
         * Cancelling stops any pending fade. Alpha is restored to 1 so the next arrow starts
         * opaque.
         */
        fun resetOddsArrows(binding: ItemNorneVioSelectionV2Binding) {
            listOf(binding.ivOddsUp, binding.ivOddsDown).forEach { icon ->
                icon.animate().cancel()
                icon.alpha = 1f
                icon.visibility = View.GONE
            }
        }

        fun setPendingSpinner(
            binding: ItemNorneVioSelectionV2Binding,
            isPending: Boolean
        ) {
            // The spinner is hidden through alpha, so it keeps its layout space. Its drawable is
            // started or stopped only when it is Animatable.
            binding.progressPending.alpha = if (isPending) 1f else 0f
            val drawable = binding.progressPending.indeterminateDrawable
            (drawable as? Animatable)?.let { animatable ->
                if (isPending) {
                    animatable.start()
                } else {
                    animatable.stop()
                }
            }
        }
    }
}
