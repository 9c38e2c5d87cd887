/*
 * Shows a list of knockout matches in a RecyclerView, inflating one dialog row layout per match
 * and handing all binding to the top-level bindItemHolder. bindItemHolder fills a MatchViewHolder
 * from one MatchVo: it wires the row click and the bookmark toggle, builds a localized
 * month-and-day line and a year from the match time, and loads team names and logos. It also shows
 * final-style scores with penalty tallies and highlights the winner. The adapter only reads the
 * list it is given, while bookmark changes are written back onto the MatchVo itself through
 * BookmarkSetterAlt.
 */
package app.league.knockout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.AppConfig
import app.network.DateFormatter
import app.network.MatchCollectUtils
import app.ui.callbacks.KnockoutMatchClick
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.ui.matchdetail.adapter.MatchRowListener
import java.time.LocalDate

class KnockoutMatchAdapter(
	private val context: Context,
	private val items: List<LeagueKnockoutResponse.MatchVo>,
	private val clickListener: KnockoutMatchClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	override fun getItemCount(): Int {
		return items.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view =
			LayoutInflater.from(parent.context).inflate(R.layout.item_knockout_match_dialog, parent, false)
		return MatchViewHolder(view)
	}

	/**
	 * There is a single view type, and the holder is cast straight to MatchViewHolder, so
	 * onCreateViewHolder must keep returning that class.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItemHolder(
		holder as MatchViewHolder,
		items,
		clickListener,
		context,
		position,
	)

}

/**
 * Every view this function touches is set in each path, not left to the layout default, because a
 * recycled holder still carries the previous match's text, colors and visibility.
 */
fun bindItemHolder(holder: MatchViewHolder, items: List<LeagueKnockoutResponse.MatchVo>, clickListener: KnockoutMatchClick, context: Context, position: Int) {
	holder.backView.visibility = View.GONE
	val data = items[position]
	if (items.isEmpty()) {
		holder.bottomLine.visibility = View.GONE
	} else {
		// Only the last row hides its divider: with 3 items, positions 0 and 1 show it and
		// position 2 does not.
		holder.bottomLine.visibility =
			if (position < items.size - 1) View.VISIBLE else View.GONE
	}
	holder.contentLayout?.setOnClickListener(MatchRowListener(10, clickListener, data))
	val tagMatchCollectId = MatchCollectUtils.tagMatchCollectId
	// The icon is bound as a football match, with collectability taken from the match status. The
	// toggle result goes back into data.bookmark through BookmarkSetterAlt, so a later rebind
	// shows the new state.
	MatchCollectUtils.bindCollectButtonSimple(
		holder.bookmarkIcon,
		data.matchId,
		data.bookmark,
		null,
		SportType.FOOTBALL.ballType,
		MatchCollectUtils.isStatusCollectable(
			data.statusId,
			SportType.FOOTBALL
		),
		BookmarkSetterAlt(data)
	)
	// The seconds value is scaled to milliseconds for DateFormatter, so 1700000000 becomes
	// 1700000000000.
	val timestamp = data.matchTime.toLong() * 1000
	val dateTimeString = DateFormatter.format(timestamp, "yyyy-MM-dd")
	// The formatted text is split on '-' into three ints in year, month, day order, matching the
	// pattern. As a result, the LocalDate below follows whatever zone DateFormatter formats in.
	val dateParts = dateTimeString.split("-").map { it.toInt() }
	val dateTime = LocalDate.of(dateParts[0], dateParts[1], dateParts[2])
	// Months 1 to 11 each pick their own resource, and anything else falls through to December,
	// which LocalDate only yields for 12.
	val monthResId = dateTime.month.value.let {
		when (it) {
			1 -> R.string.str_jan
			2 -> R.string.str_feb
			3 -> R.string.str_mar
			4 -> R.string.str_apr
			5 -> R.string.str_may
			6 -> R.string.str_jun
			7 -> R.string.str_jul
			8 -> R.string.str_aug
			9 -> R.string.str_sep
			10 -> R.string.str_oct
			11 -> R.string.str_nov
			else -> R.string.str_dec
		}
	}
	val monthName = context.getString(monthResId)
	// Only the languages at indexes 6 and 7 of the supported list add a localized day word after
	// the number. Other languages get an empty suffix.
	val daySuffix = when (AppConfig.defaultLanguage) {
		AppConfig.supportedLanguages[6], AppConfig.supportedLanguages[7] -> context.getString(R.string.str_day)
		else -> ""
	}
	// For month name M, day 9 and no suffix, this gives "M 9".
	val monthDay = "${monthName} ${dateTime.dayOfMonth}${daySuffix}"
	
	holder.monthText.text = monthDay
	holder.yearText.text = dateTime.year.toString()
	var homeName = data.homeName
	var awayName = data.awayName
	holder.homeName.text = homeName
	holder.awayName.text = awayName
	Glide.with(context).load(data.homeLogo).error(R.mipmap.icon_default_team).into(holder.homeLogo)
	Glide.with(context).load(data.awayLogo).error(R.mipmap.icon_default_team).into(holder.awayLogo)
	// The finished-match layout is always shown and the live and not-started layouts always
	// hidden, whatever the match status.
	holder.goingLayout.visibility = View.GONE
	holder.notStartedLayout.visibility = View.GONE
	holder.overLayout.visibility = View.VISIBLE
	// Scores are shown only when both regular scores exist. Penalties are appended in parentheses
	// only when positive, so 1 with 3 penalties reads "1(3)".
	if (data.homeScores != null && data.awayScores != null) {
		if ((data.homePenaltyScores ?: 0) > 0)
			holder.homeTotalScore.text =
				"${data.homeScores}(${data.homePenaltyScores})"
		else
			holder.homeTotalScore.text = data.homeScores.toString()
		if ((data.awayPenaltyScores ?: 0) > 0)
			holder.awayTotalScore.text =
				"${data.awayScores}(${data.awayPenaltyScores})"
		else
			holder.awayTotalScore.text = data.awayScores.toString()
		// The winner is judged on regular plus penalty goals. For example, home 1(4) against away
		// 1(3) gives 5 to 4, so the home score and name stay white and the away side dims to
		// white_50. Equal totals keep both sides white.
		val homeAllScore = (data.homeScores ?: 0) + (data.homePenaltyScores ?: 0)
		val awayAllScore = (data.awayScores ?: 0) + (data.awayPenaltyScores ?: 0)
		when {
			homeAllScore > awayAllScore -> {
				holder.homeTotalScore.setTextColor(context.getColor(R.color.white))
				holder.awayTotalScore.setTextColor(context.getColor(R.color.white_50))
				holder.homeName.setTextColor(context.getColor(R.color.white))
				holder.awayName.setTextColor(context.getColor(R.color.white_50))
			}
			homeAllScore < awayAllScore -> {
				holder.homeTotalScore.setTextColor(context.getColor(R.color.white_50))
				holder.awayTotalScore.setTextColor(context.getColor(R.color.white))
				holder.homeName.setTextColor(context.getColor(R.color.white_50))
				holder.awayName.setTextColor(context.getColor(R.color.white))
			}
			else -> {
				holder.homeTotalScore.setTextColor(context.getColor(R.color.white))
				holder.awayTotalScore.setTextColor(context.getColor(R.color.white))
				holder.homeName.setTextColor(context.getColor(R.color.white))
				holder.awayName.setTextColor(context.getColor(R.color.white))
			}
		}
	} else {
		// Without both scores, neither side is highlighted and each total shows "-".
		holder.homeTotalScore.setTextColor(context.getColor(R.color.white))
		holder.awayTotalScore.setTextColor(context.getColor(R.color.white))
		holder.homeName.setTextColor(context.getColor(R.color.white))
		holder.awayName.setTextColor(context.getColor(R.color.white))
		holder.homeTotalScore.text = "-"
		holder.awayTotalScore.text = "-"
	}
	// The date header is hidden, yet its padding is still set. The first row gets only 8dp of
	// bottom padding, while later rows also get 4dp on top. Both are converted to pixels by screen
	// density, so 8dp at density 2.0 is 16px.
	holder.dateText.visibility = View.GONE
	if (position == 0) {
		holder.dateText.setPadding(0, 0, 0, (8f * holder.itemView.context.resources.displayMetrics.density).toInt())
	} else {
		holder.dateText.setPadding(
			0,
			(4f * holder.itemView.context.resources.displayMetrics.density).toInt(),
			0,
			(8f * holder.itemView.context.resources.displayMetrics.density).toInt()
		)
	}
}
