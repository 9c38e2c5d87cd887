/*
 * Work posted to run later against a BallMatchDetailActivity, with the branch fixed by the type
 * given at construction. Type 0 schedules an AutoScrollTask on the web view. Any other type hides
 * the pip, share, messages and toolbar background views and shows the back icon.
 */
package app.basketball.match

import android.view.View
import app.animation.AutoScrollTask
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity

class MatchDetailRunnable(private val activity: BallMatchDetailActivity, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Adds a further 100 ms delay on the web view's message queue rather than running
                // the scroll task now.
                activity.webView.postDelayed(
                    AutoScrollTask(activity, 2),
                    100L
                )
            }

            else -> {
                    // The delayed run can arrive after the activity is destroyed, so its views are
                    // touched only while it is still alive.
                    if (!activity.isDestroyed) {
                        activity.binding.imgPip.visibility = View.GONE
                        activity.binding.imgTitleShare.visibility = View.GONE
                        activity.binding.containerMatchMessages.visibility = View.GONE
                        activity.binding.imgBack.visibility = View.VISIBLE
                        activity.binding.ivToolBarBg.visibility = View.GONE
                    }
            }
        }
    }
}
