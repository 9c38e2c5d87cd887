/*
 * Handles clicks on the team screen, with actionId choosing the action. Ids 0 and 2 act only when
 * neither the collect nor the cancel-collect request is loading. Id 0 finishes with result 1, 1
 * opens search with the match list hidden, 2 starts this screen again, 3 finishes with result 0,
 * and any other id finishes with result 1.
 */
package app.home

import android.content.Intent
import android.view.View
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.FirstLaunchTeamActivity
import com.tt.tosport.ui.home.SearchActivity

class FirstLaunchTeamClickListener(private val activity: FirstLaunchTeamActivity, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionId) {
            0 -> {
                val viewModel = activity.viewModel
                val collectEvent = viewModel.travellerCollectFlow.value
                val cancelEvent = viewModel.travellerCancelCollectFlow.value
                // The click is ignored while either flow's latest event is a LoadingEvent whose
                // bool is true; any other event type, including null, counts as idle.
                if (!(collectEvent is Event.LoadingEvent && collectEvent.bool) &&
                    !(cancelEvent is Event.LoadingEvent && cancelEvent.bool)
                ) {
                    activity.setResult(1)
                    activity.finish()
                }
            }
            1 -> {
                val i = Intent(activity, SearchActivity::class.java)
                i.putExtra("hideMatchList", true)
                activity.startActivity(i)
            }
            2 -> {
                val viewModel = activity.viewModel
                val collectEvent = viewModel.travellerCollectFlow.value
                val cancelEvent = viewModel.travellerCancelCollectFlow.value
                if (!(collectEvent is Event.LoadingEvent && collectEvent.bool) &&
                    !(cancelEvent is Event.LoadingEvent && cancelEvent.bool)
                ) {
                    activity.startActivity(Intent(activity, FirstLaunchTeamActivity::class.java))
                }
            }
            3 -> {
                // Result 0 is used only here; every other finishing path sets 1, so the caller can
                // tell this exit apart.
                activity.setResult(0)
                activity.finish()
            }
            else -> {
                activity.setResult(1)
                activity.finish()
            }
        }
    }
}
