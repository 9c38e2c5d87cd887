/*
 * Shows the points table of one league or cup season. onCreate reads the arguments. onCreateView
 * starts two collectors, builds a LeaguePointsAdapter for the stored data type and calls
 * loadPoints, which picks the league or the cup request by leagueType. Pull-to-refresh, a season
 * change in BBSelvaNorActivity and a new data type from the dialog all call loadPoints again. The
 * results come back through the collectors, which are given this fragment.
 */
package com.tt.tosport.ui.basketball.selvanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.teamdetail.adapters.LeaguePointsAdapter
import com.tt.tosport.databinding.FragmentBbLeaguePointsBinding
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.launch
import app.basketball.knockout.LeaguePointsFlowCollector
import app.basketball.knockout.collectLeaguePointsLifecycle
import app.network.ReviewStore
import parcel.ComparisonHelper

class LeaguePointsFragment(): BaseFragment() {

    private var initialLoaded = false

    lateinit var _binding: FragmentBbLeaguePointsBinding
    private lateinit var adapter: LeaguePointsAdapter
    /**
     * Read-only view of the current adapter; the data-type dialog replaces the adapter, so callers
     * should read this each time instead of keeping the value.
     */
    val pointsAdapter: LeaguePointsAdapter get() = adapter
    var leagueId:String = ""
    private var leagueType:String = ""
    private var season:String = ""
    val seasonId: String get() = season

    val viewModel: SelvaNorViewModel by activityViewModels()

    companion object {

        @JvmStatic
        fun newInstance(leagueId:String,leagueType:String,season:String): LeaguePointsFragment {
            val fragment = LeaguePointsFragment()
            val args = bundleOf(
                "leagueId" to leagueId,
                "leagueType" to leagueType

            )
            args.putString("season", season)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(b : Bundle?)
    {
        super.onCreate(b)
        arguments?.let {
            this.leagueId = it.getString("leagueId","")
            this.leagueType = it.getString("leagueType","")
            this.season = it.getString("season","")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBbLeaguePointsBinding.inflate(inflater, container, false)

        // Both collectors are launched in the fragment's lifecycleScope; the second one runs only
        // while the fragment is started.
        lifecycleScope.launch { collectLeaguePointsLifecycle() }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.leaguePoints.collect(LeaguePointsFlowCollector(this@LeaguePointsFragment)) } }

        // The last data type picked in the dialog, stored under "pointDataType"; the adapter takes
        // it only at construction.
        val pointDataType = ReviewStore.getInstance(requireContext()).get("pointDataType")
        adapter = LeaguePointsAdapter(pointDataType)
        _binding.rcPoints.adapter = adapter
        showInitialLoading()
        loadPoints()
        _binding.refreshLayout.setOnRefreshListener {
            loadPoints()
        }
        // A season change in BBSelvaNorActivity reloads the points. Other hosts get no such
        // reload.
        if (activity is BBSelvaNorActivity) {
            (activity as BBSelvaNorActivity).pageRefreshListeners.add { loadPoints() }
        }
        _binding.btnChangeData.setOnClickListener {
            // The adapter gets its data type only at construction, so a new choice is saved, a new
            // adapter is attached and the points are reloaded.
            PointDataTypeDialog(requireContext()) { selectedType ->
                ReviewStore.getInstance(requireContext()).put("pointDataType", selectedType)
                adapter = LeaguePointsAdapter(selectedType)
                _binding.rcPoints.adapter = adapter
                loadPoints()
            }.show()
        }
        return _binding.root
    }

    fun showLoading() = showInitialLoading()

    fun hideLoading() = hideInitialLoading()

    private fun hideInitialLoading() {
        // Marks the first load as done before hiding, so setProgressVisibility sees the loaded
        // state.
        initialLoaded = true
        ComparisonHelper.setProgressVisibility(_binding.progressInitialLoading,false,initialLoaded)
    }

    fun loadPoints() {
        val params = HashMap<String, String>()
        params["competitionId"] = leagueId
        params["seasonId"] = season
        // Only the exact value "LEAGUE" requests the league table; any other type requests cup
        // points.
        if (leagueType == "LEAGUE") {
            viewModel.getLeaguePoints(params)
        } else {
            viewModel.getLeagueCupPoints(params)
        }
    }

    private fun showInitialLoading() {
        ComparisonHelper.setProgressVisibility(_binding.progressInitialLoading,true,initialLoaded)
    }

}
