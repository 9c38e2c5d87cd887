/*
 * Receives three kinds of callbacks for one odds fragment and acts on that fragment's views and
 * view models. A fragment result updates the coin balance text. An OK activity result refetches
 * bet info for the match. A pull-to-refresh reloads exit odds, the company list and the child
 * fragments.
 */
package app.odds

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.widget.RefreshListener
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import java.util.HashMap

class OddsFragmentListener(private val fragment: OddsFragmentNew) :
    ActivityResultCallback<ActivityResult>,
    FragmentResultListener, RefreshListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val points = bundle.getString("balance")
        // If the bundle has no "balance" string, the text shows 0.00.
        fragment._binding.tvCoin.text = points ?: "0.00"
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        val result = activityResult
        // Any result code other than RESULT_OK leaves everything unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.globalBetViewModel.getMatchBetInfo(hashMapOf<String, Any>("matchId" to fragment.matchId))
        }
    }

    override fun onRefresh() {
        // The spinner is stopped right away, before the reloads start, so it doesn't wait on them.
        fragment._binding.refreshLayout.isRefreshing = false
        val params = HashMap<String, String>()
        params["matchId"] = fragment.matchId
        fragment.oddsViewModel.getOddsExit(params)

        fragment.matchDetailsViewModel.getAllCompany(fragment.matchId)
        fragment.refreshChildFragment()
    }
}
