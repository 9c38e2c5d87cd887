package com.tt.tosport.ui.selvanor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.lifecycleScope

import app.basketball.knockout.SwipeRefreshToggler
import app.welberen.lazySelvaNorViewModel
import app.selvanor.bestLineUpRepeat
import app.selvanor.ProgressUpdateRunnable
import app.network.DateFormatter
import app.ui.click.ClickDispatcher2

import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentSelvaNorMainBinding
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.SelvaNorViewModel

import kotlinx.coroutines.launch

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.roundToInt

/**
 * Intro tab of the league detail screen: season progress, the most-used player, average goals,
 * home/draw/away split and the best line-up, all read from the league JSON passed in the
 * arguments.
 */
class SelvaNorMainFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(leagueInfo: String, season: String): SelvaNorMainFragment {
            var fragment = SelvaNorMainFragment()
            val args = Bundle()
            args.putString("leagueInfo", leagueInfo)
            args.putString("season", season)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var _binding: FragmentSelvaNorMainBinding
    val binding: FragmentSelvaNorMainBinding
        get() = _binding
    var leagueInfo: LeagueInfoResponse.Result? = null
    var popupWindow: PopupWindow? = null
    var leagueInfoJson: String = ""
    var defaultSchSum: String = "0"
    var season: String = ""
    val list = ArrayList<Any>()
    val viewModel: SelvaNorViewModel by lazySelvaNorViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            leagueInfoJson = it.getString("leagueInfo", "")
            // Gson returns null for an empty string, so a missing "leagueInfo" argument leaves
            // leagueInfo null and every later read falls back. Malformed JSON throws here instead.
            leagueInfo = Gson().fromJson(leagueInfoJson, LeagueInfoResponse.Result::class.java)
            season = it.getString("season", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSelvaNorMainBinding.inflate(inflater, container, false)
        lifecycleScope.launch { bestLineUpRepeat() }
        //计算赛季进度
        val completionPercent = leagueInfo?.leagueIntro?.seasonCompletionPercentVo
        if (completionPercent != null) {
            // roundToInt rounds half away from zero, so 66.5 becomes 67, and it throws on NaN.
            val percent = completionPercent.completionPercent.roundToInt()
            // Posted to the bar's queue so the progress is applied once the view is attached, not
            // while it is still being inflated.
            binding.pSession.post(ProgressUpdateRunnable(this, percent, 0))
            val formatter = DateFormatter
            // Season bounds are in seconds and are scaled to milliseconds in Long arithmetic, e.g.
            // 1,700,000,000 becomes 1,700,000,000,000.
            val startTimestamp = completionPercent.seasonTimeStart.toLong() * 1000L
            val endTimestamp = completionPercent.seasonTimeEnd.toLong() * 1000L
            val startDate = formatter.formatDate(startTimestamp, "yyyy/MM/dd")
            val endDate = formatter.formatDate(endTimestamp, "yyyy/MM/dd")
            binding.tvSessionStart.text = startDate
            binding.tvSessionEnd.text = endDate
        }
        //处理最多上场的球员
        val mostPlayer = leagueInfo?.leagueIntro?.maxPlayer
        // Covers both a missing intro and an empty name, hiding the whole group rather than
        // showing a blank label.
        if (mostPlayer.isNullOrEmpty()) {
            binding.groupMostPlayer.visibility = View.GONE
        } else {
            binding.groupMostPlayer.visibility = View.VISIBLE
            binding.tvMostPlayer.text = mostPlayer
        }
        //处理场均进球数
        val avgGoals = leagueInfo?.leagueIntro?.avgGoals ?: 0.0
        binding.tvAvgGoals.text = avgGoals.toString()
        //处理下面胜平负
        val matchPercent = leagueInfo?.leagueIntro?.matchPercent
        if (matchPercent != null) {
            //将主胜、平局、客胜比例转为整数百分比
            val homePercent = matchPercent.homePercent.roundToInt()
            val drawPercent = matchPercent.drawPercent.roundToInt()
            val awayPercent = matchPercent.awayPercent.roundToInt()
            binding.tvPlayerHome.text =
                requireContext().resources.getString(
                    R.string.league_detail_home,
                    "${homePercent}" + "%"
                )
            binding.tvPlayerDraw.text =
                requireContext().resources.getString(
                    R.string.league_detail_draw,
                    "${drawPercent}" + "%"
                )
            binding.tvPlayerAway.text =
                requireContext().resources.getString(
                    R.string.league_detail_away,
                    "${awayPercent}" + "%"
                )
            // Only home and away have bars; the draw share appears only as text.
            binding.pWin.post(ProgressUpdateRunnable(this,homePercent,1))
            binding.pAway.post(ProgressUpdateRunnable(this,awayPercent,2))
        } else {
            // Without a split, the labels still get their format arguments ("0%") and both bars
            // reset to empty.
            binding.tvPlayerHome.text = getString(R.string.league_detail_home, "0%")
            binding.tvPlayerDraw.text = getString(R.string.league_detail_draw, "0%")
            binding.tvPlayerAway.text = getString(R.string.league_detail_away, "0%")
            binding.pWin.progress = 0
            binding.pAway.progress = 0
        }
        //加载最佳阵容
        loadBestLineUp(null)
        binding.llSelect1.setOnClickListener(ClickDispatcher2(this, 20))
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh does not reload anything; the spinner is just cleared after 2000 ms.
            binding.refreshLayout.postDelayed({
                binding.refreshLayout.isRefreshing = false // 停止刷新动画
            }, 2000) // 2秒后停止刷新
        }
        // Only a SelvaNorActivity host gets the refresh toggler; any other host skips it.
        if (activity is SelvaNorActivity) {
            (activity as SelvaNorActivity).tabFragments.add(SwipeRefreshToggler(this, 4))
        }
        return binding.root
    }

    /**
     * Requests the best line-up for this competition and season, optionally narrowed by schSum.
     */
    fun loadBestLineUp(schSum: String?) {
        val options = HashMap<String, String>()
        // competitionId is left out when the intro lacks it, while season is always sent, even as
        // "".
        leagueInfo?.leagueIntro?.competitionId?.let {
            options["competitionId"] = it
        }
        options["season"] = season
        if (schSum != null) {
            options["schSum"] = schSum
        }
        viewModel.getLeagueBestLineUp(options)
    }
}
