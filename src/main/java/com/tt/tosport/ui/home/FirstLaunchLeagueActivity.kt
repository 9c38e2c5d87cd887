/*
 * Runs the first onboarding step: a bookmark list shows one of two league lists, and tab, button
 * and bookmark events reach kind-numbered handler objects that call back into this activity's
 * public members. The league answer is kept in leagueResult and the tab choice in
 * isSecondTabSelected, and refreshTabContent rebuilds the shared leagues list from both. onCreate
 * creates progressDialog before the league load starts, because the load's completion dismisses
 * it.
 */
package com.tt.tosport.ui.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.collect.FavoriteAdapter
import app.debugtools.ResponseDispatcher
import app.errors.CallbackDispatcher
import app.errors.DismissProgressDialogJob
import app.home.BookmarkEventCollector
import app.home.BookmarkToggleHandler
import app.home.FirstLaunchLeagueClickListener
import app.home.FirstLaunchLeagueErrorHandler
import app.home.FirstLaunchLeagueTabListener
import app.home.LeagueResultCollector
import app.home.collectLeagueInit
import app.home.travellerCancelCollect
import app.network.ProgressDialogFactory
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityFirstLaunchBinding
import com.tt.tosport.response.TravellerCollectResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.FirstLaunchViewModel
import com.tt.tosport.viewmodel.MainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter

/**
 * Onboarding, step 1 of 2, for a guest on a new device: bookmark leagues from the recommended or
 * the local tab, go on to the teams (step 2) or skip; either way the main screen follows.
 */
class FirstLaunchLeagueActivity : BaseActivity() {

    companion object {
        /** Shows the leagues of the selected tab: recommended (first) or local (second). */
        fun refreshTabContent(activity: FirstLaunchLeagueActivity) {
            val result = activity.leagueResult
            // Cleared first, so a null result or a null list for the tab leaves the list empty
            // rather than showing the other tab's leagues.
            activity.leagues.clear()
            (if (activity.isSecondTabSelected) result?.localList else result?.recommendList)
                ?.let { activity.leagues.addAll(it) }
            // leagues is the very list the adapter was built with, so a full notify is all the
            // adapter needs.
            activity.favoriteAdapter.notifyDataSetChanged()
        }

        /** A new league result arrived. */
        fun updateLeagueList(activity: FirstLaunchLeagueActivity) = refreshTabContent(activity)
    }

    /**
     * Built on first access, in setContentView in onCreate, by the function object
     * ResponseDispatcher kind 22, cast to the binding factory type.
     */
    val binding: ActivityFirstLaunchBinding by lazy(ResponseDispatcher(this, 22) as () -> ActivityFirstLaunchBinding)

    val viewModel: FirstLaunchViewModel by viewModels()

    /** Runs the update check of the first launch. */
    val scheduleViewModel: MainModel by viewModels()

    /** The day format of the stored `app_update_date`. */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Assigned at the start of onCreate; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog

    var leagueResult: TravellerCollectResponse.LeagueResult? = null

    /**
     * false means the recommended tab, which is added first.
     */
    var isSecondTabSelected = false

    /** The second tab lists the local leagues. */
    val isLocalSection: Boolean get() = isSecondTabSelected

    /**
     * Handed to favoriteAdapter and then only changed in place, never replaced.
     */
    private val leagues = ArrayList<TravellerCollectResponse.TravellerCollect>()

    /**
     * Mode 1 here and 2 on the team step; the toggle handler receives a row's league, this adapter
     * and an index.
     */
    val favoriteAdapter = FavoriteAdapter(
        1, leagues,
        BookmarkToggleHandler(this) as (TravellerCollectResponse.TravellerCollect, FavoriteAdapter, Int) -> Unit
    )

    /** The team step; a result other than RESULT_CANCELED ends the onboarding. */
    val jumpTeamResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 2) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Only a lost connection acts, and each loss starts another NoNetworkActivity; reconnecting
     * does nothing here.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access of binding, which inflates the layout.
        setContentView(binding.root)
        progressDialog = ProgressDialogFactory.progressDialog(this)

        binding.title.setText(R.string.s_first_launch_league_title)
        // No back button, since this is the first step.
        binding.btnBack.visibility = View.GONE
        // A full first bar and an empty second bar mark step 1 of 2; the team step fills both.
        binding.pZdBar.progress = binding.pZdBar.max
        binding.pZdBar2.progress = 0
        // Both tabs are added while the tab bar stays hidden.
        binding.tbView.visibility = View.GONE
        // Index 0 is recommended and index 1 is local; refreshTabContent treats the second tab as
        // local.
        binding.tbView.addTab(binding.tbView.newTab().setText(R.string.s_first_launch_recommend))
        binding.tbView.addTab(binding.tbView.newTab().setText(R.string.s_first_launch_local))
        binding.tbView.addOnTabSelectedListener(FirstLaunchLeagueTabListener(this))
        binding.rcView.layoutManager = LinearLayoutManager(this)
        binding.rcView.adapter = favoriteAdapter

        // One listener class told apart by kind: 0 skip, 1 search, 2 next.
        binding.btnJump.setOnClickListener(FirstLaunchLeagueClickListener(this, 0))
        binding.btnSerach.setOnClickListener(FirstLaunchLeagueClickListener(this, 1))
        binding.btnNext.setOnClickListener(FirstLaunchLeagueClickListener(this, 2))

        // Shown before the load. onCompletion below dismisses it whether the flow ends normally,
        // after an error handled by catch, or by cancellation.
        progressDialog.show()
        lifecycleScope.launch {
            // flowOn moves only the fetch to the IO dispatcher; catch, onCompletion and the
            // collector run in lifecycleScope on the main thread.
            viewModel.fetchBookmarkList()
                .flowOn(Dispatchers.IO)
                .catch(FirstLaunchLeagueErrorHandler(this@FirstLaunchLeagueActivity, null, 1) as suspend FlowCollector<Map<String, String>>.(Throwable) -> Unit)
                .onCompletion { DismissProgressDialogJob(9, this@FirstLaunchLeagueActivity).dismissProgressDialog() }
                .collect(LeagueResultCollector(this@FirstLaunchLeagueActivity))
        }
        // Each collection runs in its own coroutine so none blocks the others, and all of them end
        // when the activity is destroyed.
        lifecycleScope.launch {
            // Only Event emissions reach BookmarkEventCollector; anything else on
            // travellerCollectFlow is dropped.
            viewModel.travellerCollectFlow.filterIsInstance<Event>()
                .collect(BookmarkEventCollector(this@FirstLaunchLeagueActivity))
        }
        lifecycleScope.launch { travellerCancelCollect(this@FirstLaunchLeagueActivity) }
        lifecycleScope.launch { collectLeagueInit(this@FirstLaunchLeagueActivity) }
    }

    /** Ends the onboarding: the main screen replaces this one. */
    fun goNext() {
        // finish removes this screen so back from the main screen does not return to this step.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** The team step ended with its next or skip button. */
    fun continueLaunch() = goNext()
}
