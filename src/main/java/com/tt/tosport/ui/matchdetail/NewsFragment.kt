/*
 * Shows a paged list of news records for a match, a team or a competition, depending on which id
 * the factory put in the arguments. onCreate copies the arguments into fields. onViewCreated wires
 * the adapter, team tabs and scroll and refresh listeners, starts a collector on the view
 * lifecycle, and calls resetList. resetList clears the list and asks the view model for page 1.
 * loadNews builds each request, and isLoading, hasMore and page decide whether it sends one.
 * onDestroyView cancels the collector and drops the binding, so binding-based calls are valid only
 * between onCreateView and onDestroyView.
 */
package com.tt.tosport.ui.matchdetail

import androidx.core.os.bundleOf
import com.tt.tosport.response.MatchDetail
import androidx.lifecycle.lifecycleScope
import app.basketball.knockout.FilterChangeListener
import app.welberen.lazyMatchDetailsViewModel
import app.home.MultiScrollListener
import app.matchdetail2.ActionDispatcher
import app.matchdetail2.NewsLifecycleCollector
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tt.tosport.databinding.FragmentNewsBinding
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.matchdetail.adapter.MatchHistoryAdapter3
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import views.setProgressVisible

class NewsFragment : BaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView; every binding!! below throws outside that
     * window.
     */
    var binding: FragmentNewsBinding? = null
    /**
     * Created in onViewCreated, so resetList must not run before that assignment.
     */
    lateinit var historyAdapter: MatchHistoryAdapter3
    /**
     * Set true when a request is sent, and while true loadNews does nothing; onDestroyView clears
     * it.
     */
    var isLoading = false
    var isViewReady = false
    /**
     * Team filter read by loadNews: 1 sends only the home team id, 2 only the away team id, and
     * any other value sends both.
     */
    var selectedTeamIndex = 0
    var animateProgress = false
    /**
     * Holds the collector started in onViewCreated so onDestroyView can cancel it.
     */
    var loadJob: Job? = null
    val viewModel: MatchDetailsViewModel by lazyMatchDetailsViewModel()
    /**
     * An empty string means absent; loadNews filters by the first non-empty one of matchId, teamId
     * and competitionId, in that order.
     */
    var matchId = ""
    var homeTeamName = ""
    var awayTeamName = ""
    var homeTeamId = ""
    var awayTeamId = ""
    var competitionId = ""
    var teamId = ""
    val newsList = ArrayList<MatchDetail.NewsRecord>()
    /**
     * Page sent when loadMore is true; a fresh load always asks for page 1, and resetList sets
     * this back to 1.
     */
    var page = 1
    var hasMore = true
    val scrollListener = MultiScrollListener(this, 7)

    companion object {
        @JvmStatic
        fun newInstance(
            matchId: String,
            nameZd: String,
            nameKd: String,
            homeId: String,
            awayId: String
        ): NewsFragment {
            // These keys must match the ones read in onCreate; homeId and awayId feed the team
            // filter, and the two names label the tabs.
            return NewsFragment().apply {
                arguments = bundleOf("match_id" to matchId, "nameZd" to nameZd).apply {
                    putString("nameKd", nameKd)
                    putString("homeId", homeId)
                    putString("awayId", awayId)
                }
            }
        }

        // Only competitionId is set, so matchId and teamId stay empty and loadNews filters by
        // competition.
        fun newInstanceByLeague(competitionId: String): NewsFragment {
            return NewsFragment().apply {
                arguments = Bundle().apply {
                    putString("competitionId", competitionId)
                }
            }
        }

        // Only teamId is set; loadNews checks teamId before competitionId.
        fun newInstanceByTeam(teamId: String): NewsFragment {
            return NewsFragment().apply {
                arguments = Bundle().apply {
                    putString("teamId", teamId)
                }
            }
        }
    }

    fun loadNews(loadMore: Boolean) {
        // Skips when a load is already running, or when a further page is asked for but hasMore is
        // false; a fresh load (loadMore false) still runs when hasMore is false.
        if (!isLoading && (hasMore || !loadMore)) {
            isLoading = true
            if (!loadMore) {
                // The spinner shows only for a fresh load and needs a live binding.
                binding!!.progressInitialLoading.setProgressVisible(true, animateProgress)
            }
            // Example: loadMore true with page 3 asks for page 3, while loadMore false always asks
            // for page 1.
            val currentPage = if (loadMore) page else 1
            // Unused keys are sent as null, except that the home or away filter leaves out the
            // other team's key entirely. Example: selectedTeamIndex 2 sends matchId, awayTeamId,
            // and null competitionId and teamId.
            val paramMap = if (matchId.isNotEmpty()) {
                when (selectedTeamIndex) {
                    1 -> mapOf(
                        Pair("matchId", matchId),
                        Pair("homeTeamId", homeTeamId),
                        Pair("competitionId", null),
                        Pair("teamId", null))
                    2 -> mapOf(
                        Pair("matchId", matchId),
                        Pair("awayTeamId", awayTeamId),
                        Pair("competitionId", null),
                        Pair("teamId", null))
                    else -> mapOf(
                        Pair("matchId", matchId),
                        Pair("homeTeamId", homeTeamId),
                        Pair("awayTeamId", awayTeamId),
                        Pair("competitionId", null),
                        Pair("teamId", null))
                }
            } else if (teamId.isNotEmpty()) {
                mapOf(
                    Pair("matchId", null),
                    Pair("homeTeamId", null),
                    Pair("awayTeamId", null),
                    Pair("competitionId", null),
                    Pair("teamId", teamId))
            } else if (competitionId.isNotEmpty()) {
                mapOf(
                    Pair("matchId", null),
                    Pair("homeTeamId", null),
                    Pair("awayTeamId", null),
                    Pair("competitionId", competitionId),
                    Pair("teamId", null))
            } else {
                // Reached when no id was given, such as a bare constructor; every filter is null.
                mapOf(
                    Pair("matchId", null),
                    Pair("homeTeamId", null),
                    Pair("awayTeamId", null),
                    Pair("competitionId", null),
                    Pair("teamId", null))
            }
            // Page size is fixed at 10; this method only sends the request and does not read the
            // result.
            viewModel.getNewsList(hashMapOf(
                Pair("current", currentPage),
                Pair("size", 10),
                Pair("param", paramMap)))
        }
    }

    /**
     * Order matters. page and hasMore are reset before loadNews(false), so its guard lets the
     * fresh load through, and the adapter is emptied first so old rows disappear while page 1
     * loads.
     */
    fun resetList() {
        page = 1
        hasMore = true
        newsList.clear()
        historyAdapter.records = newsList
        historyAdapter.notifyDataSetChanged()
        loadNews(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to empty strings, which loadNews treats as no filter.
        arguments?.let { args ->
            matchId = args.getString("match_id", "")
            homeTeamName = args.getString("nameZd", "")
            awayTeamName = args.getString("nameKd", "")
            homeTeamId = args.getString("homeId", "")
            awayTeamId = args.getString("awayId", "")
            competitionId = args.getString("competitionId", "")
            teamId = args.getString("teamId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Cleanup runs before binding is nulled because removing the scroll listener and detaching the
     * adapter still read the binding; super is called last.
     */
    override fun onDestroyView() {
        loadJob?.cancel(null)
        loadJob = null
        isLoading = false
        isViewReady = false
        binding!!.recyclerView.removeOnScrollListener(scrollListener)
        binding!!.recyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home/away tabs show only for a match with both team names; league and team instances
        // hide them.
        val showTabs = matchId.length > 0 && homeTeamName.length > 0 && awayTeamName.length > 0
        binding!!.rgSelectTeam.setVisibility(
            if (showTabs) View.VISIBLE else View.GONE)
        binding!!.rbHome.setText(homeTeamName)
        binding!!.rbAway.setText(awayTeamName)
        historyAdapter = MatchHistoryAdapter3(ArrayList(), NewsRecordClickHandler(this))
        binding!!.recyclerView.setAdapter(historyAdapter)
        binding!!.rgSelectTeam.setOnCheckedChangeListener(FilterChangeListener(this, 5))
        binding!!.recyclerView.addOnScrollListener(scrollListener)
        binding!!.refreshLayout.setOnRefreshListener(ActionDispatcher(this, 0))
        // Launched on the view lifecycle scope, so it also stops when the view is destroyed; kept
        // in loadJob for the explicit cancel.
        loadJob = viewLifecycleOwner.lifecycleScope.launch { NewsLifecycleCollector(this@NewsFragment).collect() }
        // Runs last, after the adapter is attached, since resetList writes to historyAdapter and
        // loadNews to the binding.
        resetList()
    }
}
