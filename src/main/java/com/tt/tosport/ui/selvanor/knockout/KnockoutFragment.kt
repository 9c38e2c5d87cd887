/*
 * Shows a league's knockout bracket as a horizontal ViewPager2 of rounds, with round tabs and a
 * stage label. onCreate reads the league and season ids from the arguments. onCreateView wires the
 * loading controller, the refresh and click handlers and the cupRoundIds observer, then requests
 * the bracket. When the view model publishes a stage and round ids, selectStage marks the matching
 * stage and round as selected. It then either selects an existing tab or fills the pager adapter
 * and scrolls to the selected round. loadKnockout clears cupRoundIds before each request, and
 * initialLoaded decides whether later loads schedule controller updates.
 */
package com.tt.tosport.ui.selvanor.knockout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.tt.tosport.ui.selvanor.knockout.adapter.KnockoutPagerAdapter
import app.ui.callbacks.DispatchClickListener
import app.ui.callbacks.collectKnockoutWhenStarted
import app.ui.callbacks.KnockoutTabHandler
import app.ui.callbacks.StageTabSelectionListener
import com.google.android.material.tabs.TabLayoutMediator
import com.tt.tosport.databinding.FragmentSelvaNorKnockoutBinding
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.launch
import app.basketball.knockout.SwipeRefreshToggler
import loading.LoadingContentController
import app.welberen.lazySelvaNorViewModel
import viewutils.setLoadingVisibility

class KnockoutFragment : Fragment() {

    /**
     * Assigned in onCreateView; every method that touches views needs it set first.
     */
    lateinit var _binding: FragmentSelvaNorKnockoutBinding
    val viewModel: SelvaNorViewModel by lazySelvaNorViewModel()

    /**
     * Empty when the argument is absent, and then sent as-is as the competitionId query value.
     */
    var leagueId: String = ""
    var seasonId: String = ""
    /**
     * Stays false until the first hideLoading call; while it is false, showLoading also schedules
     * controller updates.
     */
    var initialLoaded = false
    /**
     * Null until the first selectStage call that has rounds; after that the same adapter is
     * refilled rather than replaced.
     */
    var adapter: KnockoutPagerAdapter? = null
    var loadingController: LoadingContentController? = null

    companion object {
        @JvmStatic
        fun newInstance(
            leagueId: String,
            leagueName: String,
            season: String,
            seasonId: String
        ): KnockoutFragment {
            val fragment = KnockoutFragment()
            val args = Bundle().apply {
                putString("leagueId", leagueId)
                putString("leagueName", leagueName)
                putString("season", season)
                putString("seasonId", seasonId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A single instance, so selectStage can remove it and add it again without stacking duplicate
     * listeners.
     */
    val tabListener = StageTabSelectionListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            leagueId = it.getString("leagueId", "")
            it.getString("leagueName", "")
            it.getString("season", "")
            seasonId = it.getString("seasonId", "")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelvaNorKnockoutBinding.inflate(inflater, container, false)
        loadingController = LoadingContentController(
            _binding.loadingContent,
            _binding.progressInitialLoading
        )

        // Acts only once stages are loaded and the value is non-null; the pair's first part
        // supplies the stage id and its second part the target round ids.
        viewModel.cupRoundIds.observe(viewLifecycleOwner) {
            val stages = viewModel.stages
            if (stages.isNotEmpty() && it != null) {
                val stageId = it.first.stageId
                val roundIds = it.second.toMutableList()
                selectStage(stageId, roundIds)
            }
        }

        lifecycleScope.launch { collectKnockoutWhenStarted() }

        showLoading()
        loadKnockout()

        _binding.refreshLayout.setOnRefreshListener(KnockoutTabHandler(this))
        val fragment = activity
        if (fragment is SelvaNorActivity) {
            // This registers only when the host is a SelvaNorActivity; under other hosts the
            // toggler is not added.
            fragment.tabFragments.add(SwipeRefreshToggler(this@KnockoutFragment, 8))
        }

        _binding.txtMatchRound.setOnClickListener(DispatchClickListener(this, 0))

        return _binding.root
    }


    fun selectStage(stageId: String?, roundIds: MutableList<String>?) {
        // Each stage's flag is rewritten, so at most the stages sharing the found stage's id stay
        // selected.
        val selectedStage = viewModel.stages.find { it.stageId == stageId }
        viewModel.stages.onEach {
            it.isSelected = it.stageId == selectedStage?.stageId
        }

        val stageRounds = selectedStage?.roundInfos ?: mutableListOf()
        // Tabs are shown only if at least one round has a non-blank name.
        val isShowTab = stageRounds.any { !it.name.orEmpty().trim().isNullOrEmpty() }

        var currentRound: LeagueKnockoutResponse.RoundInfo? = null
        var currentPosition = -1
        if (roundIds != null) {
            val stage = viewModel.stages.find { it.stageId == stageId }
            val rounds = stage?.roundInfos
            if (stage != null && rounds != null) {
                // The loop does not break, so the last matching round wins; for example, if rounds
                // 0 and 2 both contain a target match, currentPosition ends at 2.
                for ((eachIndex, eachRound) in rounds.withIndex()) {
                    // A round matches if any match's cupRoundId, or its away leg's cupRoundId, is
                    // among the target ids.
                    if (eachRound.matches.any {
                            roundIds.contains(it.cupRoundId) || roundIds.contains(
                                it.cupAwayMatch?.cupRoundId
                            )
                        }) {
                        currentPosition = eachIndex
                        currentRound = eachRound
                    }
                }
            }

            // If no round matched, the rounds keep their previous selection flags.
            if (currentRound != null) {
                stage?.roundInfos?.onEach {
                    it.isSelected = currentRound == it
                }
            }
        } else {
            // With no target ids, the first round is selected by default.
            for ((eachIndex, eachRound) in stageRounds.withIndex()) {
                eachRound.isSelected = eachIndex == 0
            }
        }

        if (stageRounds.isNotEmpty()) {
            // When a target round is found among the rounds the pager already shows, only its tab
            // is selected and the pager adapter is not rebuilt. Otherwise the adapter is created or
            // refilled, and the view scrolls to the selected round.
            if (!roundIds.isNullOrEmpty() && currentRound != null && currentPosition >= 0 &&
                adapter != null && adapter?.rounds === stageRounds
            ) {
                // This path needs the adapter to hold this exact list instance (===), so equal
                // rounds from a new response take the rebuild path instead.
                _binding.rvTabs.getTabAt(currentPosition)?.select()
            } else {
                if (adapter == null) {
                    adapter = KnockoutPagerAdapter(this@KnockoutFragment).apply {
                        rounds = stageRounds
                    }
                    _binding.vpKnockout.adapter = adapter
                } else {
                    adapter?.apply {
                        rounds = stageRounds
                        notifyDataSetChanged()
                    }
                }

                // A new mediator regenerates the tabs from the pager pages on every rebuild, and
                // KnockoutTabHandler configures each tab.
                TabLayoutMediator(
                    _binding.rvTabs,
                    _binding.vpKnockout,
                    KnockoutTabHandler(this@KnockoutFragment)
                ).attach()
                // Removing before adding keeps exactly one registration across repeated rebuilds.
                _binding.rvTabs.removeOnTabSelectedListener(tabListener)
                _binding.rvTabs.addOnTabSelectedListener(tabListener)

                _binding.vpKnockout.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                _binding.vpKnockout.setUserInputEnabled(true)

                autoScrollToCurrentRound()
            }
            _binding.txtMatchRound.text = selectedStage?.name ?: ""
            _binding.txtMatchRound.isVisible = true
            _binding.noData.isVisible = false
            _binding.vpKnockout.isVisible = true
            _binding.rvTabs.isVisible = isShowTab
        } else {
            _binding.noData.isVisible = true
            _binding.rvTabs.isVisible = false
            _binding.vpKnockout.isVisible = false
        }
    }

    /** The league view model, under the name the knockout helpers use. */
    val selvaNorViewModel: SelvaNorViewModel get() = viewModel

    /** The rounds the pager shows. */
    val result: KnockoutPagerAdapter? get() = adapter

    /**
     * Another name for hideLoading; it also sets initialLoaded.
     */
    fun dismissLoading() = hideLoading()

    /** Pull to refresh: the bracket again. */
    fun reloadData() = loadKnockout()

    fun loadKnockout() {
        // Cleared first so the observer skips stale targets until the new response publishes fresh
        // round ids.
        viewModel.cupRoundIds.value = null
        val queryMap = hashMapOf<String, String>()
        queryMap["competitionId"] = leagueId
        queryMap["seasonId"] = seasonId
        viewModel.getLeagueKnockout(queryMap)
    }

    fun showLoading() {
        setLoadingVisibility(_binding.progressInitialLoading, true, initialLoaded)
        if (!initialLoaded) {
            loadingController?.scheduleUpdate()
        }
    }

    // 首次加载完成后隐藏加载进度
    fun hideLoading() {
        // This is set before the visibility call, so that call and later showLoading calls see the
        // loaded state.
        initialLoaded = true
        setLoadingVisibility(_binding.progressInitialLoading, false, initialLoaded)
        loadingController?.cancelUpdate()
    }


    private fun autoScrollToCurrentRound() {
        // 找到当前选中round的位置
        val currentSelectedRoundIndex =
            adapter?.rounds?.let { rounds -> rounds.indexOf(rounds.find { it.isSelected }) } ?: 0
        if (currentSelectedRoundIndex >= 0) {
            _binding.vpKnockout.setCurrentItem(currentSelectedRoundIndex)
        }
    }

    override fun onDestroyView() {
        // Pending updates are cancelled and the controller is dropped, because it holds views from
        // the binding being destroyed.
        loadingController?.cancelUpdate()
        loadingController = null
        super.onDestroyView()
    }


}
