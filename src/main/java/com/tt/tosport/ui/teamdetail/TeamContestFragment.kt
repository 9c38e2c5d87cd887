package com.tt.tosport.ui.teamdetail

import com.tt.tosport.ui.player.adapter.PlayerContestAdapter
import com.tt.tosport.ui.player.adapter.PlayerContestItemAdapter.OnBookmarkListener
import app.teamdetail3.collectWhileCreated
import com.tt.tosport.response.MatchResponse
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.FragmentTeamMatchBinding
import com.tt.tosport.response.Bookmark
import com.tt.tosport.ui.BaseFragment
import extensions.setVisibility
import app.welberen.lazyTeamDetailViewModel
import app.welberen.requireSportType
import kotlinx.coroutines.launch
import app.network.DefaultsHolder

/**
 * Lists a team's matches and appends each response to the shared `matches` list; pull-to-refresh
 * clears the list and loads again.
 */
class TeamContestFragment : BaseFragment(), OnBookmarkListener {
    companion object {
        @JvmStatic
        fun newInstance(teamId: String, season: String) =
            TeamContestFragment().apply {
                val bundle = Bundle()
                bundle.putString("teamId", teamId)
                bundle.putString("season", season)
                arguments = bundle
            }
    }

    lateinit var _binding: FragmentTeamMatchBinding
    var teamId: String = ""
    val viewModel by lazyTeamDetailViewModel()
    val matches = arrayListOf<Bookmark.Result>()
    private var adapter: PlayerContestAdapter? = null

    /** The list's adapter, once the view exists. */
    val matchListingAdapter: PlayerContestAdapter get() = adapter!!

    /** The last follow change the list reports when it reloads (0 removed, 1 added, else none). */
    var favoriteAction = -1

    /** Whether the first load has finished (the spinner shows only before it). */
    var initialLoadDone = false

    override fun onRemoveClick(match: MatchResponse.MatchVo, position: Int) {
    }

    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            teamId = it.getString("teamId", "")
        }
    }

    private var isLoading = false
    private var selectedPosition = -1

    /** The selected match row (minus one for none); ActionDispatcher resets it before a reload. */
    var currentIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }

    // Requests the next page once the list is scrolled to its end
    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false only at the bottom edge. The isLoading flag
                // stops repeated scroll events from sending another request before the collector
                // clears it.
                if (!isLoading && !recyclerView.canScrollVertically(1)) {
                    isLoading = true
                    val map = HashMap<String, String>()
                    map["teamId"] = teamId
                    // The request carries only teamId. Whatever arrives is appended by the
                    // collector, not swapped in.
                    viewModel.matchList(map)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTeamMatchBinding.inflate(inflater, container, false)
        DefaultsHolder.defaults.progressDialog(requireContext())
        adapter = PlayerContestAdapter(matches, this, requireSportType())
        _binding.recyclerView.adapter = adapter
        _binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        _binding.recyclerView.addOnScrollListener(scrollListener)
        // The last event of each load stops the spinners. The loading flag stays set, as one
        // answer holds the team's whole list.
        lifecycleScope.launch { collectWhileCreated() }

        _binding.progressInitialLoading.setVisibility(true, isLoading)
        selectedPosition = -1
        val map = HashMap<String, String>()
        map["teamId"] = teamId
        // Initial load. isLoading is set here, so reaching the bottom cannot fire a second
        // request before this one answers.
        isLoading = true
        viewModel.matchList(map)

        _binding.refreshLayout.setOnRefreshListener {
            // Clearing first makes the refreshed response replace the old rows instead of
            // following them. Setting isLoading blocks scroll loads until the response lands.
            matches.clear()
            adapter?.notifyDataSetChanged()
            isLoading = true
            val requestMap = HashMap<String, String>()
            requestMap["teamId"] = teamId
            viewModel.matchList(requestMap)
        }

        return _binding.root
    }
}
