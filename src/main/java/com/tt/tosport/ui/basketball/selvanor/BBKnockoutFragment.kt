/*
 * Shows a basketball league's knockout bracket as one ViewPager2 page per round, with a tab for
 * each. newInstance puts league and season values into the arguments, and onCreate keeps the two
 * ids. onCreateView starts a collecting job, shows the initial progress and requests the data
 * through the shared view model. populateRounds builds the pager and tabs from the returned rounds
 * and can run again, replacing the previous adapter and tab mediator.
 */
package com.tt.tosport.ui.basketball.selvanor

import app.basketball.knockout.KnockoutCallbacks
import app.basketball.knockout.KnockoutLifecycleCollectJob
import app.basketball.knockout.SwipeRefreshToggler
import app.welberen.lazySelvaNorViewModel
import com.tt.tosport.ui.basketball.selvanor.adapter.BBKnockoutPagerAdapter
import app.ui.click.ClickDispatcher2
import parcel.ComparisonHelper.Companion.setProgressVisible
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.tt.tosport.databinding.FragmentSelvaNorKnockoutBinding
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.launch

class BBKnockoutFragment : Fragment() {

    val viewModel: SelvaNorViewModel by lazySelvaNorViewModel()

    lateinit var binding: FragmentSelvaNorKnockoutBinding
    var pagerAdapter: BBKnockoutPagerAdapter? = null
    var tabMediator: TabLayoutMediator? = null
    var progressShown = false

    var leagueId = ""
    var seasonId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // leagueName and season are read but not kept; only the two ids are used for the request.
        arguments?.let {
            leagueId = it.getString("leagueId", "")
            it.getString("leagueName", "")
            it.getString("season", "")
            seasonId = it.getString("seasonId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSelvaNorKnockoutBinding.inflate(inflater, container, false)
        // Runs in the fragment's lifecycleScope, so it lives until the fragment is destroyed
        // rather than ending with the view.
        lifecycleScope.launch { KnockoutLifecycleCollectJob(this@BBKnockoutFragment).collect() }
        setProgressVisible(binding.progressInitialLoading, true, progressShown)
        loadKnockout()
        // KnockoutCallbacks serves here as the refresh listener, and in populateRounds as the tab
        // configuration strategy.
        binding.refreshLayout.setOnRefreshListener(KnockoutCallbacks(this))
        (activity as? SelvaNorActivity)?.tabFragments?.add(SwipeRefreshToggler(this, 0))
        binding.txtMatchRound.setOnClickListener(ClickDispatcher2(this, 11))
        return binding.root
    }

    /**
     * cupRoundIds is cleared before the request so stale round ids do not remain. The request
     * sends the stored competitionId and seasonId, which may be empty strings when no arguments
     * were given.
     */
    fun loadKnockout() {
        viewModel.cupRoundIds.value = null
        val params = HashMap<String, String>()
        params["competitionId"] = leagueId
        params["seasonId"] = seasonId
        viewModel.getLeagueKnockout(params)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            leagueId: String, leagueName: String, season: String, seasonId: String,
        ): BBKnockoutFragment =
            BBKnockoutFragment().apply {
                arguments = bundleOf(
                    "leagueId" to leagueId,
                    "leagueName" to leagueName,
                    "season" to season,
                    "seasonId" to seasonId
                )
            }

        /**
         * For example, round A with matches [m1, null] and round B with [null] become just A with
         * [m1]. If no round remains, the old pager and tabs stay as they are.
         */
        fun populateRounds(fragment: BBKnockoutFragment, rounds: List<LeagueKnockoutResponse.RoundGroup>) {
            // Rounds keep only entries that carry a match; rounds left empty are dropped
            val cleaned = rounds.mapNotNull { round ->
                val matches = round.matchList.filter { it.match != null }
                if (matches.isNotEmpty()) round.copy(matchList = matches) else null
            }
            if (cleaned.isEmpty()) return

            // A new adapter is created on each call, and rounds is also assigned on it before it
            // is set on the pager.
            fragment.pagerAdapter = BBKnockoutPagerAdapter(fragment, cleaned)
                .also { it.rounds = cleaned }
                .also { fragment.binding.vpKnockout.adapter = it }

            // The old mediator is detached first, so only one mediator links the TabLayout to the
            // pager at a time.
            fragment.tabMediator?.detach()
            fragment.tabMediator = TabLayoutMediator(
                fragment.binding.rvTabs,
                fragment.binding.vpKnockout,
                KnockoutCallbacks(fragment)
            ).also { it.attach() }

            // Jumps to the first round without animation, whatever page was shown before.
            fragment.binding.vpKnockout.setCurrentItem(0, false)
        }

    }

}
