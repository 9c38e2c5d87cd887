/*
 * Shows a basketball match's status screen: the two team names and logos, a score grid split into
 * period columns, and a list of statistics. It reads the match details from its arguments in
 * onCreate, builds the views in onCreateView, and asks the shared view model for events through
 * loadEvents. The view model's matchEvents flow, pull-to-refresh and reload all call loadEvents
 * again. Loaded or streamed results arrive through updateEvents or onOverviewReceived, and
 * showResult redraws from them.
 */
package com.tt.tosport.ui.basketball.matchdetail

import android.os.Bundle
import app.basketball.match.collectBallSseFlow
import app.basketball.match.observeMatchStatusLifecycle
import app.welberen.lazyMatchDetailsViewModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.welberen.LazyUtils
import app.matchdetail.EventStatisticsAdapter
import app.matchdetail.ScoreCellAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentBbMatchStatusBinding
import com.tt.tosport.response.MatchEvents
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.launch

class BallMatchStatusFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentBbMatchStatusBinding? = null

    val matchDetailsViewModelLazy = lazyMatchDetailsViewModel()
    private val viewModel by matchDetailsViewModelLazy
    /**
     * This same list instance is given to the adapter, so showResult edits it in place and must
     * then notify the adapter.
     */
    private val statistics = arrayListOf<MatchEvents.Statistics>()
    var matchId = ""
    var home_team_name = ""
    var away_team_name = ""
    var imgZd = ""
    var imgKd = ""


    /**
     * The keys written here must match the keys that onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, nameZd: String, nameKd: String, imgZd: String, imgKd: String,status_id:String) =
            BallMatchStatusFragment().apply {
                arguments = bundleOf().also {
                    it.putString("match_id", param1)
                    it.putString("nameZd", nameZd)
                    it.putString("nameKd", nameKd)
                    it.putString("imgZd", imgZd)
                    it.putString("imgKd", imgKd)
                    it.putString("status_id", status_id)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // getString returns the default only when the key is missing, so a fragment made
            // without newInstance gets empty strings.
            matchId = getString("match_id", "")
            home_team_name = getString("nameZd", "")
            away_team_name = getString("nameKd", "")
            imgZd = getString("imgZd", "")
            imgKd = getString("imgKd", "")
           // toInt throws NumberFormatException if the argument is not numeric.
           var status_id= getString("status_id", "0").toInt()

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBbMatchStatusBinding.inflate(inflater, container, false)
        // This sets the lateinit adapter before any result can reach showResult, which needs it.
        statisticListingAdapter = EventStatisticsAdapter(statistics)
        binding!!.recyclerViewStatistic.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerViewStatistic.adapter = statisticListingAdapter
        binding!!.rvEvent.layoutManager=LinearLayoutManager(requireContext())
        binding!!.refreshLayout.setOnRefreshListener{
            loadEvents()
        }
        binding!!.tvHomeName.text = home_team_name
        binding!!.tvAwayName.text = away_team_name
        // override(20) makes Glide size the image to 20 by 20 pixels, and the default league icon
        // is shown if the load fails.
        Glide.with(this).load(imgZd)
            .apply(RequestOptions().override(20))
            .error(R.mipmap.icon_default_ball_league)
            .into(binding!!.ivHomeLogo)
        Glide.with(this).load(imgKd)
            .apply(RequestOptions().override(20))
            .error(R.mipmap.icon_default_ball_league)
            .into(binding!!.ivAwayLogo)

        // This collector is tied to the view, so a match event triggers a reload only while the
        // view exists.
        viewLifecycleOwner.lifecycleScope.launch{
            // Each emission starts a fresh getEvents request rather than drawing the emitted value
            // directly.
            viewModel.matchEvents.collect {
                loadEvents()
            }
        }
        // The first load runs every time the view is created, including after returning from the
        // back stack.
        loadEvents()
        viewLifecycleOwner.lifecycleScope.launch { observeMatchStatusLifecycle(this@BallMatchStatusFragment) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, updateEvents still stops the spinner safely because it uses binding?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //监听刷新直播数据事件
        viewLifecycleOwner.lifecycleScope.launch { collectBallSseFlow(this@BallMatchStatusFragment) }
    }

    /** The match's events as loaded (MatchStatusEventCollector): the pull spinner stops. */
    fun updateEvents(result: MatchEvents.Result) {
        binding?.refreshLayout?.isRefreshing = false
        showResult(result)
    }

    /** A stream event's overview has the shape of the loaded events. */
    fun onOverviewReceived(overview: JsonElement) {
        // Gson returns null for a JSON null, and then nothing is updated.
        Gson().fromJson(overview, MatchEvents.Result::class.java)?.let { updateEvents(it) }
    }

    fun reload() = loadEvents()

    /**
     * The request map has the single key matchId. The result comes back asynchronously, not as a
     * return value.
     */
    fun loadEvents() {
        val params = HashMap<String, String>()
        params["matchId"] = matchId
        viewModel.getEvents(params)
    }

    /**
     * 比赛状态
     */
    private fun showResult(result: MatchEvents.Result) {
        // The adapter is notified while the list is empty, and notified again later only if
        // statistics arrive.
        statistics.clear()
        statisticListingAdapter.notifyDataSetChanged()
        // ALLOW lets the RecyclerView restore its saved scroll state immediately.
        statisticListingAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW)
        result.statisticsList?.let {
            statistics.addAll(it)
        }
        val score = result.scoringStats
        score?.let { scoringStats ->
            val headers: List<String> = scoringStats.homeScore.map { it.key }
            // The total column T is removed here and appended last at 165.
            val socreList = arrayListOf<String>()
            for (item in headers){
                if (item!="T")socreList.add(item)
            }
             // Only single-digit keys count as periods. For example, with keys 1, 2, 3, 4, OT1,
             // OT2 and T, listNUM becomes 1,2,3,4 and listOT becomes OT1,OT2. Any key that matches
             // neither pattern is dropped.
             val listNUM = socreList.filter {
                 it.matches(Regex("\\d"))
             }.sortedBy { it.toInt() }
             val listOT= socreList.filter { it.startsWith("OT") }.sortedBy { it.removePrefix("OT").toIntOrNull() ?: 0 }
            // period columns first, then overtime, at most six, followed by the total column
            val bigList=(listNUM+listOT) as ArrayList<String>
            // For example, 1, 2, 3, 4, OT1, OT2 and OT3 make seven columns, so OT3 is cut. The
            // header then becomes 1,2,3,4,OT1,OT2,T.
            var content=if (bigList.size>6){
                bigList.take(6)
            }else{
                bigList
            }
            val newList=(content+"T" )as ArrayList<String>
            // Filtering to newList and sorting by its index keeps every home and away cell in the
            // same column as its header.
            val home = scoringStats.homeScore.filter { it.key in newList }.sortedBy { newList.indexOf(it.key) }
            val away = scoringStats.awayScore.filter { it.key in newList }.sortedBy { newList.indexOf(it.key) }
            fun updateAdapter(rv: RecyclerView, items: ArrayList<String>): ScoreCellAdapter {
                // If the view has no adapter, a new one is created with the items and attached.
                // Otherwise the existing adapter is reused and only notified when its items
                // differ.
                val adapter = rv.adapter as ScoreCellAdapter? ?: ScoreCellAdapter().apply { this.items = items }
                if (rv.adapter == null) rv.adapter = adapter else if (adapter.items != items) { adapter.items = items; adapter.notifyDataSetChanged() }
                return adapter
            }
            val adapterHeader = updateAdapter(binding!!.rvHeader, newList)
            val adapterHome   = updateAdapter(binding!!.rvHome,   home.map { it.value } as ArrayList<String>)
            val adapterAway   = updateAdapter(binding!!.rvAway,   away.map { it.value } as ArrayList<String>)
            // The three grids are notified together on the next pass of the view's message queue,
            // so they refresh at the same time.
            binding!!.rvHeader.post {
                adapterHeader.notifyDataSetChanged()
                adapterHome.notifyDataSetChanged()
                adapterAway.notifyDataSetChanged()
            }

        }

        // With no statistics, the container is hidden and the no-data view is shown instead.
        if (statistics.isEmpty()) {
            binding!!.containerStatistic.visibility = View.GONE
            binding!!.noDataStatus.visibility = View.VISIBLE
        }else{
            statisticListingAdapter?.notifyDataSetChanged()
            statisticListingAdapter?.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW)
            binding!!.containerStatistic.visibility = View.VISIBLE
            binding!!.noDataStatus.visibility = View.GONE
        }
    }


    /**
     * Accessing this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var statisticListingAdapter: EventStatisticsAdapter
}
