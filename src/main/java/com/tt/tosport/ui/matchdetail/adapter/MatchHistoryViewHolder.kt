/*
 * Shows head-to-head match history for a match item. It can filter TeamMatch entries by league and
 * by the two team names, and it summarizes whatever statsAdapter holds into win, draw and loss
 * rates, average goals and counts. Team names and league id are read from the owning
 * MessageAdapter at each call. The filter flags only affect filterMatches. bindStatistics reads
 * statsAdapter.items, so those items must be updated before calling it for the figures to match
 * the shown list.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemMsgMatchHistoryNewBinding
import com.tt.tosport.response.MessageStream

@SuppressLint("SetTextI18n")
class MatchHistoryViewHolder(private val adapter: MessageAdapter, view: View): RecyclerView.ViewHolder(view) {
    /**
     * Bound on first access instead of at construction; getBinding exposes the same instance.
     */
    private val binding by lazy { ItemMsgMatchHistoryNewBinding.bind(view) }

    val getBinding: ItemMsgMatchHistoryNewBinding get() = binding

    /**
     * 设置筛选状态以标识当前显示的是否为筛选后的数据
     */
    var leagueFilter = false
    var teamFilter = false
    val matches = arrayListOf<Any>()
    /**
     * 筛选后的列表
     */
    val filteredMatches = arrayListOf<Any>()
    /**
     * Built from the matches list and the adapter's sport type when the holder is created.
     */
    val statsAdapter = MatchHistoryAdapter2(matches, adapter.sportType)

    /**
     * 按当前联赛和/或当前主客队筛选比赛列表，返回新的列表。
     */
    fun filterMatches(matches: ArrayList<Any>): ArrayList<Any> {
        // An empty league id is replaced by "0", so it is compared against "0".
        val leagueId = adapter.leagueId.ifEmpty { "0" }
        val zdName = adapter.zdName
        val kdName = adapter.kdName
        return if (leagueFilter && teamFilter) {
            ArrayList(matches.filter { item ->
                val match = item as MessageStream.TeamMatch
                match.homeName == zdName &&
                    match.awayName == kdName &&
                    match.leagueId == leagueId
            })
        } else if (leagueFilter) {
            val list = ArrayList(matches.filter { item -> (item as MessageStream.TeamMatch).leagueId == leagueId })
            list
        } else if (teamFilter) {
            ArrayList(matches.filter { item ->
                val match = item as MessageStream.TeamMatch
                match.homeName == zdName &&
                    match.awayName == kdName
            })
        } else {
            ArrayList(matches)
        }
    }

    /**
     * 统计并显示胜平负比例及场均进球
     */
    @SuppressLint("StringFormatMatches")
    fun bindStatistics() {
        var totalGames = 0
        var zdWins = 0
        var zdGamesTotal = 0
        var kdWins = 0
        var kdGamesTotal = 0
        var draws = 0
        var zdGoalTotal = 0f
        var kdGoalTotal = 0f

        val zdName = adapter.zdName
        val kdName = adapter.kdName

        // 遍历数据
        statsAdapter.items.forEach { item ->
            val match = item as MessageStream.TeamMatch
            if (match.homeName == zdName) {
                zdGamesTotal++
                zdGoalTotal += match.homeScore
                if (match.homeScore > match.awayScore) zdWins++
            } else if (match.awayName == zdName) {
                zdGamesTotal++
                zdGoalTotal += match.awayScore
                if (match.homeScore < match.awayScore) zdWins++
            }

            if (match.homeName == kdName) {
                kdGamesTotal++
                kdGoalTotal += match.homeScore
                if (match.homeScore > match.awayScore) kdWins++
            } else if (match.awayName == kdName) {
                kdGamesTotal++
                kdGoalTotal += match.awayScore
                if (match.homeScore < match.awayScore) kdWins++
            }

            if (match.homeScore == match.awayScore) draws++
            totalGames++
        }

        if (totalGames > 0) {
            // Example: zd wins 2 of 4 games, giving 50 and "50%", and 1 draw in 4 gives "25%". The
            // zero checks avoid division by zero and fall back to "0%". replace turns comma
            // decimal separators into dots.
            getBinding.tvWinRate.text = if (zdGamesTotal > 0) String.format("%.0f%%", zdWins.toFloat() / zdGamesTotal.toFloat() * 100).replace(",", ".") else "0%"
            getBinding.tvLoseRate.text = if (kdGamesTotal > 0) String.format("%.0f%%", kdWins.toFloat() / kdGamesTotal.toFloat() * 100).replace(",", ".") else "0%"
            getBinding.tvDrawRate.text = String.format("%.0f%%", draws.toFloat() / totalGames.toFloat() * 100).replace(",", ".")
        } else {
            getBinding.tvWinRate.text = "0%"
            getBinding.tvLoseRate.text = "0%"
            getBinding.tvDrawRate.text = "0%"
        }

        // Example: 6 zd goals over 4 games gives 1.5, formatted as "1.5"; with no games played it
        // shows "0.0".
        val averageHomeGoal = if (zdGamesTotal > 0) String.format("%.1f", zdGoalTotal / zdGamesTotal.toFloat()).replace(",", ".") else String.format("%.1f", 0f).replace(",", ".")
        val averageAwayGoal = if (kdGamesTotal > 0) String.format("%.1f", kdGoalTotal / kdGamesTotal.toFloat()).replace(",", ".") else String.format("%.1f", 0f).replace(",", ".")
        getBinding.tvAver.text = itemView.context.getString(R.string.str_average_goals, averageHomeGoal, averageAwayGoal)
        // The title gets the number of matches iterated, e.g. "(4)", after the localized label.
        getBinding.tvHistoryTitle.text = itemView.context.getString(R.string.str_match_history) + "($totalGames)"

        val win = itemView.context.getString(R.string.s_chat_history_win, zdWins)
        val spannableText = SpannableString(win)
        // The span covers as many leading characters as the count has digits, e.g. 12 covers the
        // first 2, so it styles the number only when the string resource places it first.
        spannableText.setSpan(StyleSpan(Typeface.NORMAL), 0, zdWins.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableText.setSpan(AbsoluteSizeSpan(14, true), 0, zdWins.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        getBinding.tvWin.text = spannableText

        val draw = itemView.context.getString(R.string.s_chat_history_draw, draws)
        val spannableDraw = SpannableString(draw)
        spannableDraw.setSpan(StyleSpan(Typeface.NORMAL), 0, draws.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableDraw.setSpan(AbsoluteSizeSpan(14, true), 0, draws.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        getBinding.tvDraw.text = spannableDraw

        // Losses are derived rather than counted: total minus zd wins minus draws, e.g. 4 - 2 - 1
        // = 1.
        val loss = itemView.context.getString(R.string.s_chat_history_win, totalGames - zdWins - draws)
        val spannableLose = SpannableString(loss)
        spannableLose.setSpan(StyleSpan(Typeface.NORMAL), 0, (totalGames - zdWins - draws).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableLose.setSpan(AbsoluteSizeSpan(14, true), 0, (totalGames - zdWins - draws).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        getBinding.tvLose.text = spannableLose
    }
}
