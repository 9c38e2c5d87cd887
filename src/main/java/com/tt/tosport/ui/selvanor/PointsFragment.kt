/*
 * Shows the points table of one competition season in a list. onCreate reads the competition id,
 * type and season from the arguments that newInstance wrote. onCreateView starts two collector
 * coroutines, builds the standings adapter with a display type kept in ReviewStore, shows the
 * loading state and requests data. loadPoints asks the view model for league points or cup points,
 * depending on the type. Outside callers end the loading state through hideLoading; until then
 * initialLoaded stays false, and showLoading keeps scheduling the loading controller.
 */
package com.tt.tosport.ui.selvanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import app.basketball.knockout.FilterChangeListener
import app.basketball.knockout.SwipeRefreshToggler
import app.welberen.lazySelvaNorViewModel
import app.selvanor.leaguePointsRepeat
import app.selvanor.cupPointsRepeat
import app.network.ReviewStore
import loading.LoadingContentController
import app.ui.click.ClickDispatcher2

import com.tt.tosport.databinding.FragmentSelvaNorPointsBinding
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.SelvaNorViewModel

import kotlinx.coroutines.launch

import league.standings.LeagueStandings

import parcel.ComparisonHelper

import java.util.ArrayList
import java.util.HashMap

class PointsFragment : BaseFragment() {
    /**
     * Stays null until onCreateView builds it, so reading pointsAdapter before that throws a
     * NullPointerException.
     */
    private var adapter: LeagueStandings? = null
    companion object {
        /**
         * These keys are written by newInstance and read back in onCreate, so both sides must use
         * the same constants.
         */
        private const val ARG_LEAGUE_ID = "leagueId"
        private const val ARG_LEAGUE_NAME = "leagueName"
        private const val ARG_LEAGUE_TYPE = "leagueType"
        private const val ARG_SEASON = "season"
        @JvmStatic
        fun newInstance(leagueId: String, leagueName: String, leagueType: String, season: String): PointsFragment {
            val fragment = PointsFragment()
            val args = Bundle()
            args.putString(ARG_LEAGUE_ID, leagueId)
            args.putString(ARG_LEAGUE_NAME, leagueName)
            args.putString(ARG_LEAGUE_TYPE, leagueType)
            args.putString(ARG_SEASON, season)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * This is set only in onCreateView, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentSelvaNorPointsBinding
    private val binding: FragmentSelvaNorPointsBinding
        get() = _binding
    val viewModel: SelvaNorViewModel by lazySelvaNorViewModel()

    private var loadingController: LoadingContentController? = null
    /**
     * Once finishInitialLoad sets this to true, nothing here sets it back, so later showLoading
     * calls stop scheduling the controller.
     */
    private var initialLoaded: Boolean = false

    private fun showLoading() {
        ComparisonHelper.updateLoadingVisibility(binding.progressInitialLoading, true, initialLoaded)
        if (!initialLoaded) {
            loadingController?.scheduleUpdate()
        }
    }

    /**
     * The flag is set first so that the visibility helper already sees the loaded state when it
     * hides the progress bar.
     */
    private fun finishInitialLoad() {
        initialLoaded = true
        ComparisonHelper.updateLoadingVisibility(binding.progressInitialLoading, false, initialLoaded)
        loadingController?.cancelUpdate()
    }

    /** The standings adapter the tab's collectors and filters fill. */
    val pointsAdapter: LeagueStandings get() = adapter!!

    /** The season id of this tab's table. */
    val season: String get() = seasonId

    /**
     * Public alias of showLoading for code outside this fragment.
     */
    fun showProgress() = showLoading()

    fun hideLoading() = finishInitialLoad()

    /**
     * Each of these stays "" when the fragment has no arguments or a key is missing, and the
     * requests are then sent with empty ids.
     */
    private var competitionId: String = ""
    private var leagueType: String = ""
    private var seasonId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            competitionId = it.getString(ARG_LEAGUE_ID, "")
            val leagueName = it.getString(ARG_LEAGUE_NAME, "")
            leagueType = it.getString(ARG_LEAGUE_TYPE, "")
            seasonId = it.getString(ARG_SEASON, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSelvaNorPointsBinding.inflate(inflater, container, false)
        // The controller must exist before showLoading below, which calls scheduleUpdate on it.
        loadingController = LoadingContentController(binding.loadingContent, binding.progressInitialLoading)
        
        lifecycleScope.launch { leaguePointsRepeat() }
        lifecycleScope.launch { cupPointsRepeat() }
        val reviewStore = ReviewStore.getInstance(requireContext())
        // The value saved under "pointDataType" picks the adapter's display type. The adapter
        // starts with an empty list that later results fill.
        val spType = reviewStore.get("pointDataType")
        adapter = LeagueStandings(spType, ArrayList())
        binding.rcPoints.adapter = adapter
        // The adapter is attached before loadPoints, so the list view exists before any results
        // arrive.
        showLoading()
        loadPoints()
        // Pulling to refresh does not call loadPoints. It only stops the spinner after 1500 ms.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.postDelayed({
                binding.refreshLayout.isRefreshing = false // 停止刷新动画
            }, 1500)
        }
        // The refresh toggler is registered only when the host is a SelvaNorActivity.
        if (activity is SelvaNorActivity) {
            (activity as SelvaNorActivity).tabFragments.add(SwipeRefreshToggler(this, 5))
        }
        binding.rgSelectTeam.setOnCheckedChangeListener(FilterChangeListener(this, 4))
        binding.btnChangeData.setOnClickListener(ClickDispatcher2(this, 21))
        return binding.root
    }

    /**
     * The type check is exact and case sensitive. Only "LEAGUE" requests league points; any other
     * value, such as "league" or "", requests cup points.
     */
    fun loadPoints(){
        val options = HashMap<String, String>()
        options["competitionId"] = competitionId
        options["seasonId"] = seasonId
        if(leagueType == "LEAGUE"){
            viewModel.getLeaguePoints(options)
        }else{
            viewModel.getLeagueCupPoints(options)
        }
    }

    /**
     * The pending update is cancelled before the controller is dropped. After that, the ?. calls
     * in showLoading and finishInitialLoad skip it.
     */
    override fun onDestroyView() {
        loadingController?.cancelUpdate()
        loadingController = null
        super.onDestroyView()
    }
}
