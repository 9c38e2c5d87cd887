/*
 * Binds a list of knockout matches into rows, each showing the match date, team names and logos,
 * and a final score. onCreateViewHolder inflates item_knockout_match_dialog into a
 * SingleViewHolder. onBindViewHolder then passes the shared list, the row position, the click
 * callback and the constructor's context to bindItem, which does all the formatting. The list and
 * callback are public vars that a caller may replace, and the adapter does not notify itself when
 * they change. Tapping a row's content area reports that row's MatchVo through the callback.
 */
package com.tt.tosport.ui.selvanor.knockout.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.LeagueKnockoutResponse
import app.network.AppConfig
import com.tt.tosport.util.DateUtils
import com.tt.tosport.util.DensityUtils
import java.time.LocalDate

/**
 * The context supplies the strings, colors and Glide requests for every row, and it is handed to
 * each bind call rather than kept in the holders.
 */
class KnockoutDialogAdapter(
    private val context: Context,
    var list: MutableList<LeagueKnockoutResponse.MatchVo>,
    var clickListener: (LeagueKnockoutResponse.MatchVo) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_knockout_match_dialog,
                    parent,
                    false
                )
        return SingleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a SingleViewHolder, whatever
     * viewType is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SingleViewHolder).bindItem(list, position, clickListener, context)
    }

    /**
     * Looks up its views once per inflated row, so rebinding a recycled row only changes their
     * contents.
     */
    class SingleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivHomeTeam: ImageView = itemView.findViewById(R.id.ivHomeTeam)
        private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        private val ivAwayTeam: ImageView = itemView.findViewById(R.id.ivAwayTeam)
        private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)
        private val clUnStart: ConstraintLayout = itemView.findViewById(R.id.clUnStart)
        private val tvStartTime: TextView = itemView.findViewById(R.id.tvStartTime)
        private val clGoing: ConstraintLayout = itemView.findViewById(R.id.clGoing)
        private val tvGoingTime: TextView = itemView.findViewById(R.id.tvGoingTime)
        private val tvHomeScore: TextView = itemView.findViewById(R.id.tvHomeScore)
        private val tvAwayScore: TextView = itemView.findViewById(R.id.tvAwayScore)
        private val clOver: ConstraintLayout = itemView.findViewById(R.id.clOver)
        private val tvHomeAllScore: TextView = itemView.findViewById(R.id.tvHomeAllScore)
        private val tvAwayAllScore: TextView = itemView.findViewById(R.id.tvAwayAllScore)

        private val tvHomeHalfScore: TextView = itemView.findViewById(R.id.tvHomeHalfScore)
        private val tvAwayHalfScore: TextView = itemView.findViewById(R.id.tvAwayHalfScore)
        private val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        private val tvMonth: TextView = itemView.findViewById(R.id.tvMonth)
        private val tvYear: TextView = itemView.findViewById(R.id.tvYear)
        private val clContent: View = itemView.findViewById(R.id.cl_content)
        val vBack: View = itemView.findViewById(R.id.v_back)
        val vLineBottom: View = itemView.findViewById(R.id.vLineBottom)
        /**
         * Rows are recycled, so each color and score text this method sets is set on every path,
         * and nothing from a previous match stays behind.
         */
        fun bindItem(
            list: MutableList<LeagueKnockoutResponse.MatchVo>,
            position: Int,
            clickListener: (LeagueKnockoutResponse.MatchVo) -> Unit,
            context: Context,
        ) {
            vBack.visibility = View.GONE
            val vo = list[position]

            if(list.isEmpty()){
                vLineBottom.visibility = View.GONE
            }else{
                // Only the last row hides its bottom divider: with 3 rows, positions 0 and 1 show
                // it and position 2 hides it.
                vLineBottom.visibility = if (position < list.size - 1) View.VISIBLE else View.GONE
            }
            clContent?.run {
                setOnClickListener {
                    clickListener(vo)
                }
            }

            // matchTime is read as seconds and scaled to milliseconds for DateUtils.formatTime.
            val timeMills = vo.matchTime.toLong() * 1000

            // Formats the time as year-month-day text and splits it back into three integers to
            // build a LocalDate, from which the month number, day and year are read.
            val ymd = DateUtils.formatTime(timeMills, "yyyy-MM-dd").split("-").map { it.toInt() }
            val date = LocalDate.of(ymd[0], ymd[1], ymd[2])
            // Month numbers 1 to 11 map to their own strings, and any other value falls through to
            // the December string.
            val mMonth = when (date.monthValue) {
                1 -> context.getString(R.string.str_jan)
                2 -> context.getString(R.string.str_feb)
                3 -> context.getString(R.string.str_mar)
                4 -> context.getString(R.string.str_apr)
                5 -> context.getString(R.string.str_may)
                6 -> context.getString(R.string.str_jun)
                7 -> context.getString(R.string.str_jul)
                8 -> context.getString(R.string.str_aug)
                9 -> context.getString(R.string.str_sep)
                10 -> context.getString(R.string.str_oct)
                11 -> context.getString(R.string.str_nov)
                else -> context.getString(R.string.str_dec)
            }

            // The str_day suffix is added only when the default language equals entry 6 or 7 of
            // AppConfig.lang, and is empty otherwise. For month 3, day 5 the text is the str_mar
            // string, a space and 5, followed by the suffix if there is one.
            val day =
                if (AppConfig.defaultLanguage == AppConfig.lang[6] || AppConfig.defaultLanguage == AppConfig.lang[7]) context.getString(
                    R.string.str_day
                ) else ""
            tvMonth.text = mMonth + " " + date.dayOfMonth + day
            tvYear.text = "${date.year}"

            tvHomeName.text = vo.homeName
            tvAwayName.text = vo.awayName

            //主队头像
            Glide.with(context)
                .load(vo.homeLogo)
                .error(R.mipmap.icon_default_team)
                .into(ivHomeTeam)

            //客队头像
            Glide.with(context)
                .load(vo.awayLogo)
                .error(R.mipmap.icon_default_team)
                .into(ivAwayTeam)

            // The row always shows the finished-match block and hides the not-started and
            // in-progress blocks, whatever the match state.
            clGoing.visibility = View.GONE
            clUnStart.visibility = View.GONE
            clOver.visibility = View.VISIBLE
            if (vo.homeScores != null && vo.awayScores != null) {
                // A positive penalty count is shown in brackets after the regular score, so 1 and
                // 4 give "1(4)". Zero or null penalties show the score alone.
                if ((vo.homePenaltyScores ?: 0) > 0) {
                    tvHomeAllScore.text = vo.homeScores.toString() + "(" + vo.homePenaltyScores + ")"
                } else {
                    tvHomeAllScore.text = vo.homeScores.toString()
                }
                if ((vo.awayPenaltyScores ?: 0) > 0) {
                    tvAwayAllScore.text = vo.awayScores.toString() + "(" + vo.awayPenaltyScores + ")"
                } else {
                    tvAwayAllScore.text = vo.awayScores.toString()
                }
                // The winner is decided on regular plus penalty goals, with nulls counted as 0.
                // For example, 1(4) against 1(3) compares 5 with 4, so the home score and name
                // stay white and the away side is dimmed to white_50. Equal totals keep both sides
                // white.
                if ((vo.homeScores ?: 0) + (vo.homePenaltyScores ?: 0) > (vo.awayScores
                        ?: 0) + (vo.awayPenaltyScores ?: 0)
                ) {
                    tvHomeAllScore.setTextColor(context.getColor(R.color.white))
                    tvAwayAllScore.setTextColor(context.getColor(R.color.white_50))

                    tvHomeName.setTextColor(context.getColor(R.color.white))
                    tvAwayName.setTextColor(context.getColor(R.color.white_50))
                } else if ((vo.homeScores ?: 0) + (vo.homePenaltyScores
                        ?: 0) < (vo.awayScores ?: 0) + (vo.awayPenaltyScores ?: 0)
                ) {
                    tvHomeAllScore.setTextColor(context.getColor(R.color.white_50))
                    tvAwayAllScore.setTextColor(context.getColor(R.color.white))

                    tvHomeName.setTextColor(context.getColor(R.color.white_50))
                    tvAwayName.setTextColor(context.getColor(R.color.white))
                } else {
                    tvHomeAllScore.setTextColor(context.getColor(R.color.white))
                    tvAwayAllScore.setTextColor(context.getColor(R.color.white))

                    tvHomeName.setTextColor(context.getColor(R.color.white))
                    tvAwayName.setTextColor(context.getColor(R.color.white))
                }
            } else {
                // When either score is missing, both sides show "-" with score and name in white.
                tvHomeAllScore.setTextColor(context.getColor(R.color.white))
                tvAwayAllScore.setTextColor(context.getColor(R.color.white))

                tvHomeName.setTextColor(context.getColor(R.color.white))
                tvAwayName.setTextColor(context.getColor(R.color.white))

                tvHomeAllScore.text = "-"
                tvAwayAllScore.text = "-"
            }


            // The first row gets only bottom padding on the date, and later rows also get top
            // padding.
            if (position == 0) {
                tvDate.setPadding(0, 0, 0, DensityUtils.dpToPxInt(itemView.context, 8f))
            } else {
                val top = DensityUtils.dpToPxInt(itemView.context, 4f)
                tvDate.setPadding(
                    0,
                    top,
                    0, DensityUtils.dpToPxInt(itemView.context, 8f)
                )
            }
            tvDate.visibility = View.GONE

        }
    }

}
