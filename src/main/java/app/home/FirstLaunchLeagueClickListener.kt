/*
 * Handles three clicks on the first-launch league screen; the action code given at construction
 * picks skip, search or team selection. The skip and team branches read the current values of the
 * view model's two collect flows. They do nothing while either flow holds a LoadingEvent whose
 * bool is true, so a tap cannot move on mid-request. Any action code other than 0 or 1 takes the
 * team branch.
 */
package app.home

import android.content.Intent
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import com.tt.tosport.ui.home.FirstLaunchTeamActivity
import com.tt.tosport.ui.home.SearchActivity

class FirstLaunchLeagueClickListener(
    private val activity: FirstLaunchLeagueActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val analytics = FirebaseAnalytics.getInstance(activity)
                // The event is logged before the loading check, so a skip tap is counted even when
                // it is ignored.
                analytics.logEvent("click_skip", null)
                val viewModel = activity.viewModel
                val collectEvent = viewModel.travellerCollectFlow.value
                val cancelEvent = viewModel.travellerCancelCollectFlow.value
                // Only proceed while neither collect request is loading
                if ((collectEvent !is Event.LoadingEvent || !collectEvent.bool) &&
                    (cancelEvent !is Event.LoadingEvent || !cancelEvent.bool)
                ) {
                    activity.goNext()
                }
            }
            1 -> {
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("click_search", null)
                val intent = Intent(activity, SearchActivity::class.java)
                // SearchActivity receives true under the extra name hideMatchList.
                intent.putExtra("hideMatchList", true)
                activity.startActivity(intent)
            }
            else -> {
                val viewModel = activity.viewModel
                val collectEvent = viewModel.travellerCollectFlow.value
                val cancelEvent = viewModel.travellerCancelCollectFlow.value
                // Same loading guard as the skip branch, but no analytics event is logged here.
                if ((collectEvent !is Event.LoadingEvent || !collectEvent.bool) &&
                    (cancelEvent !is Event.LoadingEvent || !cancelEvent.bool)
                ) {
                    val intent = Intent(activity, FirstLaunchTeamActivity::class.java)
                    intent.putExtra("key", "value")
                    // Started through the activity's registered launcher, so the team screen's
                    // result goes to the callback behind jumpTeamResult.
                    activity.jumpTeamResult.launch(intent)
                }
            }
        }
    }
}
