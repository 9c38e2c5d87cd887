/*
 * Listens to scroll changes and keeps scroll-dependent header UI in step. For the three statistics
 * fragments, each scroll shows the left or right arrow button only while the horizontal scroll
 * view can still move that way. For the odds dialog, it compares the on-screen tops of two section
 * titles with the header title's bottom and swaps the header text to name the section reached. The
 * fragment or dialog's binding must still exist when the event fires.
 */
package app.basketball.match

import android.view.View
import android.view.ViewTreeObserver
import com.tt.tosport.R
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.ui.matchdetail.OddsPointDialog

class ScrollArrowUpdater(
    val target: Any,
    val variant: Int,
) : ViewTreeObserver.OnScrollChangedListener {

    /**
     * Variants 0 to 2 drive the arrow buttons of three fragments, and any other variant sets the
     * odds dialog title.
     */
    override fun onScrollChanged() {
        when (variant) {
            0 -> {
                val fragment = target as BallDataFragment
                val binding = fragment._binding
                // canScrollHorizontally(-1) is false at the left edge, so the left arrow hides
                // there. The same holds for direction 1 at the right edge.
                binding.btnLeftScroll.visibility =
                    if (binding.scView.canScrollHorizontally(-1)) View.VISIBLE else View.INVISIBLE
                binding.btnRightScroll.visibility =
                    if (binding.scView.canScrollHorizontally(1)) View.VISIBLE else View.INVISIBLE
            }
            1 -> {
                val fragment = target as BBPlayerStatisticsFragment
                val binding = fragment._binding
                binding.btnLeftScroll.visibility =
                    if (binding.scView.canScrollHorizontally(-1)) View.VISIBLE else View.INVISIBLE
                binding.btnRightScroll.visibility =
                    if (binding.scView.canScrollHorizontally(1)) View.VISIBLE else View.INVISIBLE
            }
            2 -> {
                val fragment = target as BBTeamStatisticsFragment
                val binding = fragment._binding
                binding.btnLeftScroll.visibility =
                    if (binding.scView.canScrollHorizontally(-1)) View.VISIBLE else View.INVISIBLE
                binding.btnRightScroll.visibility =
                    if (binding.scView.canScrollHorizontally(1)) View.VISIBLE else View.INVISIBLE
            }
            else -> {
                val dialog = target as OddsPointDialog
                val location1 = IntArray(2)
                val location2 = IntArray(2)
                dialog._binding.tvTitle2.getLocationInWindow(location1)
                dialog._binding.tvTitle3.getLocationInWindow(location2)
                val locationT1Y = dialog._binding.tvTitle1.bottom
                val handicapLocation = location1[1]
                val scoreLocation = location2[1]
                // Title follows whichever section has scrolled up to the header
                val title = when {
                    // The later section is tested first, so once both titles have passed the
                    // header the score title wins. For example, with the header bottom at 200,
                    // tvTitle2 at 150 and tvTitle3 at 600, the free task title is chosen.
                    scoreLocation <= locationT1Y -> dialog.getString(R.string.title_guess_history)
                    handicapLocation <= locationT1Y -> dialog.getString(R.string.title_free_task)
                    else -> dialog.getString(R.string.title_point)
                }
                // The text is assigned only when it differs, so the view is not updated on every
                // scroll event.
                if (dialog._binding.tvTitle1.text != title) {
                    dialog._binding.tvTitle1.text = title
                }
            }
        }
    }
}
