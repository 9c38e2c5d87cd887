/*
 * Shows a match's head-to-head and team history as a filtered, capped list with win, draw and loss
 * statistics. newInstance packs the identifiers into arguments, and onCreate reads them back.
 * onCreateView builds the binding, adapter and listeners, then requestMessage asks the shared view
 * model for history. Each parsed response holds one entry per tab: showSelectedMatch copies the
 * current tab's matches into list and filters them by the checked radio button's filterMap pair.
 * updateMatchList caps the rows at limitNum, and updateStatistics then recomputes rates and
 * averages from the adapter.
 */
package com.tt.tosport.ui.matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.DispatchClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentScoreBoardBinding
import com.tt.tosport.response.HistoryTeamMatch
import com.tt.tosport.response.MessageStream.TeamMatch
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.matchdetail.adapter.MatchHistoryListingAdapter
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.network.DefaultsHolder
import app.matchdetail2.ActionDispatcher
import app.matchdetail2.ScoreBoardCheckListener
import java.util.Locale
import kotlinx.coroutines.launch
import app.basketball.knockout.FilterChangeListener

class ScoreBoardFragment : BaseFragment() {

    companion object {
        /**
         * Stores each value under the same key onCreate reads; a mismatched key would leave that
         * field at its empty default.
         */
        @JvmStatic
        fun newInstance(
            matchId: String,
            nameZd: String,
            nameKd: String,
            leagueId: String,
            homeId: String,
            awayId: String
        ): ScoreBoardFragment {
            val fragment = ScoreBoardFragment()
            val args = bundleOf(
                "match_id" to matchId,
                "nameZd" to nameZd,
                "nameKd" to nameKd,
                "leagueId" to leagueId,
                "homeId" to homeId,
                "awayId" to awayId,
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so this is the same view model instance any other fragment of that
     * activity obtains.
     */
    val viewModel: MatchDetailsViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; every method touching views, including filterScoreBoard's
     * checked-button lookup, must run after that.
     */
    lateinit var _binding: FragmentScoreBoardBinding

    var homeName: String = ""
    var awayName: String = ""
    var leagueId: String = ""
    /**
     * Perspective team for updateStatistics; a match whose homeId differs from it is scored as an
     * away game.
     */
    var teamId: String = ""
    var homeId: String = ""
    var awayId: String = ""
    var matchId: String = ""

    //当前选中的tab角标。
    //0："Match"，
    //1："H. Home"
    //2："A. Away"
    var currentTabPos = 0

    // 已发起历史数据请求
    var isRequesting = false
    var isLoaded = false

    // 单选按钮 id -> 筛选条件（first：同联赛，second：同队）
    val filterMap = linkedMapOf(
            R.id.rbH2h to Pair(false, false),
            R.id.rbHome to Pair(false, false),
            R.id.rbAway to Pair(false, false),
    )

    lateinit var historyAdapter: MatchHistoryListingAdapter
    /**
     * Working copy of the selected tab's matches, also handed to the adapter's constructor;
     * showSelectedMatch refills it in place rather than replacing it.
     */
    val list = arrayListOf<TeamMatch>()

    /**
     * 各 tab 的历史数据，按 currentTabPos 取用
     * */
    var listHistoryTeamMatch = arrayListOf<HistoryTeamMatch>()
    /**
     * Full filtered result before truncation to limitNum.
     */
    var displayedMatches = emptyList<TeamMatch>()

    var limitNum = 6

    /**
     * The reply arrives through matchHistoryData, collected in onCreateView, which clears
     * isRequesting again.
     */
    fun requestMessage() {
        isRequesting = true
        val map: MutableMap<String, String> = HashMap()
        map["matchId"] = matchId
        map["homeTeamId"] = homeId
        map["awayTeamId"] = awayId
        viewModel.matchHistory(map)
    }

    fun showSelectedMatch() {
        // Nothing to show until the first response has been parsed.
        if (listHistoryTeamMatch.isEmpty()) return
        val data = listHistoryTeamMatch[currentTabPos]
        data?.teamsData?.list?.also { dataList ->
            if (dataList.isNotEmpty()) {
                list.clear()
                list.addAll(dataList)
                // Filtering builds a new list, so list keeps the full tab data for later
                // re-filtering.
                val filteredMatches = filterScoreBoard(list)
                updateMatchList(filteredMatches)

                // Driven by the filtered size, so a filter that removes every match shows the
                // no-data view even though the tab has data.
                _binding.noData.visibility = if (filteredMatches.size > 0) View.GONE else View.VISIBLE
            }
        }

        //仅 "Match" tab 加载主客队队徽
        if (currentTabPos == 0) {
            val teamsData = data?.teamsData
            // A failed or missing flag URL shows the default team icon instead.
            Glide.with(this)
                .load(teamsData?.homeFlag)
                .error(R.mipmap.icon_default_team)
                .into(_binding.ivZdAvatar)
            Glide.with(this)
                .load(teamsData?.awayFlag)
                .error(R.mipmap.icon_default_team)
                .into(_binding.ivKdAvatar)
        }
    }

    /**
     * 根据筛选条件过滤赛盘列表
     * @param list 待过滤的赛盘列表
     * @return [List<TeamMatch>] 过滤后的赛盘列表
     */
    fun filterScoreBoard(list: List<TeamMatch>): List<TeamMatch> {
        // 1、根据选中的单选按钮拿到筛选条件，没有则不过滤
        val checkedId = _binding.rgSelectTeam.checkedRadioButtonId
        // RadioGroup reports -1 when nothing is checked; that or any id absent from filterMap
        // returns an unfiltered copy. With every pair false as initialized, each branch below
        // reaches else and the list passes through.
        val (isSameLeague, isSameTeam) = filterMap[checkedId] ?: return list.toMutableList()

        // 2. 根据联赛和球队筛选条件过滤赛盘
        // 1：H. Home 按主队 id；2：A. Away 按客队 id；0：Match 按主客队名
        val filteredList = if (currentTabPos == 1) {
            // H. Home: the team filter matches homeId only, so games where this team played away
            // are dropped.
            when {
                isSameLeague && isSameTeam -> list.filter { it.homeId == homeId && it.leagueId == leagueId }
                isSameLeague -> list.filter { it.leagueId == leagueId }
                isSameTeam -> list.filter { it.homeId == homeId }
                else -> list
            }
        } else if (currentTabPos == 2) {
            // A. Away: the team filter needs both awayId and awayName to match, while the
            // league-plus-team filter checks only the id.
            when {
                isSameLeague && isSameTeam -> list.filter { it.awayId == awayId && it.leagueId == leagueId }
                isSameLeague -> list.filter { it.leagueId == leagueId }
                isSameTeam -> list.filter { it.awayId == awayId && it.awayName == awayName }
                else -> list
            }
        } else { //Match
            // Match: names are compared in fixed orientation, so with home A and away B a
            // B-versus-A fixture fails the team filter.
            when {
                isSameLeague && isSameTeam -> list.filter { it.homeName == homeName && it.awayName == awayName && it.leagueId == leagueId }
                isSameLeague -> list.filter { it.leagueId == leagueId }
                isSameTeam -> list.filter { it.homeName == homeName && it.awayName == awayName }
                else -> list
            }
        }

        // Copies even the unfiltered else results, so the return value is never the input
        // instance.
        return filteredList.toMutableList()
    }

    /**
     * The shown count goes to tvFilterSize, and updateStatistics must come after updateData
     * because it reads the adapter back.
     */
    fun updateMatchList(newList: List<TeamMatch>) {
        displayedMatches = newList
        var shownCount = limitNum
        when {
            // Example: 10 matches show rows 0 to 5 and the count reads 6; 4 matches take the else
            // branch and show all 4 with count 4.
            newList.size >= shownCount -> {
                val tempList = newList.subList(0, shownCount)
                historyAdapter.updateData(tempList)
                historyAdapter.notifyDataSetChanged()
            }

            else -> {
                shownCount = newList.size
                historyAdapter.updateData(newList)
                historyAdapter.notifyDataSetChanged()
            }
        }
        //更新显示数量
        _binding.tvFilterSize.text = shownCount.toString()
        //更新统计信息
        updateStatistics()
    }
    // 统计信息更新方法
    fun updateStatistics() {
        // Each match adds exactly one of wins, draws or losses, so totalMatches minus wins minus
        // draws below equals losses.
        var totalMatches = 0
        var wins = 0
        var draws = 0
        var losses = 0
        var totalScored = 0.0f
        var totalConceded = 0.0f

        historyAdapter.arrPlayerStat.forEach { match ->
            totalMatches++

            if (match.homeId == teamId) {//当前球队是主队，按主队统计胜负平和进失球
                // Level scores fall back to penalty scores: 1-1 with penalties 4-3 is a win, 1-1
                // with penalties 0-0 a draw.
                if (match.homeScore>match.awayScore) {
                    wins++
                } else if (match.homeScore==match.awayScore) {
                    //比分相同时比较点球
                    if (match.homePenaltyScore>match.awayPenaltyScore) {
                        wins++
                    } else {
                        if (match.homePenaltyScore== match.awayPenaltyScore) {//点球也相同算平
                            draws++
                        } else {
                            losses++
                        }
                    }
                } else {
                    losses++
                }
                // Goals are summed as floats so the averages keep their decimal part.
                totalScored += match.homeScore
                totalConceded += match.awayScore
            } else {//当前球队是客队，按客队统计
                // Mirrors the home rules with every comparison reversed; scored and conceded swap
                // too.
                if (match.homeScore<match.awayScore) {
                    wins++
                } else if (match.homeScore==match.awayScore) {
                    //比分相同时比较点球
                    if (match.homePenaltyScore<match.awayPenaltyScore) {
                        wins++
                    } else {
                        if (match.homePenaltyScore== match.awayPenaltyScore) {//点球也相同算平
                            draws++
                        } else {
                            losses++
                        }
                    }
                } else {
                    losses++
                }
                totalScored += match.awayScore
                totalConceded += match.homeScore
            }

        }

        // Rates are rounded independently, so one win, one draw and one loss all show 33% and the
        // three need not add to 100.
        if (totalMatches > 0) {
            val winRate = (wins.toFloat() / totalMatches) * 100
            val drawRate = (draws.toFloat() / totalMatches) * 100
            val loseRate = (losses.toFloat() / totalMatches) * 100

            _binding.tvWinRate.text = String.format(Locale.US, "%.0f%%", if (winRate.isNaN()) 0f else winRate).replace(",", ".")
            _binding.tvLoseRate.text = String.format(Locale.US, "%.0f%%", if (loseRate.isNaN()) 0f else loseRate).replace(",", ".")
            _binding.tvDrawRate.text = String.format(Locale.US, "%.0f%%", if (drawRate.isNaN()) 0f else drawRate).replace(",", ".")
        } else {
            _binding.tvWinRate.text = "0%"
            _binding.tvLoseRate.text = "0%"
            _binding.tvDrawRate.text = "0%"
        }

        // totalScored above zero implies at least one match, so the divisor is never zero; 9 goals
        // over 6 matches gives 1.5.
        val avgHomeScore= String.format(Locale.US, "%.1f", if (totalScored > 0) totalScored / totalMatches else 0f).replace(",", ".")
        val avgAwayScore= String.format(Locale.US, "%.1f", if (totalConceded > 0) totalConceded / totalMatches else 0f).replace(",", ".")

        _binding.tvMatchSize.text=totalMatches.toString()
        _binding.tvWin.text=this.getString(R.string.s_chat_history_win, wins)
        _binding.tvDraw.text=this.getString(R.string.s_chat_history_draw, draws)
        // The Match tab uses the main color for the lose text; team tabs append the lose label and
        // use another color resource.
        if (currentTabPos==0) {
            _binding.tvLose.text=getString(R.string.s_chat_history_win, totalMatches-wins-draws)
            _binding.tvLose.setTextColor(
                resources.getColor(R.color.colorMain))
        } else {
            _binding.tvAver.text = getString(R.string.str_average_goals, avgHomeScore, avgAwayScore)
            _binding.tvLose.text=String.format(Locale.US, "%d",(totalMatches-wins-draws))+this.getString(R.string.s_chat_history_lose)
            _binding.tvLose.setTextColor(
                resources.getColor(R.color.color_ff4136))
        }

        when {
            // Tabs 0 and 1 show scored before conceded, overriding the text set in the team-tab
            // branch above.
            currentTabPos < 2 ->{
                _binding.tvAver.text = getString(R.string.str_average_goals, avgHomeScore, avgAwayScore)
            }
            else -> {//A. Away：场均进球与失球对调显示
                _binding.tvAver.text = getString(R.string.str_average_goals ,avgAwayScore, avgHomeScore)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys leave the empty-string defaults.
        arguments?.let {
            matchId = it.getString("match_id", "")
            homeName = it.getString("nameZd", "")
            awayName = it.getString("nameKd", "")
            leagueId = it.getString("leagueId", "")
            homeId = it.getString("homeId", "")
            // teamId takes the home id, making the home team the side updateStatistics scores for.
            teamId = it.getString("homeId", "")
            awayId = it.getString("awayId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentScoreBoardBinding.inflate(inflater, container, false)
        DefaultsHolder.defaults.progressDialog(requireContext())

        // Each listener is given this fragment and a numeric code and is installed before any
        // history data arrives.
        _binding.cbSmatch.setOnCheckedChangeListener(ScoreBoardCheckListener(this, 0))
        _binding.cbSHomeaway.setOnCheckedChangeListener(ScoreBoardCheckListener(this, 1))
        _binding.rgSelectTeam.setOnCheckedChangeListener(FilterChangeListener(this, 6))

        // The team-filter radio buttons are labelled with the names from the arguments.
        _binding.rbHome.text = homeName
        _binding.rbAway.text = awayName

        // Must exist before the collection below starts, because showSelectedMatch and
        // updateStatistics use this lateinit adapter.
        historyAdapter = MatchHistoryListingAdapter(
            leagueId,
            list, teamId
        )
        _binding.recyclerView.setAdapter(historyAdapter)

        // Runs on every view creation, so recreating the view fetches history again.
        requestMessage()

        // 接收历史交锋数据并刷新当前 tab
        lifecycleScope.launch {
            // Each emission replaces all tab data; the token lets Gson build HistoryTeamMatch
            // elements, and a null parse result becomes an empty list, so showSelectedMatch
            // returns early.
            viewModel.matchHistoryData.collect { json ->
                val matches: List<HistoryTeamMatch>? = Gson().fromJson(json, HistoryTeamMatchListToken().type)
                listHistoryTeamMatch = ArrayList(matches.orEmpty())
                isRequesting = false
                showSelectedMatch()
            }
        }

        _binding.refreshLayout.setOnRefreshListener(ActionDispatcher(this, 2))
        _binding.flFilter.setOnClickListener(DispatchClickListener(this, 3))

        return _binding.root
    }
}
