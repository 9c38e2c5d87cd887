/*
 * Shows a league's summary: season progress and dates, region and last champion, all read from
 * league-info JSON passed in the arguments. newInstance stores that JSON and the season in a
 * Bundle, and onCreate parses the JSON with Gson before onCreateView fills the views from the
 * parsed object. onCreateView also starts a lifecycle-scoped collector and wires the selector
 * click and pull-to-refresh. When the host is a BBSelvaNorActivity, it also registers an offset
 * listener with that activity; other hosts get none.
 */
package com.tt.tosport.ui.basketball.selvanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tt.tosport.databinding.FragmentBbLeagueSummaryBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import app.ui.click.ClickDispatcher2
import app.errors.CallbackDispatcher
import app.network.DateFormatter
import app.network.OddsViewHelper
import app.basketball.knockout.collectLeagueSummaryLifecycle
import app.basketball.knockout.SwipeRefreshToggler
import app.welberen.lazySelvaNorViewModel
import app.scroll.ScrollRestoreRunnable
import kotlinx.coroutines.launch

class LeagueSummaryFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentBbLeagueSummaryBinding

    val binding get() = _binding

    val viewModel by lazySelvaNorViewModel()

    private var leagueInfoJson = ""

    /**
     * Null when no arguments were given, in which case the progress block is skipped and the
     * champion group is hidden.
     */
    var leagueInfo: LeagueInfoResponse.Result? = null

    private val list: MutableList<Any> = mutableListOf()

    var popupWindow: PopupWindow? = null

    private var selectedId = "0"

    var season = ""

    /** The weeks the best line-up can be picked for (the round selector), and the one shown. */
    val roundList = ArrayList<String>()
    /**
     * Returns roundList itself rather than a copy, so later changes to roundList show through.
     */
    val seasons: List<String> get() = roundList
    var currentRound = ""
    var selectedRound: String? = null

    fun binding() = _binding


    companion object {
        @JvmStatic
        fun newInstance(leagueInfo: String, season: String) = LeagueSummaryFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("leagueInfo", leagueInfo)
                    putString("season",season)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            this.leagueInfoJson = arguments.getString("leagueInfo", "")
            // Parsed here rather than in onCreateView, so leagueInfo is ready before any view is
            // built.
            leagueInfo = Gson().fromJson(leagueInfoJson, LeagueInfoResponse.Result::class.java)
            season = arguments.getString("season", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBbLeagueSummaryBinding.inflate(inflater, container, false)

        // Runs in the fragment's lifecycleScope, so the collection is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch { collectLeagueSummaryLifecycle() }

        leagueInfo?.run {
            leagueIntro?.run {
                seasonCompletionPercentVo?.run {
                    // Rounds the completion percent to the nearest whole number, e.g. 62.5 becomes
                    // 63; post defers the runnable to the progress view's message queue.
                    val progress = Math.round(completionPercent).toInt()
                    binding.pSession.post(ScrollRestoreRunnable(progress, 1, this@LeagueSummaryFragment))
                    // Season times are in seconds
                    val start = DateFormatter.formatDate(this.seasonTimeStart.toLong() * 1000, "yyyy/MM/dd")
                    // Converting to Long before multiplying avoids Int overflow, e.g. 1600000000
                    // seconds becomes 1600000000000 milliseconds, then formats as yyyy/MM/dd.
                    val end = DateFormatter.formatDate(this.seasonTimeEnd.toLong() * 1000, "yyyy/MM/dd")

                    binding.tvSessionStart.text = start
                    binding.tvSessionEnd.text = end
                }


            }
        }
        val champion = leagueInfo?.lastChampionTeam


        binding.tvArea.text = leagueInfo?.leagueIntro?.countryName


        val name = champion?.teamName

        // The group shows only when a champion exists with a non-empty name; the default
        // basketball league icon fills in while the logo loads or when it fails.
        if (champion != null && name?.isNotEmpty() == true) {
            binding.groupChampion.visibility = View.VISIBLE

            binding.tvChampionName.text = champion.teamName
            Glide.with(this)
                .load(champion.teamLogo)
                .placeholder(OddsViewHelper.defaultLeagueIcon(SportType.BASKETBALL))
                .error(OddsViewHelper.defaultLeagueIcon(SportType.BASKETBALL))
                .into(binding.ivChampionIcon)
        } else {
            binding.groupChampion.visibility = View.GONE
        }

        binding.llSelect1.setOnClickListener(ClickDispatcher2(this, 13))

        binding.refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 7))

        (activity as? BBSelvaNorActivity)?.offsetListeners?.add(
            SwipeRefreshToggler(
                this,
                2
            )
        )

        return binding.root
    }


}
