/*
 * Sets one progress bar in the fragment's binding to a fixed value when run, so the change can be
 * posted as a Runnable and applied later.
 */
package app.selvanor

import com.tt.tosport.ui.selvanor.SelvaNorMainFragment

// number selects the progress bar: 0 = session, 1 = win, anything else = away
class ProgressUpdateRunnable(
    val fragment: SelvaNorMainFragment,
    val progress: Int,
    val number: Int
) : Runnable {
    override fun run() {
        when (number) {
            0 -> {
                fragment.binding.pSession.progress = progress
            }
            1 -> {
                fragment.binding.pWin.progress = progress
            }
            else -> {
                fragment.binding.pAway.progress = progress
            }
        }
    }
}
