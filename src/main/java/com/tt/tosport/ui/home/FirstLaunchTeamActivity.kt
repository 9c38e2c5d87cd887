/*
 * Runs the second onboarding step with the same layout and list shape as the league step:
 * teamResult holds the team answer, secondTabSelected holds the tab choice, and refreshTabContent
 * rebuilds the shared teams list from both. The companion members are @JvmStatic and
 * secondTabSelected is a @JvmField, so handler objects reach them as static methods and a plain
 * field. The progress dialog is created in onCreate before the load coroutine starts.
 */
package com.tt.tosport.ui.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.collect.FavoriteAdapter
import app.debugtools.ResponseDispatcher
import app.home.BookmarkLoadJob
import app.home.FirstLaunchTeamClickListener
import app.home.FirstLaunchTeamTabListener
import app.home.TravellerCollectToggleLambda
import app.home.travellerCancelCollectFlowCollector
import app.home.travellerCollectFlowCollector
import app.network.ProgressDialogFactory
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityFirstLaunchBinding
import com.tt.tosport.response.TravellerCollectResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.FirstLaunchViewModel
import kotlinx.coroutines.launch

/**
 * Onboarding, step 2 of 2: bookmark teams from the recommended or the local tab. Next and skip
 * end the onboarding (a result other than RESULT_CANCELED), back returns to the leagues.
 */
class FirstLaunchTeamActivity : BaseActivity() {

    companion object {
        /** Shows the teams of the selected tab: recommended (first) or local (second). */
        @JvmStatic
        fun refreshTabContent(activity: FirstLaunchTeamActivity) {
            val result = activity.teamResult
            // Cleared first, so a null result or tab list shows an empty list.
            activity.teams.clear()
            (if (activity.secondTabSelected) result?.localList else result?.recommendList)
                ?.let { activity.teams.addAll(it) }
            // The adapter holds this same teams list, so notifying is enough.
            activity.favoriteAdapter.notifyDataSetChanged()
        }

        /**
         * Hands the message to handleErrorMessage with the activity as both receiver and first
         * argument.
         */
        @JvmStatic
        fun showError(activity: FirstLaunchTeamActivity, message: String) =
            activity.handleErrorMessage(activity, message)

        /** New bookmark lists arrived. */
        fun showCollectedItems(activity: FirstLaunchTeamActivity) = refreshTabContent(activity)
    }

    /**
     * Lazy: created on first access in onCreate by ResponseDispatcher kind 23, with the same
     * binding type as the league step.
     */
    val binding: ActivityFirstLaunchBinding by lazy(ResponseDispatcher(this, 23) as () -> ActivityFirstLaunchBinding)

    val viewModel: FirstLaunchViewModel by viewModels()

    lateinit var progressDialog: Dialog

    var leagueResult: TravellerCollectResponse.LeagueResult? = null

    var teamResult: TravellerCollectResponse.TeamResult? = null

    @JvmField
    var secondTabSelected = false

    /**
     * The one list instance given to favoriteAdapter; refreshTabContent only clears and refills
     * it.
     */
    private val teams = ArrayList<TravellerCollectResponse.TravellerCollect>()

    /**
     * Mode 2, where the league step uses 1.
     */
    val favoriteAdapter = FavoriteAdapter(2, teams, TravellerCollectToggleLambda(this))

    /**
     * Only a lost connection acts, and each loss opens NoNetworkActivity again.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        progressDialog = ProgressDialogFactory.progressDialog(this)

        binding.title.setText(R.string.s_first_launch_team_title)
        // Both bars full: step 2 of 2.
        binding.pZdBar.progress = binding.pZdBar.max
        binding.pZdBar2.progress = binding.pZdBar2.max
        // The tab bar starts hidden even though both tabs are added, recommended at index 0 and
        // local at index 1.
        binding.tbView.visibility = View.GONE
        binding.tbView.addTab(binding.tbView.newTab().setText(R.string.s_first_launch_recommend))
        binding.tbView.addTab(binding.tbView.newTab().setText(R.string.s_first_launch_local))
        binding.tbView.addOnTabSelectedListener(FirstLaunchTeamTabListener(this))
        binding.rcView.layoutManager = LinearLayoutManager(this)
        binding.rcView.adapter = favoriteAdapter

        // Kinds: 0 next, 1 search, 3 back, 4 skip. Unlike the league step, the back button keeps
        // the visibility the layout gives it.
        binding.btnNext.setOnClickListener(FirstLaunchTeamClickListener(this, 0))
        binding.btnSerach.setOnClickListener(FirstLaunchTeamClickListener(this, 1))
        binding.btnBack.setOnClickListener(FirstLaunchTeamClickListener(this, 3))
        binding.btnJump.setOnClickListener(FirstLaunchTeamClickListener(this, 4))

        // Shown before loading starts; this class never dismisses it itself.
        progressDialog.show()
        // Three coroutines, so the load and the two collections run side by side; all are
        // cancelled with the activity.
        lifecycleScope.launch { BookmarkLoadJob(this@FirstLaunchTeamActivity).load() }
        lifecycleScope.launch { travellerCollectFlowCollector(this@FirstLaunchTeamActivity) }
        lifecycleScope.launch { travellerCancelCollectFlowCollector(this@FirstLaunchTeamActivity) }
    }
}
