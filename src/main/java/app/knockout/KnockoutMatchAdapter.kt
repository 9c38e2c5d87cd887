/*
 * Binds a fixed list of basketball knockout match beans to RecyclerView rows, one
 * KnockoutMatchViewHolder per match. Each bind hides the back view and shows the bottom divider on
 * every row but the last. It wires the row click and the collect button, then fills in the date,
 * team names, logos and final score. Only the finished-match layout is ever shown, with the side
 * that scored more drawn in R.color.white and the other in white_50. Collect-button changes are
 * written back into the bean, so a later rebind shows the current state.
 */
package app.knockout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.basketball.knockout.BBKnockoutShareCallback
import app.network.AppConfig
import app.network.DateFormatter
import app.network.MatchCollectUtils
import app.ui.click.ClickHandler
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueKnockoutResponse
import java.time.LocalDate
import java.util.Calendar

class KnockoutMatchAdapter(
    val context: Context,
    val list: List<LeagueKnockoutResponse.BBMatchBean>,
    val clickListener: BBKnockoutShareCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as KnockoutMatchViewHolder
        viewHolder.backView.visibility = View.GONE
        val matchBean = list[position]
        if (list.isEmpty()) {
            viewHolder.bottomLine.visibility = View.GONE
        } else {
            // The divider shows on every row except the last; with 3 items, rows 0 and 1 show it
            // and row 2 hides it.
            viewHolder.bottomLine.visibility = if (position < list.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // A click on the content area goes to ClickHandler together with the share callback and
        // this row's bean.
        viewHolder.contentLayout?.setOnClickListener(ClickHandler(9, clickListener, matchBean))

        // Collectability comes from statusId parsed as an Int, which is null when it is missing or
        // not numeric. The lambda stores the new state in the bean, so a recycled row rebinds with
        // it.
        MatchCollectUtils.bindCollectButtonSimple(viewHolder.collectIcon, matchBean.matchId,matchBean.bookmark,
            null,SportType.BASKETBALL.ballType,
            MatchCollectUtils.isStatusCollectable(matchBean.statusId?.toIntOrNull(),SportType.BASKETBALL),
        {state-> matchBean.bookmark = state })

        // matchTime is in seconds and is multiplied by 1000 to get milliseconds; a null time
        // passes null to the formatter. The "yyyy-MM-dd" text is split on "-" into year, month and
        // day integers, so a month part "03" becomes 3.
        val (year, month, day) = DateFormatter.formatDate(
            matchBean.matchTime?.let { it.toLong() * 1000 },
            "yyyy-MM-dd"
        ).split("-").map(String::toInt)
        val localDate = LocalDate.of(year, month, day)
        // Calendar month constants start at 0 while LocalDate months run 1 to 12, hence the + 1;
        // March gives 3, which equals Calendar.MARCH + 1. Only 12 is left unmatched, so it falls
        // to the December string.
        val monthDesc = when (localDate.month.value) {
            Calendar.JANUARY + 1 -> context.getString(R.string.str_jan)
            Calendar.FEBRUARY + 1 -> context.getString(R.string.str_feb)
            Calendar.MARCH + 1 -> context.getString(R.string.str_mar)
            Calendar.APRIL + 1 -> context.getString(R.string.str_apr)
            Calendar.MAY + 1 -> context.getString(R.string.str_may)
            Calendar.JUNE + 1 -> context.getString(R.string.str_jun)
            Calendar.JULY + 1 -> context.getString(R.string.str_jul)
            Calendar.AUGUST + 1 -> context.getString(R.string.str_aug)
            Calendar.SEPTEMBER + 1 -> context.getString(R.string.str_sep)
            Calendar.OCTOBER + 1 -> context.getString(R.string.str_oct)
            Calendar.NOVEMBER + 1 -> context.getString(R.string.str_nov)
            else -> context.getString(R.string.str_dec)
        }
        var dayText = ""
        // Only for the languages at indexes 6 and 7 of supportedLanguages is a day suffix appended
        // after the day number.
        if (AppConfig.defaultLanguage == AppConfig.supportedLanguages[6] || AppConfig.defaultLanguage == AppConfig.supportedLanguages[7]) {
            dayText = context.getString(R.string.str_day)
        }
        //月特殊处理
        viewHolder.monthText.text = "$monthDesc ${localDate.dayOfMonth}$dayText"
        viewHolder.yearText.text = localDate.year.toString()
        //比赛信息
        viewHolder.homeName.text = matchBean.homeName
        viewHolder.awayName.text = matchBean.awayName
        Glide.with(context).load(matchBean.homeLogo)
            .error(R.mipmap.icon_default_team)
            .into(viewHolder.homeLogo)
        Glide.with(context).load(matchBean.awayLogo)
            .error(R.mipmap.icon_default_team)
            .into(viewHolder.awayLogo)
        // Every row shows the finished layout and hides the in-progress and not-started ones, and
        // only full-time scores are filled in.
        viewHolder.goingLayout.visibility = View.GONE
        viewHolder.unStartLayout.visibility = View.GONE
        viewHolder.overLayout.visibility = View.VISIBLE
        viewHolder.homeAllScore.text = matchBean.homeScores.toString()
        viewHolder.awayAllScore.text = matchBean.awayScores.toString()
        // Shadows the adapter's context with the row view's own context for the colour lookups
        // below.
        val context = viewHolder.itemView.context
        // 根据比分判断赢队
        if (matchBean.homeScores > matchBean.awayScores) {
            viewHolder.homeAllScore.setTextColor(context.getColor(R.color.white))
            viewHolder.awayAllScore.setTextColor(context.getColor(R.color.white_50))
            viewHolder.homeName.setTextColor(context.getColor(R.color.white))
            viewHolder.awayName.setTextColor(context.getColor(R.color.white_50))
        } else if (matchBean.homeScores < matchBean.awayScores) {
            viewHolder.homeAllScore.setTextColor(context.getColor(R.color.white_50))
            viewHolder.awayAllScore.setTextColor(context.getColor(R.color.white))
            viewHolder.homeName.setTextColor(context.getColor(R.color.white_50))
            viewHolder.awayName.setTextColor(context.getColor(R.color.white))
        } else {
            viewHolder.homeAllScore.setTextColor(context.getColor(R.color.white))
            viewHolder.awayAllScore.setTextColor(context.getColor(R.color.white))
            viewHolder.homeName.setTextColor(context.getColor(R.color.white))
            viewHolder.awayName.setTextColor(context.getColor(R.color.white))
        }

        val dateTextView: TextView = viewHolder.dateText
        // The first row gets no top padding and every other row gets 4dp on top, with 8dp at the
        // bottom for all. Values are converted with the screen density, so density 3 gives 12px
        // and 24px.
        if (position == 0) {
            dateTextView.setPadding(
                0,
                0,
                0,
                (viewHolder.itemView.context.resources.displayMetrics.density * 8).toInt()
            )
        } else {
            dateTextView.setPadding(
                0,
                (viewHolder.itemView.context.resources.displayMetrics.density * 4).toInt(),
                0,
                (viewHolder.itemView.context.resources.displayMetrics.density * 8).toInt()
            )
        }
        dateTextView.visibility = View.GONE
    }

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches it
     * itself. onBindViewHolder casts the holder to KnockoutMatchViewHolder, which is the type
     * returned here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_knockout_match_dialog, parent, false)
        return KnockoutMatchViewHolder(view)
    }
}
