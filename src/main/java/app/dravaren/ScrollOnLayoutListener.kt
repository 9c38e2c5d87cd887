/*
 * Scrolls the outer scroll view to a list row once the list has laid out, with the same offset
 * used in DravaRenStateHandler.
 */
package app.dravaren

import android.view.View
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment

internal class ScrollOnLayoutListener(
    private val fragment: DravaRenDialogFragment,
    private val position: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first makes the scroll happen on the first layout only.
        v.removeOnLayoutChangeListener(this)
        fragment._binding.rcView.layoutManager?.findViewByPosition(position)?.let { view ->
            fragment._binding.nsView.scrollTo(0, view.top + fragment._binding.rcView.top)
        }
    }
}
