/*
 * Fills the status area of one match row. getMatchUiType maps the sport and status id to a
 * MatchUiType, and initCommonView shows the matching container and fills in times, scores or
 * status text for it. For non-basketball matches in status 2 or 4, the clock TextView is
 * registered with the shared TextFlashController so that its last character blinks. A row that
 * leaves those states is removed from the controller again, and the controller is reset once no
 * views remain. For matches that have not started, the date and time strings are cached on the
 * item under a key built from the transition time and today's date.
 */
package com.tt.tosport.view

import app.network.AppConfig

import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse
import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tt.tosport.R
import java.lang.ref.WeakReference
import java.time.LocalDate
import kotlin.math.abs
import app.network.AlphaSpan
import app.network.BlinkTask
import app.network.DateFormatter
import app.network.MatchSseClient
import app.network.OddsViewHelper
import app.network.StatusTextProvider
import app.network.TextFlashController

/**
 * 根据球种判断比赛 UI 状态类型。
 * - 篮球：1=未开赛，4~9/13/17=比赛中，14/19=已结束，其余异常。
 * - 其他球种：1=未开赛，2~5/7=比赛中，8=已结束，其余异常。
 */
fun getMatchUiType(
    item: MatchResponse.MatchVo,
    sportType: SportType = AppConfig.currentSportType,
): MatchUiType {
    // Example: status 6 gives GOING for basketball, but for other sports it appears in no list and
    // gives ERROR.
    val status = item.statusId
    return when (sportType) {
        SportType.BASKETBALL -> when (status) {
            1 -> MatchUiType.UN_START
            4, 5, 6, 7, 8, 9, 13, 17 -> MatchUiType.GOING
            14, 19 -> MatchUiType.FINISHED
            // Any status outside these lists, including 0 or a negative value, becomes ERROR.
            2, 3, 10, 11, 12, 15, 16, 18, 20, 21 -> MatchUiType.START_ERROR
            else -> MatchUiType.ERROR
        }

        else -> when (status) {
            1 -> MatchUiType.UN_START
            2, 3, 4, 5, 7 -> MatchUiType.GOING
            8 -> MatchUiType.FINISHED
            9, 10, 11, 12, 13 -> MatchUiType.START_ERROR
            else -> MatchUiType.ERROR
        }
    }
}

/**
 * 优先使用服务端返回的 [serverStatus]；为 null 或空白时使用 [localFallback]。
 */
fun resolveFootballListStatusText(serverStatus: String?, localFallback: String): String {
    // A blank value such as "  " falls back to localFallback; a non-blank value is returned as is,
    // surrounding spaces included.
    val trimmed = serverStatus?.takeIf { !it.isBlank() }
    return trimmed ?: localFallback
}

/**
 * Looks up the row's views once per instance. sportType is fixed for the instance and decides both
 * the status mapping and which clock rendering is used.
 */
class CommonMatchView(view: View, val sportType: SportType) {
    val context = view.context
    val clOver: ConstraintLayout = view.findViewById(R.id.clOver)
    val clGoing: ConstraintLayout = view.findViewById(R.id.clGoing)
    val clUnStart: ConstraintLayout = view.findViewById(R.id.clUnStart)
    val clError: ConstraintLayout = view.findViewById(R.id.clError)
    val tvStartTime: TextView = view.findViewById(R.id.tvStartTime)
    val tvTime: TextView = view.findViewById(R.id.tvTime)
    val tvStartDate: TextView = view.findViewById(R.id.tvStartDate)
    val tvError: TextView = view.findViewById(R.id.tvError)
    val tvHomeScore: TextView = view.findViewById(R.id.tvHomeScore)
    val tvAwayScore: TextView = view.findViewById(R.id.tvAwayScore)
    val tvHomeScoreOver: TextView = view.findViewById(R.id.tvHomeScoreOver)
    val tvAwayScoreOver: TextView = view.findViewById(R.id.tvAwayScoreOver)
    val tvHomeName: TextView = view.findViewById(R.id.tvHomeName)
    val tvAwayName: TextView = view.findViewById(R.id.tvAwayName)

    /**
     * These three are nullable because the code allows layouts that lack them; every use goes
     * through ?.
     */
    val llJustResult: View? = view.findViewById(R.id.ll_just_result)
    val tvQuarter: TextView? = view.findViewById(R.id.tvQuarter)
    val clOddsX: View? = view.findViewById(R.id.clOddsX)

    /**
     * Colors and strings are resolved on first use and then kept for the life of this instance.
     */
    val colorWhite by lazy { context.getColor(R.color.white) }
    val colorWhite70 by lazy { context.getColor(R.color.white_70) }
    val colorWhite50 by lazy { context.getColor(R.color.white_50) }
    val colorMain by lazy { context.getColor(R.color.colorMain) }
    val colorRed by lazy { context.getColor(R.color.color_ff4136) }

    val strToday: String by lazy { context.getString(R.string.s_match_filter_today) }
    val strTomorrow: String by lazy { context.getString(R.string.s_match_filter_tomorrow) }
    val strExtraTime: String by lazy { context.getString(R.string.s_match_status_extra_time) }
    val strHalfTime: String by lazy { context.getString(R.string.s_match_status_half_time) }
    val strPenalty: String by lazy { context.getString(R.string.s_match_detail_penalty) }
    val strPause: String by lazy { context.getString(R.string.s_match_status_pause) }

    /**
     * The basketball branch returns early. Below it, the default path handles every other sport
     * and uses only the statuses that getMatchUiType maps to GOING, namely 2, 3, 4, 5 and 7, so
     * each of them has a case.
     */
    private fun renderGoingTime(item: MatchResponse.MatchVo, tvTime: TextView, context: Context) {
        // 每次进来先重置节数显示（仅篮球显示）
        tvQuarter?.let { view ->
            view.visibility = if (sportType == SportType.BASKETBALL) View.VISIBLE else View.GONE
        }
        tvQuarter?.text = ""

        // ========= 篮球 =========
        if (sportType == SportType.BASKETBALL) {
            when (item.statusId) {
                17 -> {
                    // 比赛暂停
                    tvTime.visibility = View.VISIBLE
                    tvTime.setTextColor(colorWhite)
                    tvTime.text = strPause

                    val quarter = item.quarter

                    if (quarter.isNullOrEmpty()) {
                        tvQuarter?.visibility = View.GONE
                    } else {
                        tvQuarter?.visibility = View.VISIBLE
                        tvQuarter?.setTextColor(colorWhite70)
                        tvQuarter?.text = context.getString(R.string.str_quarter_num, item.quarter)
                    }
                }

                13 -> {
                    // 加时赛
                    tvTime.visibility = View.GONE

                    // With no quarter time from the server, the elapsed hours and minutes since
                    // matchTime are shown instead.
                    val quarterTime = item.quarterTime ?: getDiffTimeHM(item.matchTime)
                    tvQuarter?.visibility = View.VISIBLE
                    // Gives two lines: the clock, then the overtime label for the quarter.
                    tvQuarter?.text = quarterTime + "\n" + context.getString(R.string.s_match_status_extra_time_bb, item.quarter)
                    tvQuarter?.setTextColor(colorRed)
                }

                else -> {
                    // 其余状态：显示节内时间
                    tvTime.visibility = View.VISIBLE
                    tvTime.setTextColor(colorMain)

                    val quarterTime = item.quarterTime ?: getDiffTimeHM(item.matchTime)
                    tvTime.text = quarterTime
                    val quarter = item.quarter

                    if (quarter.isNullOrEmpty()) {
                        tvQuarter?.visibility = View.GONE
                    } else {
                        tvQuarter?.visibility = View.VISIBLE
                        tvQuarter?.setTextColor(colorWhite70)
                        tvQuarter?.text = context.getString(R.string.str_quarter_num, item.quarter)
                    }
                }
            }
            return
        }

        // ========= 足球（默认） =========
        tvTime.visibility = View.VISIBLE

        // tvTime was just made visible above, so every status below only sets its text and color.
        when (item.statusId) {
            // 比赛进行中：实时时间 + 闪烁
            2, 4 -> {
                val halfStartTime = item.kickoffFirstHalfTime             // 上半场开球时间
                val secondHalfStartTime = item.kickoffSecondHalfTime //下半场
                val statusId = item.statusId
                // matchId 用于识别“是否同一场比赛”，为空时用当前时间戳代替
                val matchId = item.matchId ?: System.currentTimeMillis().toString()

                // 非闪烁部分用 colorMain
                tvTime.setTextColor(tvTime.context.getColor(R.color.colorMain))

                val views = TextFlashController.views

                // 局部 helper：文本未变且尾部字符仍由当前 AlphaSpan 托管时，无需重新应用
                fun needUpdate(task: BlinkTask, st: String): Boolean {
                    val cur = tvTime.text
                    val textChanged = (st != cur?.toString())
                    if (textChanged) return true

                    val spanned = cur as? Spanned

                    if (spanned != null && spanned.isNotEmpty()) {
                        val spans = spanned.getSpans(0, spanned.length, AlphaSpan::class.java)
                        for (s in spans) {
                            if (s === task.span) {
                                val sStart = spanned.getSpanStart(s)
                                val sEnd = spanned.getSpanEnd(s)
                                // 确保 span 覆盖最后一个字符
                                val ok = (sStart == spanned.length - 1) && (sEnd == spanned.length)
                                if (ok) return false
                            }
                        }
                    }
                    return true
                }

                // The provider builds the clock text from the status and the two kickoff times;
                // its result is what needUpdate compares against.
                val provider = StatusTextProvider(
                    statusId,
                    secondHalfStartTime,
                    halfStartTime
                )
                // Tasks are keyed by TextView, so a recycled view replaces its old task instead of
                // adding a second one.
                val old = views[tvTime]
                if (old == null) {
                    val task = BlinkTask(WeakReference(tvTime), matchId, provider, AlphaSpan())
                    views[tvTime] = task
                    // A new registration applies the alpha at once, so the last character matches
                    // the current blink phase: 255 when the shared state is visible, otherwise 0.
                    TextFlashController.applyAlpha(
                        task,
                        if (TextFlashController.visible) 255 else 0
                    )
                } else {
                    // TextView 被复用到新比赛时换新 span，同一场比赛沿用原 span
                    val sameMatch = old.matchId == matchId
                    val span = if (sameMatch) old.span else AlphaSpan()
                    val task = BlinkTask(WeakReference(tvTime), matchId, provider, span)
                    views[tvTime] = task

                    // 先生成新文本
                    val st = provider.invoke()

                    // 只有需要同步 span 到 TextView 时才重新应用
                    if (st.isNotEmpty() && (!sameMatch || needUpdate(task, st))) {
                        TextFlashController.applyAlpha(
                            task,
                            if (TextFlashController.visible) 255 else 0
                        )
                    }
                }

                // 闪烁循环：首次进入时确保循环已在跑
                // 闪烁
                if (!TextFlashController.animating && TextFlashController.views.isNotEmpty()) {
                    TextFlashController.animating = true
                    TextFlashController.mainHandler.postDelayed(TextFlashController.blinkOnTask, 1000L)
                }

                // 停止
                if (!TextFlashController.paused && TextFlashController.views.isNotEmpty()) {
                    TextFlashController.paused = true
                    TextFlashController.mainHandler.postDelayed(TextFlashController.blinkOffTask, 1000L * 60)
                }
            }
            // 中场
            3 -> {
                // Server status text is preferred; the local half-time string is used only when
                // the server value is null or blank.
                tvTime.text = resolveFootballListStatusText(item.status, strHalfTime)
                tvTime.setTextColor(colorMain)
            }
            // 加时
            5 -> {
                tvTime.text = resolveFootballListStatusText(item.status, strExtraTime)
                tvTime.setTextColor(colorRed)
            }
            // 点球
            7 -> {
                tvTime.text = resolveFootballListStatusText(item.status, strPenalty)
                tvTime.setTextColor(colorRed)
            }
        }
    }

    private fun renderScore(
        context: Context,
        homeScore: Int,
        awayScore: Int,
        tvHomeScore: TextView,
        tvAwayScore: TextView,
        tvHomeName: TextView,
        tvAwayName: TextView,
        colorMain: Int = this.colorMain,
        ppScore: Int = 0,
        aaScore: Int = 0
    ) {
        // Penalty scores are shown when either side has one. For example, a 1:1 score with
        // penalties 4:3 shows "1(4)" and "1(3)", and home is colored as the winner because the
        // comparison then uses the penalty scores.
        val shouldShowPp = ppScore != 0 || aaScore != 0

        tvHomeScore.text = if (shouldShowPp) {
            "$homeScore(${ppScore})"
        } else {
            homeScore.toString()
        }
        tvAwayScore.text = if (shouldShowPp) {
            "$awayScore(${aaScore})"
        } else {
            awayScore.toString()
        }

        val homeCompareScore = if (shouldShowPp) ppScore else homeScore
        val awayCompareScore = if (shouldShowPp) aaScore else awayScore

        // colorMain here is the parameter, so the winnerColor passed to initCommonView marks the
        // leading score. On a tie all four views are white.
        when {
            homeCompareScore > awayCompareScore -> {
                tvHomeScore.setTextColor(colorMain)
                tvAwayScore.setTextColor(colorWhite50)
                tvHomeName.setTextColor(colorWhite)
                tvAwayName.setTextColor(colorWhite50)
            }

            homeCompareScore < awayCompareScore -> {
                tvHomeScore.setTextColor(colorWhite50)
                tvAwayScore.setTextColor(colorMain)
                tvHomeName.setTextColor(colorWhite50)
                tvAwayName.setTextColor(colorWhite)
            }

            else -> {
                tvHomeScore.setTextColor(colorWhite)
                tvAwayScore.setTextColor(colorWhite)
                tvHomeName.setTextColor(colorWhite)
                tvAwayName.setTextColor(colorWhite)
            }
        }
    }

    /**
     * For each type exactly one container is visible; START_ERROR reuses the schedule container so
     * that its status text can appear where the start time normally is.
     */
    private fun showContainer(
        scheduleView: View,
        scoreView: View,
        resultView: View,
        errorView: View,
        type: MatchUiType
    ) {
        scheduleView.visibility =
            if (type == MatchUiType.UN_START || type == MatchUiType.START_ERROR) View.VISIBLE else View.GONE
        scoreView.visibility = when (type) {
            MatchUiType.GOING -> View.VISIBLE
            else -> View.GONE
        }
        resultView.visibility = when (type) {
            MatchUiType.FINISHED -> View.VISIBLE
            else -> View.GONE
        }
        errorView.visibility = when (type) {
            MatchUiType.ERROR -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Returns the absolute gap between matchTime and now as hours:minutes, so a time in the future
     * also gives a positive result. A null input gives "0:00".
     */
    fun getDiffTimeHM(matchTime: Long?): String {
        if (matchTime == null)
            return "0:00"
        val matchTs = matchTime.let {
            // Values below this threshold are taken as seconds and converted to milliseconds;
            // larger values are used as milliseconds.
            if (it < 1_000_000_000_000L) it * 1000 else it
        }
        // Integer division truncates to whole minutes. For example, a gap of 125 minutes becomes
        // "2:05".
        val diffTime = abs(matchTs - System.currentTimeMillis()) / (60 * 1000)
        return "${diffTime / 60}${if (diffTime % 60 < 10) ":0" else ":"}${diffTime % 60}"
    }

    /**
     * Called for each bind of a row, and the order matters: the container is chosen first, then
     * the content for that type is filled in.
     */
    fun initCommonView(item: MatchResponse.MatchVo, winnerColor: Int = this.colorMain) {
        // 根据状态与 resultType 控制 llJustResult 显示
        val canShowStatusText = OddsViewHelper.isStatusDisplayable(
            item.statusId,
            item.resultType,
            sportType
        )
        if (canShowStatusText) {
            llJustResult?.visibility = View.VISIBLE
        } else {
            llJustResult?.visibility = View.GONE
        }

        // 没有 transitionTime 使用 matchTime
        if (item.transitionTime == null) {
            // The item itself is changed, so later binds read the derived value. matchTime is
            // treated as milliseconds here, and the stored value is in seconds.
            item.transitionTime = (item.matchTime / 1000).toString()
        }

        clOddsX?.isVisible = sportType.odds.hasDrawOutcome

        /** Container Section */
        val matchType = getMatchUiType(item, sportType)
        // A row that is not in a live clocked state is taken out of the blink registry. Its span
        // goes back to full alpha so the last character is not left faded.
        if (!sportType.odds.usesMatchClock || (item.statusId != 2 && item.statusId != 4)) {
            val views = TextFlashController.views
            val task = views.remove(tvTime)
            if (task != null) {
                task.span.alpha = 255
                tvTime.invalidate()
                // When the last blinking view is removed, the shared controller is reset.
                if (views.isEmpty()) TextFlashController.reset()
            }
        }
        showContainer(clUnStart, clGoing, clOver, clError, matchType)

        /** Data Section */
        val homeScore = item.homeScores ?: item.homeScore ?: 0
        val awayScore = item.awayScores ?: item.awayScore ?: 0
        val hPpScore = item.homePenaltyScores ?: 0
        val aPpScore = item.awayPenaltyScores ?: 0

        when (matchType) {
            MatchUiType.GOING -> {
                renderGoingTime(item, tvTime, context!!)
                renderScore(context!!, homeScore, awayScore, tvHomeScore, tvAwayScore, tvHomeName, tvAwayName, winnerColor, hPpScore, aPpScore)
            }

            MatchUiType.UN_START -> {
                tvStartTime.setTextColor(colorWhite)
                val transitionTime = item.transitionTime
                if (transitionTime != null) {
                    // 当天日期分量按日期缓存
                    val date = LocalDate.now()
                    // Today's year, month and day are cached in DateFormatter and rebuilt only
                    // when the date changes.
                    val cached = DateFormatter.todayComponents
                    val today = if (cached == null || DateFormatter.todayDate != date) {
                        intArrayOf(date.year, date.monthValue, date.dayOfMonth).also {
                            DateFormatter.todayComponents = it
                            DateFormatter.todayDate = date
                        }
                    } else {
                        cached
                    }
                    val (y1, m1, d1) = today

                    // The key changes when either the transition time or today's date changes, so
                    // the "today" and "tomorrow" labels are worked out again after midnight.
                    val key = "$transitionTime|$y1-$m1-$d1"

                    if (item.displayCacheKey != key) {
                        // A transition time that cannot be parsed becomes 0 seconds.
                        val startTimeInMills = (transitionTime.toLongOrNull() ?: 0) * 1000
                        val startDateComponents =
                            DateFormatter.formatDate(startTimeInMills, "yyyy-MM-dd").split("-")
                                .map { it.toInt() }
                        val tomorrow = date.plusDays(1)
                        val dateStart: String = when {
                            startDateComponents[0] == y1 && startDateComponents[1] == m1 && startDateComponents[2] == d1 -> strToday // 今日
                            startDateComponents[0] == tomorrow.year && startDateComponents[1] == tomorrow.monthValue && startDateComponents[2] == tomorrow.dayOfMonth -> strTomorrow // 明日
                            else -> DateFormatter.formatDisplayDate(
                                startDateComponents[0],
                                startDateComponents[1],
                                startDateComponents[2],
                                context!!,
                                false
                            )
                        }
                        val timeStart = DateFormatter.formatDate(startTimeInMills, "HH:mm")

                        item.displayStartDate = dateStart
                        item.displayStartTime = timeStart
                        item.displayCacheKey = key
                    }
                    // The cached strings on the item are shown even when nothing was recomputed on
                    // this bind.
                    tvStartDate.text = item.displayStartDate
                    tvStartTime.text = item.displayStartTime
                }
            }

            MatchUiType.FINISHED -> {
                renderScore(
                    context!!,
                    homeScore,
                    awayScore,
                    tvHomeScoreOver,
                    tvAwayScoreOver,
                    tvHomeName,
                    tvAwayName,
                    winnerColor,
                    hPpScore,
                    aPpScore
                )
            }

            MatchUiType.ERROR -> {
                tvError.setTextColor(colorRed)
                // Server text is preferred; when it is null or empty, OddsViewHelper fills in the
                // text from the status id.
                if (item.status.isNullOrEmpty()) {
                    OddsViewHelper.setStatusText(item.statusId, tvError, sportType)
                } else {
                    tvError.text = item.status
                }
            }

            MatchUiType.START_ERROR -> {
                // The date is cleared, and the status text goes into the start-time slot in red.
                tvStartDate.text = ""
                tvStartTime.setTextColor(colorRed)
                if (item.status.isNullOrEmpty()) {
                    OddsViewHelper.setStatusText(item.statusId, tvStartTime, sportType)
                } else {
                    tvStartTime.text = item.status
                }
            }
        }
    }
}
