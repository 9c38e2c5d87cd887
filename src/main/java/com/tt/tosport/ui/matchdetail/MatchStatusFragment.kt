/*
 * Shows one match's statistics list and event timeline, both fetched through the activity-scoped
 * MatchDetailsViewModel. Loads are started by pull-to-refresh, a ten-second polling loop while the
 * fragment is started, a one-shot delayed load, an immediate load when the view is created, and
 * SSE signals. loadEvents and finishRequest pass two flags between them so that only one request
 * is in flight and calls made in the meantime collapse into a single follow-up. Each JSON result
 * goes to refreshData, which compares string keys of the old and new lists and touches only the
 * adapters and views whose data changed.
 */
package com.tt.tosport.ui.matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.matchdetail2.MatchEventsDiffCallback
import app.network.OddsViewHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.tt.tosport.sealed.Event
import com.tt.tosport.databinding.FragmentMatchStatusBinding
import com.tt.tosport.response.MatchEvents
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.matchdetail.adapter.StatisticsAdapter
import com.tt.tosport.ui.matchdetail.adapter.TimelineAdapter
import com.tt.tosport.viewmodel.MatchDetailsViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MatchStatusFragment : BaseFragment() {
    
    companion object {
        @JvmStatic
        fun newInstance(
            param1: String,
            leagueName: String,
            leagueLogo: String,
            adsBanners: String,
            status_id: String
        ): MatchStatusFragment {
            // The argument keys must match the ones read in onCreate; status_id travels as a
            // string and is parsed to Int there, so a non-numeric value makes toInt throw
            // NumberFormatException.
            val fragment = MatchStatusFragment()
            val args = Bundle().apply {
                putString("match_id", param1)
                putString("league_name", leagueName)
                putString("league_logo", leagueLogo)
                putString("ads", adsBanners)
                putString("status_id", status_id)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Lives in the companion, so it takes the fragment explicitly and reaches its private
         * state. If neither key changed, only lastUpdateTime moves. That timestamp also drives the
         * 200 ms SSE throttle, so a fresh result also mutes signals for that window.
         */
        private fun refreshData(
            fragment: MatchStatusFragment,
            data: MatchEvents.Result?,
        ) {
            // A null result turns into two empty lists, so a null response empties both sections
            // if they held anything.
            val newStatistics = data?.statisticsList?.toList().orEmpty()
            val newEvents = ArrayList(data?.events.orEmpty())

            // Each statistic becomes five fields joined by "|", and the items are joined by ",".
            // The comparison depends on order: the same rows in a new order count as a change.
            val oldStatsKey = fragment.statistics.joinToString(",") {
                "${it.type}|${it.localName}|${it.localAwayName}|${it.homeValue}|${it.awayValue}"
            }

            val newStatsKey = newStatistics.joinToString(",") {
                "${it.type}|${it.localName}|${it.localAwayName}|${it.homeValue}|${it.awayValue}"
            }
            val statsChanged = oldStatsKey != newStatsKey
            val eventsChanged = fragment.buildListKey(fragment.eventItems) != fragment.buildListKey(newEvents)
            if (!statsChanged && !eventsChanged) {
                fragment.lastUpdateTime = System.currentTimeMillis()
                return
            }

            // The statistics list is refilled in place because StatisticsAdapter was built on this
            // same list instance in onCreateView.
            if (statsChanged) {
                fragment.statistics.clear()
                fragment.statistics.addAll(newStatistics)
                fragment.statisticListingAdapter.notifyDataSetChanged()
                fragment.binding!!.apply {
                    if (fragment.statistics.isEmpty()) {
                        containerStatistic.visibility = View.GONE
                        noDataStatus.visibility = View.VISIBLE
                    } else {
                        containerStatistic.visibility = View.VISIBLE
                        noDataStatus.visibility = View.GONE
                    }
                }
            }

            // updateEventList runs first because updateTimelineVisibility reads lastEvents, which
            // updateEventList refills.
            if (eventsChanged) {
                fragment.updateEventList(newEvents)
                fragment.updateTimelineVisibility()
            }

            fragment.lastUpdateTime = System.currentTimeMillis()
        }

        /**
         * A null eventTime becomes "", and null scores become -1. For example, homeScore null and
         * awayScore 2 give "...|-1|2|...". Other fields are appended as they are, so a null among
         * them shows up as the text "null".
         */
        private fun buildEventKey(events: MatchEvents.Events): String {
            return buildString {
                append(events.id)
                append("|")
                append(events.matchId)
                append("|")
                append(events.eventTime ?: "")
                append("|")
                append(events.time)
                append("|")
                append(events.type)
                append("|")
                append(events.position)
                append("|")
                append(events.gbShort)
                append("|")
                append(events.homeScore ?: -1)
                append("|")
                append(events.awayScore ?: -1)
                append("|")
                append(events.homeName)
                append("|")
                append(events.awayName)
                append("|")
                append(events.inPlayerId)
                append("|")
                append(events.outPlayerId)
                append("|")
                append(events.playerName)
                append("|")
                append(events.inPlayerName)
                append("|")
                append(events.outPlayerName)
            }
        }
    }

    private var binding: FragmentMatchStatusBinding? = null
    private lateinit var statisticListingAdapter: StatisticsAdapter
    val viewModel: MatchDetailsViewModel by activityViewModels()
    /**
     * This is the same list instance that StatisticsAdapter renders, so it is only changed through
     * clear/addAll followed by a notify.
     */
    private val statistics = arrayListOf<MatchEvents.Statistics>()
    private lateinit var eventAdapter: TimelineAdapter
    /**
     * Shared with TimelineAdapter as its backing list and public, so code outside this class can
     * read it.
     */
    val eventItems = arrayListOf<MatchEvents.Events>()
    private var matchId = ""
    private var leagueName = ""
    private var leagueLogo = ""
    private var statusId = 0
    /**
     * A second copy of the current events, kept in step with eventItems by updateEventList and
     * read by updateTimelineVisibility.
     */
    private val lastEvents = arrayListOf<MatchEvents.Events>()
    private var eventJob: Job? = null
    /**
     * Written by refreshData and by the SSE collector. It is compared against the current time to
     * throttle signals.
     */
    @Volatile
    private var lastUpdateTime = 0L
    /**
     * True from the moment a request goes out until finishRequest runs on an error or a
     * loading-finished event.
     */
    private var requestPending = false
    /**
     * Records that at least one load was asked for while a request was pending; any number of such
     * calls produce only one follow-up load.
     */
    private var refreshPending = false

    fun buildListKey(list: ArrayList<MatchEvents.Events>): String {
        return list.joinToString(",") { buildEventKey(it) }
    }

    private fun updateEventList(newEvents: ArrayList<MatchEvents.Events>) {
        // The diff is computed before eventItems is replaced, so the callback, which is handed
        // this fragment, runs while the old entries are still there. The adapter is told only
        // after its shared list holds the new ones.
        val diff = DiffUtil.calculateDiff(
            MatchEventsDiffCallback(this, newEvents)
        )
        eventItems.clear()
        eventItems.addAll(newEvents)
        lastEvents.clear()
        lastEvents.addAll(newEvents)

        diff.dispatchUpdatesTo(eventAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getString("match_id", "")
            leagueName = it.getString("league_name", "")
            leagueLogo = it.getString("league_logo", "")
            // Defaults to 0 when the argument is absent.
            statusId = it.getString("status_id", "0").toInt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchStatusBinding.inflate(inflater, container, false)
        
        // Initialize statistics adapter
        statisticListingAdapter = StatisticsAdapter(statistics)
        binding!!.recyclerViewStatistic.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = statisticListingAdapter
        }

        // Initialize event adapter
        eventAdapter = TimelineAdapter(eventItems)
        binding!!.rvEvent.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = eventAdapter
        }
        binding!!.refreshLayout.setOnRefreshListener {
            loadEvents()
        }
        binding!!.tvLeagueName.text = leagueName
        // override(20) asks Glide for a 20×20 pixel image. On a load error it shows the sport
        // type's default league icon.
        Glide.with(this).load(leagueLogo).apply(
            RequestOptions()
                .override(20)
        )
            .error(OddsViewHelper.defaultLeagueIcon(viewModel.sportType)).into(binding!!.ivLeagueLogo)

        return binding!!.root
    }

    override fun onDestroyView() {
        // The polling job runs in the view's lifecycle scope, so it is cancelled here along with
        // the view.
        eventJob?.cancel()
        eventJob = null
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Polling is started only for a known status that the sport type does not treat as
        // completed. Any earlier job is cancelled first so that two loops never overlap. onStop
        // cancels it, and the next onStart restarts it with an immediate load.
        if (statusId != -1 && !viewModel.sportType.isCompleted(statusId)) {
            eventJob?.cancel()
            eventJob = viewLifecycleOwner.lifecycleScope.launch {
                while (isActive) {
                    loadEvents()
                    delay(if (statusId == -1) 5000 else 10000)
                }
            }
        }
    }

    override fun onStop() {
        eventJob?.cancel()
        eventJob = null
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // For statuses the sport type lists as started, one extra load runs 10 seconds after
            // the view is created, on top of the immediate load below.
            if (viewModel.sportType.getStartedStatus().contains(statusId)) {
                delay(10000L)
                loadEvents()
            }
        }

        loadEvents()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sseSignal.collect {
                val now = System.currentTimeMillis()
                // Signals that come within 200 ms of the last result or the last accepted signal
                // are dropped. For example, with an update at t=1000, a signal at 1150 is ignored
                // and one at 1250 loads.
                if (now - lastUpdateTime < 200) return@collect
                lastUpdateTime = now
                loadEvents()
            }
        }

        // Results arriving here go through refreshData, which skips UI work when nothing changed.
        // The end of a request, with or without a result, lets the next one go out.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is Event.SuccessEvent ->
                        refreshData(this@MatchStatusFragment, Gson().fromJson(event.result, MatchEvents.Result::class.java))
                    is Event.ErrorEvent -> finishRequest()
                    is Event.LoadingEvent -> if (!event.bool) finishRequest()
                }
            }
        }
    }

    /**
     * Skipped once the fragment is detached or its view is gone. With an empty matchId nothing is
     * sent and requestPending stays false.
     */
    fun loadEvents() {
        if (!isAdded || binding == null) return

        if (requestPending) {
            refreshPending = true
            return
        }

        matchId.takeIf { it.isNotEmpty() }?.let {
            requestPending = true
            val params = HashMap<String, String>()
            params["matchId"] = matchId
            viewModel.getEvents(params)
        }
    }

    /**
     * Frees the slot first, so that the replayed loadEvents can actually send a request instead of
     * being deferred again.
     */
    private fun finishRequest() {
        requestPending = false
        if (refreshPending) {
            refreshPending = false
            loadEvents()
        }
    }

    private fun updateTimelineVisibility() {
        if (lastEvents.isEmpty()) {
            binding!!.rvEvent.isNestedScrollingEnabled = false
            binding!!.containerTimelineHeader.visibility = View.VISIBLE
            binding!!.noDataEvents.visibility = View.GONE
        } else {
            binding!!.rvEvent.isNestedScrollingEnabled = false
            binding!!.containerTimelineHeader.visibility = View.VISIBLE
            binding!!.noDataEvents.visibility = View.GONE
        }
    }
}
