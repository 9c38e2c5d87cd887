/*
 * Runs one of two UI steps for the match detail screen. Action 0 hides the toolbar controls and
 * leaves only the back button; any other code schedules an AutoScrollTask on the web view after
 * 100 ms.
 */
package app.matchdetail2

import android.view.View
import app.common.AutoScrollTask
import com.tt.tosport.ui.matchdetail.MatchDetailActivity

class MatchDetailTask(
    private val activity: MatchDetailActivity,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The destroyed check keeps the runnable from touching the binding when it runs
                // after the screen is gone.
                if (!activity.isDestroyed) {
                    activity.binding.imgPip.visibility = View.GONE
                    activity.binding.imgTitleShare.visibility = View.GONE
                    activity.binding.containerMatchMessages.visibility = View.GONE
                    activity.binding.imgBack.visibility = View.VISIBLE
                    activity.binding.ivToolBarBg.visibility = View.GONE
                }
            }
            else -> {
                activity.webView.postDelayed(
                    AutoScrollTask(activity, 11),
                    100
                )
            }
        }
    }
}
