package app.dravaren

import android.view.View
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

/**
 * The stake editor of one cart row: the amount opens this row's keypad (closing another row's) and
 * reports the position so the cart scrolls to it; minus and plus step the row's amount.
 */
class PrepareSkippedResult(
    private val adapter: DravaRenAdapter,
    private val holder: BetPopupHolder,
    private val position: Int,
    private val betInfo: OddsResponse.BetInfo,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.v_decrease -> BetViewHelper.decrementBetAmount(holder.binding.editAmount, betInfo) { adapter.onRowAmountChanged() }
            R.id.v_increase -> BetViewHelper.incrementBetAmount(holder.binding.editAmount, betInfo) { adapter.onRowAmountChanged() }
            R.id.edit_amount -> {
                val previous = adapter.selectedPosition
                // Tapping the row whose keypad is open sets -1, which closes it.
                adapter.selectedPosition = if (previous == position) -1 else position
                // -1, or an index past the end after the list shrank, is not refreshed.
                if (previous in 0 until adapter.itemCount) adapter.notifyItemChanged(previous)
                // Only a newly opened row is refreshed and reported for scrolling. Closing the
                // same row refreshes it through previous.
                if (previous != position) {
                    adapter.notifyItemChanged(position)
                    adapter.onRowInputOpened(position)
                }
            }
        }
    }
}
