/*
 * Shows a team's squad. onAttach reads the team and season from the arguments. Each onCreateView
 * builds the list over players with TeamLineUpAdapter, starts TeamLineUpLifecycleCollector on the
 * lifecycle scope, and requests the line-up with the coach included. The same players list is
 * exposed as lineUpList.
 */
package com.tt.tosport.ui.teamdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tt.tosport.databinding.FragmentTeamdetailLineUpBinding
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.BaseFragment
import extensions.setVisibility
import app.welberen.lazyTeamDetailViewModel
import app.teamdetail3.TeamLineUpLifecycleCollector
import kotlinx.coroutines.launch
import app.teamdetail.TeamLineUpAdapter

class TeamLineUpFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(teamId: String, season: String) =
            TeamLineUpFragment().apply {
                val bundle = Bundle()
                bundle.putString("teamId", teamId)
                bundle.putString("season", season)
                arguments = bundle
            }
    }

    /**
     * Set only in onCreateView, so reading it before the view is created throws.
     */
    lateinit var _binding: FragmentTeamdetailLineUpBinding
    private var teamId: String = ""
    var seasonId: String = ""
    private var isLoading: Boolean = false
    val viewModel by lazyTeamDetailViewModel()
    private val players = arrayListOf<PlayerDetail.Result>()
    lateinit var teamLineUpAdapter: TeamLineUpAdapter

    /** The players the list shows. */
    val lineUpList: ArrayList<PlayerDetail.Result> get() = players

    /** Whether the first load has finished (the spinner shows only before it). */
    var initialLoadDone = false

    /**
     * Arguments are read here, before onCreateView builds the request from them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            teamId = it.getString("teamId", "")
            // When there is no season argument this becomes the text "null", whereas a missing
            // teamId falls back to an empty string.
            seasonId = it.getString("season").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTeamdetailLineUpBinding.inflate(inflater, container, false)
        teamLineUpAdapter = TeamLineUpAdapter(players, this)
        _binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        _binding.recyclerView.adapter = teamLineUpAdapter
        lifecycleScope.launch { TeamLineUpLifecycleCollector(this@TeamLineUpFragment).collect() }

        // The map holds strings, so the flag is sent as "true".
        val requestMap =
            hashMapOf("teamId" to teamId, "seasonId" to seasonId, "withCoach" to true.toString())
        _binding.progressInitialLoading.setVisibility(true, isLoading)
        // The request is sent again on every view creation, for example after the view is
        // destroyed and rebuilt.
        viewModel.teamLineUp(requestMap)
        return _binding.root
    }
}
