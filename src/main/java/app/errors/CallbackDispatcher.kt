/*
 * Routes several Android, Material, Firebase and AndroidX callbacks into one class, where the
 * integer kind picks a branch and target is cast to the screen or binding that branch expects. One
 * instance serves one callback role, so the kind passed at construction must match both the
 * interface it is registered under and the runtime type of target, or the cast throws
 * ClassCastException. Fragment results, activity results, pull-to-refresh gestures and
 * swipe-gesture checks go through a when on kind. Tab configuration and the task continuation
 * ignore kind entirely.
 */
package app.errors

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.points.PointsAdapterRefresher
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentExpertProfileBinding
import com.tt.tosport.databinding.FragmentWelbeRenMarketplaceBinding
import com.tt.tosport.databinding.FragmentMatchFollowPlansBinding
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.SplashActivity
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerSummaryFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import com.tt.tosport.ui.player.PlayerContestFragment
import com.tt.tosport.ui.user.EmailVerifyActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnChildScrollUpCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import java.util.HashMap

/**
 * Shared implementation of several callback interfaces; [kind] selects which behaviour
 * is applied to [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : ActivityResultCallback<Any?>, OnChildScrollUpCallback, Continuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy, OnRefreshListener, FragmentResultListener {

    /**
     * Kind 17 selects the marketplace fragment; every other kind is treated as the follow-plans
     * fragment, so an unexpected kind fails at the cast rather than being ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            17 -> {
                val fragment = target as WelbeRenMarketplaceFragment
                // Below STARTED the refresh is simply skipped, not queued, so a result arriving
                // while the fragment is stopped causes no reload from here.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.viewModel.refresh()
                }
            }
            else -> {
                val fragment = target as MatchFollowPlansFragment
                // This branch uses the same STARTED check as above.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    fragment.viewModel.refresh()
                }
            }
        }
    }

    /**
     * Kinds 0, 1 and 5 are explicit; any other kind assumes an ActivityResult for the first-launch
     * league screen.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                val activity: Activity = target as EmailVerifyActivity
                // Only RESULT_OK propagates: the verify screen passes OK to its own caller and
                // closes, while a cancel leaves it open.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            1 -> {
                val activityResult = result as ActivityResult
                val activity = target as MultipleLoginActivity
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // An empty map is passed, so the bet info request carries no parameters.
                    activity.globalBetViewModel.getMatchBetInfo(HashMap<String, Any>())
                    // With isReload set, MainActivity is started with NEW_TASK and CLEAR_TASK,
                    // which clears the existing task before the login screen records its result.
                    if (activity.isReload) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(intent)
                    }
                    val intent = Intent()
                    intent.putExtra("isLogin", true)
                    // setResult runs before finish so the caller receives RESULT_OK with isLogin
                    // set to true in its extras.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            5 -> {
                // Kind 5 expects a Boolean result; the cast throws if anything else arrives, but
                // the value itself does not affect the call below.
                result as Boolean
                val activity = target as SplashActivity
                activity.initAdvertising()
            }
            else -> {
                val activityResult = result as ActivityResult
                val activity = target as FirstLaunchLeagueActivity
                activityResult.data?.getStringExtra("key")
                // Any result other than RESULT_CANCELED continues the launch, so RESULT_OK (-1)
                // and RESULT_FIRST_USER (1) both proceed, while 0 stops here.
                if (activityResult.resultCode != Activity.RESULT_CANCELED) {
                    activity.continueLaunch()
                }
            }
        }
    }

    /**
     * SwipeRefreshLayout starts a refresh gesture only when this returns false. Each branch checks
     * the rvPlans list of a different binding rather than the child argument.
     */
    override fun canChildScrollUp(layout: SwipeRefreshLayout, child: View?): Boolean {
        return when (kind) {
            16 -> {
                val binding = target as FragmentExpertProfileBinding
                val recyclerView = binding.rvPlans
                // A direction of -1 asks whether the list can still scroll upward; true means it
                // is not at the top, so the pull gesture scrolls the list instead of refreshing.
                recyclerView.canScrollVertically(-1)
            }
            18 -> {
                val binding = target as FragmentWelbeRenMarketplaceBinding
                val recyclerView = binding.rvPlans
                recyclerView.canScrollVertically(-1)
            }
            else -> {
                val binding = target as FragmentMatchFollowPlansBinding
                val recyclerView = binding.rvPlans
                recyclerView.canScrollVertically(-1)
            }
        }
    }

    /**
     * Most branches first clear the spinner with setRefreshing(false) and then reload; kind 7 only
     * clears the spinner and loads nothing.
     */
    override fun onRefresh() {
        when (kind) {
            3 -> {
                val activity = target as MyPointsActivity
                // PointsAdapterRefresher is passed as the coroutine block, so it runs inside the
                // activity's lifecycleScope and is cancelled when that scope ends.
                activity.lifecycleScope.launch(block = PointsAdapterRefresher(activity))
            }
            6 -> {
                val fragment = target as LeaguePointsFragment
                fragment.loadPoints()
            }
            7 -> {
                val fragment = target as LeagueSummaryFragment
                fragment.binding.refreshLayout.setRefreshing(false)
            }
            9 -> {
                val fragment = target as BallDataFragment
                fragment.binding.refreshLayout.setRefreshing(false)
                // The flag is set before loadData so it is already true while that load runs.
                fragment.pendingRefresh = true
                fragment.loadData()
            }
            10 -> {
                val fragment = target as BallMatchStatusFragment
                // The binding must be non-null here; the !! throws a NullPointerException if the
                // fragment's view has been destroyed.
                fragment.binding!!.refreshLayout.setRefreshing(false)
                fragment.loadEvents()
            }
            12 -> {
                val fragment = target as BBPlayerStatisticsFragment
                fragment._binding.refreshLayout.setRefreshing(false)
                val map = HashMap<String, String>()
                // The statistics and team requests are keyed by a single id in the map: playerId
                // for kind 12, and teamId for kind 13 and the else branch.
                map.put("playerId", fragment.playerId)
                fragment.viewModel.getAllCompetitions(map)
            }
            13 -> {
                val fragment = target as BBTeamPointsFragment
                fragment._binding.refreshLayout.setRefreshing(false)
                val map = HashMap<String, String>()
                map.put("teamId", fragment.teamId)
                fragment.viewModel.getAllCompetitions(map)
            }
            else -> {
                val fragment = target as BBTeamStatisticsFragment
                fragment.binding.refreshLayout.setRefreshing(false)
                val map = HashMap<String, String>()
                map.put("teamId", fragment.teamId)
                fragment.viewModel.getAllCompetitionsTj(map)
            }
        }
    }

    /**
     * Each tab gets a freshly inflated custom view whose title depends on the type of the fragment
     * at the same index in competitionList.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as BBPlayerActivity
        // Passing the tab layout as parent with attachToRoot false supplies layout parameters
        // without adding the view, since setCustomView attaches it.
        val inflate = activity.layoutInflater.inflate(
            R.layout.tab_layout_match_detail,
            activity.binding().tabLayout,
            false
        )
        val view: View = inflate.findViewById(R.id.txtTitle)
        val textView = view as TextView
        val list: List<Any?> = activity.competitionList
        // Only positions 0, 1 and 2 are handled; for any higher position the title text is left as
        // inflated. For example, with [PlayerContestFragment, BBPlayerSummaryFragment], position 0
        // gets the match title and position 1 gets the general title.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    if (list[2] is BBPlayerSummaryFragment) {
                        textView.setText(activity.resources.getString(R.string.tab_title_general))
                    } else if (list[2] is PlayerContestFragment) {
                        textView.setText(activity.resources.getString(R.string.tab_title_match))
                    } else {
                        // Any entry that is neither a summary nor a contest fragment falls back to
                        // the statistics title.
                        textView.setText(activity.resources.getString(R.string.tab_title_statistics))
                    }
                }
            } else if (list[1] is BBPlayerSummaryFragment) {
                textView.setText(activity.resources.getString(R.string.tab_title_general))
            } else if (list[1] is PlayerContestFragment) {
                textView.setText(activity.resources.getString(R.string.tab_title_match))
            } else {
                textView.setText(activity.resources.getString(R.string.tab_title_statistics))
            }
        } else if (list[0] is BBPlayerSummaryFragment) {
            textView.setText(activity.resources.getString(R.string.tab_title_general))
        } else if (list[0] is PlayerContestFragment) {
            textView.setText(activity.resources.getString(R.string.tab_title_match))
        } else {
            textView.setText(activity.resources.getString(R.string.tab_title_statistics))
        }
        tab.setCustomView(inflate)
    }

    /**
     * The incoming task's result is never read; the continuation always returns the messaging
     * token Task, so callers chain on token retrieval regardless of what the previous task
     * produced.
     */
    override fun then(task: Task<Any?>): Any? {
        val messaging = target as FirebaseMessaging
        return messaging.token
    }
}
