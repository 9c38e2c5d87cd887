package com.tt.tosport.ui.teamdetail

import app.adapter.BookmarkDayAdapter
import app.adapter.BookmarkListener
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
import welberen.lazyTeamDetailViewModel
import welberen.requireSportType
import kotlinx.coroutines.launch
import app.network.DefaultsHolder

/**
 * Lists a team's matches and appends each response to the shared `matches` list; pull-to-refresh
 * clears the list and loads again.
 */
class TeamContestFragment : BaseFragment(), BookmarkListener {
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

    private lateinit var _binding: FragmentTeamMatchBinding
    private var teamId: String = ""
    private val viewModel by lazyTeamDetailViewModel()
    private val matches = arrayListOf<Bookmark.Result>()
    private var adapter: BookmarkDayAdapter? = null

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
        adapter = BookmarkDayAdapter(matches, this, requireSportType())
        _binding.recyclerView.adapter = adapter
        _binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        _binding.recyclerView.addOnScrollListener(scrollListener)
        // Every emission clears the loading flag and the spinners, even when the body is null. A
        // failed response therefore still lets the next scroll retry.
        lifecycleScope.launch {
            viewModel.matchListResponse.collect {
                isLoading = false
                _binding.progressInitialLoading.isGone = true
                _binding.refreshLayout.isRefreshing = false
                val body = it.body
                if (body != null) {
                    // A null result adds nothing but still reaches the empty-view check below.
                    body.result?.let { contest ->
                        adapter?.addData(contest)
                        adapter?.notifyDataSetChanged()
                    }
                    // The empty view reads `matches`, which is the list the adapter was built
                    // with. It is only re-evaluated when a body is present.
                    _binding
                        .empty.visibility =
                        if (matches.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        _binding.progressInitialLoading.setVisibility(true, isLoading)
        selectedPosition = -1
        val map = HashMap<String, String>()
        map["teamId"] = teamId
        // Initial load. isLoading stays false here, so reaching the bottom can fire a second
        // request before this one answers.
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
