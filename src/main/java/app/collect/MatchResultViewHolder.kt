/*
 * Holds the views of one match search row and the time helpers the adapter uses. parseTimeToMillis
 * turns a timestamp string in seconds or milliseconds into milliseconds. bindStartTime uses that
 * value to fill the start time and date texts, with special labels for today and tomorrow. Every
 * view is looked up once, when the holder is constructed.
 */
package app.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.network.DateFormatter
import com.tt.tosport.R
import com.tt.tosport.ui.home.SearchActivity

class MatchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val DEFAULT_FLAG: Int = 0
        /**
         * 解析比赛开赛时间：
         * - 支持秒级时间戳（约 10 位）
         * - 支持毫秒级时间戳（约 13 位）
         * - 无法解析返回 0
         */
        @JvmStatic
        fun parseTimeToMillis(time: String?): Long {
            val normalized = time?.trim().orEmpty()
            // Null, blank or non-numeric input ends here with 0. Length decides the unit: "86400"
            // has 5 characters and becomes 86400000, while "12345678901" has 11 and is kept as
            // milliseconds.
            val raw = normalized.toLongOrNull() ?: return 0L
            // 超过 10 位按毫秒处理，否则按秒处理。
            return if (normalized.length > 10) raw else raw * 1000L
        }
    }

    val leagueText: TextView = view.findViewById(R.id.tvLeague)

    val homeLogo: ImageView = view.findViewById(R.id.ivHomeTeam)
    val homeNameText: TextView = view.findViewById(R.id.tvHomeName)

    val awayLogo: ImageView = view.findViewById(R.id.ivAwayTeam)
    val awayNameText: TextView = view.findViewById(R.id.tvAwayName)

    /**
     * unStartLayout, goingLayout and overLayout are the three status areas the adapter switches
     * between.
     */
    val unStartLayout: ConstraintLayout = view.findViewById(R.id.clUnStart)
    val startTimeText: TextView = view.findViewById(R.id.tvStartTime)
    val startDateText: TextView = view.findViewById(R.id.tvStartDate)

    val goingLayout: ConstraintLayout = view.findViewById(R.id.clGoing)
    val goingTimeText: TextView = view.findViewById(R.id.tvGoingTime)
    val homeScoreText: TextView = view.findViewById(R.id.tvHomeScore)
    val awayScoreText: TextView = view.findViewById(R.id.tvAwayScore)

    val overLayout: ConstraintLayout = view.findViewById(R.id.clOver)
    val homeAllScoreText: TextView = view.findViewById(R.id.tvHomeAllScore)
    val awayAllScoreText: TextView = view.findViewById(R.id.tvAwayAllScore)

    init {
        val homeHalfScoreText: TextView = view.findViewById(R.id.tvHomeHalfScore)
        val awayHalfScoreText: TextView = view.findViewById(R.id.tvAwayHalfScore)
    }

    val dateText: TextView = view.findViewById(R.id.tvDate)
    /**
     * Nullable because findViewById returns null when the inflated layout has no ll_just_result.
     */
    val justResultLayout: View? = view.findViewById(R.id.ll_just_result)

    val collectIcon: ImageView = view.findViewById(R.id.ivMatchCollect)

    /** 绑定开赛时间与开赛日期（今天 / 明天 / 具体日期）展示 */
    fun bindStartTime(startTimeMillis: Long, activity: SearchActivity) {
        val tvTime = startTimeText
        val tvDate = startDateText
        // A time of 0 or less, which parseTimeToMillis returns for unusable input, clears both
        // texts so the row shows no time.
        if (startTimeMillis <= 0L) {
            tvDate.text = ""
            tvTime.text = ""
            return
        }
        tvTime.text = DateFormatter.formatDate(startTimeMillis, "HH:mm")
        val matchDateStr = DateFormatter.formatDate(startTimeMillis, "yyyy-MM-dd")
        // Today comes from the device clock and is formatted with the same pattern, so the parts
        // compare directly.
        val todayStr = DateFormatter.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
        fun parseYmd(dateStr: String): IntArray {
            val p = dateStr.split("-")
            return intArrayOf(p[0].toInt(), p[1].toInt(), p[2].toInt())
        }
        val m = parseYmd(matchDateStr)
        val t = parseYmd(todayStr)
        // Tomorrow matches only when year and month are equal and the day number is exactly one
        // higher; every other date gets a formatDateLabel label.
        val textDate = when {
            m[0] == t[0] && m[1] == t[1] && m[2] == t[2] ->
                activity.resources.getString(R.string.s_match_filter_today)
            m[0] == t[0] && m[1] == t[1] && m[2] == t[2] + 1 ->
                activity.resources.getString(R.string.s_match_filter_tomorrow)
            else ->
                DateFormatter.formatDateLabel(m[0], m[1], m[2], itemView.context, false)
        }
        tvDate.text = textDate
    }
}
