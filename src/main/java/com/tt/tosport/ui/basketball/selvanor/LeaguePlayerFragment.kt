/*
 * Shows the player ranking of one league season. onAttach reads the season and competition ids
 * from the arguments. onCreateView builds the adapter over the players list, starts collecting
 * viewModel.leaguePlayer, shows the loading indicator and requests the list. A success event
 * parses the JSON body, replaces the contents of players in place and refreshes the adapter; an
 * error event shows a toast. The radio group passes each picked statistic to a
 * FilterChangeListener.
 */
package com.tt.tosport.ui.basketball.selvanor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentLeaguePlayerBinding
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.SelvaNorViewModel
import app.basketball.knockout.FilterChangeListener
import app.knockout.PlayerRankAdapter
import kotlinx.coroutines.launch
import parcel.ComparisonHelper

/**
 * Player ranking for one league season, sorted by the statistic picked above it.
 */
class LeaguePlayerFragment : BaseFragment() {
    /**
     * Becomes true after the first successful load; setProgressVisibility receives it together
     * with the show flag.
     */
    private var initialLoaded = false

    lateinit var _binding: FragmentLeaguePlayerBinding
    lateinit var leaguePlayerAdapter: PlayerRankAdapter
    private val viewModel: SelvaNorViewModel by activityViewModels()
    var leagueId = ""
    var season = ""
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced; a new
     * list would not reach the adapter.
     */
    private val players = arrayListOf<PlayerDetail.BBResult>()

    companion object {
        @JvmStatic
        fun newInstance(leagueId: String, season: String): LeaguePlayerFragment {
            val fragment = LeaguePlayerFragment()
            val args = Bundle().apply {
                putString("leagueId", leagueId)
                putString("season", season)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments leave leagueId and season as empty strings, and those are then sent as
        // request parameters.
        arguments?.let {
            it.getString("teamId", "")
            this.leagueId = it.getString("leagueId", "")
            this.season = it.getString("season", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeaguePlayerBinding.inflate(inflater, container, false)
        _binding.tvRank.text = "#    ${getString(R.string.s_score_shooter_player)}"
        leaguePlayerAdapter = PlayerRankAdapter(players, this)
        _binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        _binding.recyclerView.adapter = leaguePlayerAdapter

        initViewModel()
        // The indicator is shown before the request and hidden by the first success or by an
        // error.
        ComparisonHelper.setProgressVisibility(_binding.progressInitialLoading,true,initialLoaded)
        val params = HashMap<String, String>()
        params["seasonId"] = season
        params["competitionId"] = leagueId
        viewModel.leaguePlayerList(params)

        // A picked statistic (the buttons are matched by their labels) re-sorts the list.
        _binding.rgSelectTeam.setOnCheckedChangeListener(FilterChangeListener(this, 0))


        return _binding.root
    }

    private fun initViewModel() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is resumed; it is cancelled on pause and
            // started again on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.leaguePlayer.collect { result ->
                    if (result is Event.SuccessEvent) {
                        initialLoaded = true
                        ComparisonHelper.setProgressVisibility(_binding.progressInitialLoading,false,initialLoaded)
                        // The response body is re-read as a typed player list
                        val typeLeagues = object : TypeToken<ArrayList<PlayerDetail.BBResult>>() {}.type
                        val list: ArrayList<PlayerDetail.BBResult> =
                            Gson().fromJson(result.result, typeLeagues) ?: arrayListOf()
                        players.clear()
                        _binding.noData.isVisible = list.isEmpty()
                        players.addAll(list)
                        leaguePlayerAdapter.notifyDataSetChanged()
                    } else if (result is Event.ErrorEvent) {
                        Toast.makeText(requireContext(), result.error, Toast.LENGTH_SHORT).show()
                        // An error hides the indicator with the loaded flag forced to true,
                        // whatever initialLoaded holds.
                        ComparisonHelper.setProgressVisibility(_binding.progressInitialLoading,false,true)
                    }
                }
            }
        }
    }
}
