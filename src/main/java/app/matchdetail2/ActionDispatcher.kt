/*
 * Lets one object serve as a swipe-refresh listener, an OkHttp EventListener factory, an SSE
 * factory, a tab-title strategy and an activity-result callback. Each callback casts target to the
 * type it expects, and for refresh and activity results mode picks the branch. The caller must
 * pair target with a matching mode, or the cast throws ClassCastException when the callback fires.
 * The object keeps no state of its own, and every effect lands on target.
 */
package app.matchdetail2

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.NewsFragment
import com.tt.tosport.ui.matchdetail.OddsPointDialog
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.matchdetail.TeamLineUpFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.ui.player.PlayerActivity
import com.tt.tosport.ui.player.PlayerContestFragment
import com.tt.tosport.ui.player.PlayerSummaryFragment
import com.tt.tosport.ui.profile.AccountSafeActivity
import com.tt.tosport.ui.profile.ProfileFragment
import com.tt.tosport.ui.teamdetail.TeamContestFragment
import com.tt.tosport.ui.teamdetail.TeamPointsFragment
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * Shared callback object; [mode] selects which screen the refresh and
 * activity-result callbacks act on, [target] is that screen.
 */
class ActionDispatcher(
    val target: Any,
    val mode: Int,
) : SwipeRefreshLayout.OnRefreshListener,
    EventListener.Factory,
    EventSource.Factory,
    TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<ActivityResult> {

    /**
     * Most branches stop the spinner at once and then reload. Mode 1 hands the work to a
     * coroutine, and mode 4 leaves the spinner running while a request is in flight.
     */
    override fun onRefresh() {
        when (mode) {
            0 -> {
                val fragment = target as NewsFragment
                fragment.binding!!.refreshLayout.isRefreshing = false
                fragment.resetList()
            }
            1 -> {
                val dialog = target as OddsPointDialog
                // The coroutine runs in the dialog's lifecycleScope, so it is cancelled with the
                // dialog, and onRefresh returns without waiting for it.
                dialog.lifecycleScope.launch { OddsPointRefreshCoroutine(dialog).run() }
            }
            2 -> {
                val fragment = target as ScoreBoardFragment
                fragment._binding.refreshLayout.isRefreshing = false
                fragment.requestMessage()
            }
            3 -> {
                val fragment = target as TeamLineUpFragment
                fragment._binding.refreshLayout.isRefreshing = false
                fragment.loadTeamLineUp()
            }
            4 -> {
                val fragment = target as DaltaVoFragment
                // The flag is set before loadData runs.
                fragment.isRefresh = true
                fragment.loadData()
                // The spinner is cleared here only if loadData left no request in flight.
                // Otherwise it keeps spinning.
                if (!fragment.isRequesting()) {
                    fragment.requireBinding.refreshLayout.isRefreshing = false
                }
            }
            8 -> {
                val fragment = target as PlayerContestFragment
                fragment._binding.refreshLayout.isRefreshing = false
                fragment.loadData(-1)
            }
            11 -> {
                val fragment = target as TeamContestFragment
                fragment._binding.refreshLayout.isRefreshing = false
                fragment.currentIndex = -1
                // The view model takes parameters as a name-to-value map, and only teamId is sent.
                val map = HashMap<String, String>()
                map["teamId"] = fragment.teamId
                fragment.viewModel.matchList(map)
            }
            else -> {
                val fragment = target as TeamPointsFragment
                fragment._binding.refreshLayout.isRefreshing = false
                val map = HashMap<String, String>()
                map["teamId"] = fragment.teamId
                fragment.viewModel.getAllCompetitions(map)
            }
        }
    }

    /**
     * In this role target must be an EventListener, which serves every call.
     */
    override fun create(call: Call): EventListener =
        target as EventListener

    /**
     * Each call builds an SSE factory from target, which must be an OkHttpClient in this role. The
     * request and listener are passed through unchanged.
     */
    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource =
        EventSources.createFactory(target as OkHttpClient).newEventSource(request, listener)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as PlayerActivity
        // The view is inflated against the tab layout for its layout params but is not attached
        // (attachToRoot is false). Assigning it to tab.customView below puts it in the tab.
        val view = activity.layoutInflater.inflate(
            R.layout.tab_layout_match_detail,
            activity.binding.tabLayout,
            false
        )
        val title = view.findViewById<View>(R.id.txtTitle) as TextView
        val fragments = activity.fragments
        // Only the first three tabs get a title, chosen by the fragment shown in them.
        when (position) {
            // The title depends on the fragment type, not on the position. For example, a
            // PlayerContestFragment at position 1 gets the match title, and any type other than
            // summary or contest gets the statistics title. fragments must hold an entry for each
            // of these positions. Tabs from position 3 on keep the layout's own text.
            0, 1, 2 ->
                when (fragments[position]) {
                    is PlayerSummaryFragment ->
                        title.text = activity.resources.getString(R.string.tab_title_general)
                    is PlayerContestFragment ->
                        title.text = activity.resources.getString(R.string.tab_title_match)
                    else ->
                        title.text = activity.resources.getString(R.string.tab_title_statistics)
                }
        }
        tab.customView = view
    }

    /**
     * Only RESULT_OK acts, and cancelled or other result codes are ignored in both branches.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            9 -> {
                val activity = target as AccountSafeActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // Mode 9 passes success on to whatever launched AccountSafeActivity and then
                    // closes it.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            else -> {
                // Every mode other than 9 expects a ProfileFragment.
                val fragment = target as ProfileFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // If the result has no data, no extras or no "points" key, the safe calls
                    // yield null and the label is set to empty text.
                    fragment._binding.tvCoin.text = result.data?.extras?.getString("points")
                }
            }
        }
    }
}
