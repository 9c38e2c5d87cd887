/*
 * Shows a dialog list of basketball knockout matches, one row per match, using a single row
 * layout. The adapter inflates each row and hands the whole list, the position and the click
 * callback to SingleViewHolder.bindItem, which fills every view from the match at that position.
 * Each bind turns off the in-progress and not-started groups and shows the finished group with
 * total scores for every match, whatever its state. Rows are recycled, so every visibility and
 * colour is set on each bind rather than relying on the layout's defaults.
 */
package com.tt.tosport.ui.basketball.selvanor.adapter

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
 * The list and clickListener are public vars, but changing them does not notify the RecyclerView;
 * the caller must trigger a refresh itself.
 */
class BBKnockoutDialogAdapter(
    private val context: Context,
    var list: List<LeagueKnockoutResponse.BBMatchBean>,
    var clickListener: (LeagueKnockoutResponse.BBMatchBean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_knockout_match_dialog, parent, false)
        return SingleViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SingleViewHolder and there
        // is one view type.
        val holders = holder as SingleViewHolder
        // The whole list is passed, not just the item, so the holder can tell whether this row is
        // the last one.
        holders.bindItem(list, position, clickListener, context)
    }

    /**
     * 单场比赛显示
     */
    class SingleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivHomeTeam: ImageView = itemView.findViewById(R.id.ivHomeTeam)
        private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        private val ivAwayTeam: ImageView = itemView.findViewById(R.id.ivAwayTeam)
        private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)

        //未开始显示
        private val clUnStart: ConstraintLayout = itemView.findViewById(R.id.clUnStart)

        private val tvStartTime: TextView = itemView.findViewById(R.id.tvStartTime)


        //进行中显示
        private val clGoing: ConstraintLayout = itemView.findViewById(R.id.clGoing)
        private val tvGoingTime: TextView = itemView.findViewById(R.id.tvGoingTime)
        private val tvHomeScore: TextView = itemView.findViewById(R.id.tvHomeScore)
        private val tvAwayScore: TextView = itemView.findViewById(R.id.tvAwayScore)

        //完场显示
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
         * Resolves the match at position, then fills in the divider, click handler, localized
         * date, team names and logos, scores and colours, and date padding, in that order.
         */
        fun bindItem(
            list: List<LeagueKnockoutResponse.BBMatchBean>,
            position: Int,
            clickListener: (LeagueKnockoutResponse.BBMatchBean) -> Unit,
            context: Context
        ) {
            // vBack is hidden on every bind so that a recycled row never keeps it visible.
            vBack.visibility = View.GONE

            val bean = list[position]
            if (list.isEmpty()) {
                vLineBottom.visibility = View.GONE
            } else {
                // The divider appears under every row except the last. With three matches,
                // positions 0 and 1 show it and position 2 hides it.
                vLineBottom.visibility = if (position < list.size - 1) View.VISIBLE else View.GONE
            }

            // The lambda captures this row's bean, so a tap reports the match bound here even
            // after the holder is reused.
            clContent?.setOnClickListener {
                clickListener(bean)
            }

            //赛程时间展示逻辑
            val date = DateUtils.formatTime(
                bean.matchTime?.toLong()?.times(1000),
                "yyyy-MM-dd"
            )
            // The code expects exactly three numeric parts separated by dashes. Any other shape
            // makes the indexing or toInt below throw.
            val dateList = date.split("-")

            // If the parts are year, 03 and 09, this builds month 3, day 9. That gives the text
            // str_mar + " 9" + en_date.
            val date1 = LocalDate.of(dateList[0].toInt(), dateList[1].toInt(), dateList[2].toInt())

            // Only the languages at index 6 and 7 of AppConfig.lang get the str_day suffix. All
            // other languages get an empty suffix.
            val english = AppConfig.defaultLanguage == AppConfig.lang[6] ||
                    AppConfig.defaultLanguage == AppConfig.lang[7]
            // en_date is appended directly after the day number, with no space.
            val en_date = if (english) context.getString(R.string.str_day) else ""
            // LocalDate keeps the month within 1 to 12, so the else branch only ever gets 12.
            tvMonth.text = when (date1.getMonthValue()) {

                1 ->
                    context.getString(R.string.str_jan)
                2 ->
                    context.getString(R.string.str_feb)
                3 ->
                    context.getString(R.string.str_mar)
                4 ->
                    context.getString(R.string.str_apr)
                5 ->
                    context.getString(R.string.str_may)
                6 ->
                    context.getString(R.string.str_jun)
                7 ->
                    context.getString(R.string.str_jul)
                8 ->
                    context.getString(R.string.str_aug)
                9 ->
                    context.getString(R.string.str_sep)
                10 ->
                    context.getString(R.string.str_oct)
                11 ->
                    context.getString(R.string.str_nov)
                else ->
                    context.getString(R.string.str_dec)
            } + " " + date1.dayOfMonth.toString()+ en_date

            tvYear.setText(date1.year.toString())


            tvHomeName.text = bean.homeName
            tvAwayName.text = bean.awayName

            // If a logo fails to load, Glide shows the default team icon instead. The adapter's
            // context is used for the request.
            Glide.with(context)
                .load(bean.homeLogo)
                .error(R.mipmap.icon_default_team)
                .into(ivHomeTeam)
            Glide.with(context)
                .load(bean.awayLogo)
                .error(R.mipmap.icon_default_team)
                .into(ivAwayTeam)

            clGoing.visibility = View.GONE
            clUnStart.visibility = View.GONE
            // Only the finished group is shown, with the in-progress and not-started groups
            // hidden.
            clOver.visibility = View.VISIBLE
            tvHomeAllScore.text = "${bean.homeScores}"
            tvAwayAllScore.text = "${bean.awayScores}"
            // The side with more points stays white and the other is dimmed to white_50. For
            // example, 98 to 102 dims the home score and name. A tie leaves both sides white.
            if (bean.homeScores > bean.awayScores) {
                tvHomeAllScore.setTextColor(itemView.context.getColor(R.color.white))
                tvAwayAllScore.setTextColor(itemView.context.getColor(R.color.white_50))

                tvHomeName.setTextColor(itemView.context.getColor(R.color.white))
                tvAwayName.setTextColor(itemView.context.getColor(R.color.white_50))
            } else if (bean.homeScores < bean.awayScores) {
                tvHomeAllScore.setTextColor(itemView.context.getColor(R.color.white_50))
                tvAwayAllScore.setTextColor(itemView.context.getColor(R.color.white))

                tvHomeName.setTextColor(itemView.context.getColor(R.color.white_50))
                tvAwayName.setTextColor(itemView.context.getColor(R.color.white))
            } else {
                tvHomeAllScore.setTextColor(itemView.context.getColor(R.color.white))
                tvAwayAllScore.setTextColor(itemView.context.getColor(R.color.white))

                tvHomeName.setTextColor(itemView.context.getColor(R.color.white))
                tvAwayName.setTextColor(itemView.context.getColor(R.color.white))
            }

            // The first row gets no top padding and later rows get 4dp. Both get 8dp at the
            // bottom.
            if (position == 0) {
                tvDate.setPadding(
                    0,
                    0,
                    0,
                    DensityUtils.dpToPxInt(itemView.context, 8f)
                )
            } else {
                tvDate.setPadding(
                    0,
                    DensityUtils.dpToPxInt(itemView.context, 4f),
                    0,
                    DensityUtils.dpToPxInt(itemView.context, 8f)
                )
            }
            // tvDate ends up GONE on every bind, after the padding has been set.
            tvDate.visibility=View.GONE

        }
    }
}
