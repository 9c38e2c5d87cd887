/*
 * Lists a league's teams for one season in a ranked RecyclerView. newInstance puts the league id
 * and season into arguments, and onAttach reads them back. onCreateView then builds the adapter
 * over the fragment's own teams list and starts a lifecycle collector. It also shows the initial
 * progress indicator and asks the view model for the team list using those two values. Changes in
 * the radio group are handed to a FilterChangeListener.
 */
package com.tt.tosport.ui.basketball.selvanor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentLeagueTeamBinding
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.SelvaNorViewModel
import views.setProgressVisible
import com.tt.tosport.response.LeagueInfoResponse
import app.basketball.knockout.FilterChangeListener
import app.basketball.knockout.collectLeagueTeamLifecycle
import app.knockout.TeamRankAdapter
import app.welberen.lazySelvaNorViewModel
import kotlinx.coroutines.launch
import java.util.HashMap

class LeagueTeamFragment : BaseFragment() {
    lateinit var _binding: FragmentLeagueTeamBinding
    private val binding get() = _binding
    var leagueId = ""
    var season = ""
    val viewModel by lazySelvaNorViewModel()
    /**
     * Starts false and is passed to setProgressVisible alongside the show flag.
     */
    var loaded = false
    /**
     * The adapter is built over this same list instance, so changes to it are what the rows
     * display.
     */
    val teams = arrayListOf<LeagueInfoResponse.TeamListResult>()
    lateinit var leagueTeamAdapter: TeamRankAdapter

    companion object {
        @JvmStatic
        fun newInstance(leagueId: String, season: String) = LeagueTeamFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("leagueId", leagueId)
                    putString("season",season)
                }
            }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach, which runs before onCreateView uses leagueId and season; missing keys
        // leave both empty.
        arguments?.let {
            it.getString("teamId", "")
            leagueId = it.getString("leagueId", "")
            season = it.getString("season","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLeagueTeamBinding.inflate(inflater, container, false)
        binding.tvRank.text = "#    ${getString(R.string.s_score_shooter_team)}"
        leagueTeamAdapter = TeamRankAdapter(teams, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = leagueTeamAdapter

        lifecycleScope.launch { collectLeagueTeamLifecycle() }

        binding.progressInitialLoading.setProgressVisible(true, loaded)
        // 撈取數據
        val params = HashMap<String, String>()
            .apply {
                // The league id is sent under the key competitionId, not leagueId.
                put("seasonId", season)
                put("competitionId", leagueId)
            }
        viewModel.leagueTeamList(params)
        binding.rgSelectTeam.setOnCheckedChangeListener(FilterChangeListener(this, 1))
        return binding.root
    }
}
