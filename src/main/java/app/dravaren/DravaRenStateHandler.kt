/*
 * Serves as a callback that reads its one value according to mode, and both branches change only
 * views of the fragment's binding.
 */
package app.dravaren

import android.view.View
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment

// Mode 0 scrolls the list to a position; any other mode updates the bet count badge.
class DravaRenStateHandler(private val fragment: DravaRenDialogFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The value must be a Number here; null or another type throws.
                val position = (p1 as Number).toInt()
                fragment._binding.flInput.visibility = View.GONE
                fragment._binding.rcView.run {
                    // findViewByPosition finds rows only after layout, so while layout is pending
                    // the scroll waits for ScrollOnLayoutListener.
                    if (isLaidOut && !isLayoutRequested) {
                        // A row that has no view yet gives null and no scroll. The target is the
                        // row's top plus the list's top, so a row at 120 in a list at 300 scrolls
                        // to 420.
                        fragment._binding.rcView.layoutManager?.findViewByPosition(position)?.let { view ->
                            fragment._binding.nsView.scrollTo(0, view.top + fragment._binding.rcView.top)
                        }
                    } else {
                        addOnLayoutChangeListener(ScrollOnLayoutListener(fragment, position))
                    }
                }
            }
            else -> {
                // Null counts as 0, and a non-Int value throws.
                val count = (p1 as Int?) ?: 0
                // Zero or a negative count hides the badge, while 3 shows "3".
                if (count > 0) {
                    fragment._binding.tvBetCnt.visibility = View.VISIBLE
                    fragment._binding.tvBetCnt.text = count.toString()
                } else {
                    fragment._binding.tvBetCnt.visibility = View.GONE
                }
            }
        }
    }
}
