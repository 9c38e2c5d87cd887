/*
 * Acts for an AiPredictionFragment both as its swipe-to-refresh listener, which reloads the AI
 * prediction, and as an activity result callback, which reloads bet info when the launched screen
 * returns success.
 */
package app.matchdetail2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tt.tosport.ui.matchdetail.AiPredictionFragment

class AiPredictionCallback(
    private val fragment: AiPredictionFragment
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // The spinner is stopped at once, not when the request finishes.
        fragment._binding.refreshLayout.isRefreshing = false
        fragment.matchDetailsViewModel.getAiPrediction(
            hashMapOf("matchId" to fragment.matchId)
        )
    }

    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; cancelled or other results leave bet info as it is.
        if (result.resultCode == -1) {
            fragment.globalBetViewModel.getMatchBetInfo(
                hashMapOf<String, Any>("matchId" to fragment.matchId)
            )
        }
    }
}
