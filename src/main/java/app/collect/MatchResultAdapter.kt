/*
 * Binds match search results into a RecyclerView, and shows a single empty-placeholder row when
 * the list is empty. For each match, onBindViewHolder takes a start time from matchTime, or from
 * transitionTime when that fails, through MatchResultViewHolder.parseTimeToMillis. It shows a date
 * header unless the previous row falls on the same day, and sets up the collect icon, click
 * listeners and team logos. It then switches between the not-started, in-play and finished
 * layouts, decided first by OddsViewHelper.isStatusDisplayable and otherwise by getMatchUiType.
 * Binding writes transitionTime back into the item, so items are changed as they are shown.
 */
package app.collect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.DateFormatter
import app.network.MatchCollectUtils
import app.network.OddsViewHelper
import app.ui.click.SeatViewHolder
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.SearchActivity
import com.tt.tosport.view.MatchUiType
import com.tt.tosport.view.getMatchUiType
import com.tt.tosport.view.resolveFootballListStatusText

/**
 * items is a public var, so after replacing or changing it the caller must notify the adapter (for
 * example with notifyDataSetChanged) before RecyclerView rebinds. activity supplies colours and
 * the Glide lifecycle, and sportType drives status text and logo fallbacks.
 */
class MatchResultAdapter(
    val activity: SearchActivity,
    var items: ArrayList<MatchResponse.MatchVo>,
    val sportType: SportType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * An empty list still reports one row, so the placeholder from onCreateViewHolder is shown;
     * with three items the count is three.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 1 else items.size
    }

    /**
     * -1 marks the empty placeholder and 1 marks every real match row; onCreateViewHolder relies
     * on these two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isEmpty()) -1 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder is not a MatchResultViewHolder, so it skips this block and gets
        // no binding.
        if (holder is MatchResultViewHolder && !items.isEmpty()) {
            holder.run {
                val data = items[position]
                // preData is null for the first row, so that row's date header is shown whenever
                // its date can be resolved.
                val preData = if (position > 0) items[position - 1] else null

                val tvTeamCollect = holder.collectIcon
                val dayUnit = "yyyy-MM-dd"
                val searchActivity = activity
                val sport = sportType

                // matchTime is tried first, and transitionTime only when matchTime gives 0 or
                // less; if matchTime is null, toString yields the text null, which does not parse,
                // so the fallback is used.
                var matchMillis = MatchResultViewHolder.parseTimeToMillis(data.matchTime.toString())
                if (matchMillis <= 0L) {
                    matchMillis = MatchResultViewHolder.parseTimeToMillis(data.transitionTime)
                }

                // 缺少 transitionTime 时用解析出的开赛时间（秒）补齐
                val transitionTime = data.transitionTime
                // Writes the resolved time back into the item in seconds, so 86400000 ms becomes
                // "86400" and later reads of this item's transitionTime see a value.
                if (transitionTime.isNullOrBlank() && matchMillis > 0L) {
                    data.transitionTime = (matchMillis / 1000).toString()
                }
                dateText.setVisibility(View.VISIBLE)

                // The header date uses the same matchTime-then-transitionTime lookup; a result of
                // 0 or less hides the header.
                var dateMillis = MatchResultViewHolder.parseTimeToMillis(data.matchTime.toString())
                if (dateMillis <= 0L) {
                    dateMillis = MatchResultViewHolder.parseTimeToMillis(data.transitionTime)
                }
                var dateStr = if (dateMillis <= 0L) {
                    null
                } else {
                    DateFormatter.formatDate(dateMillis, dayUnit)
                }

                if (dateStr == null) {
                    dateText.setVisibility(View.GONE)
                } else {
                    // The yyyy-MM-dd text splits into three integers for formatDateLabel, and
                    // toInt drops any leading zeros.
                    val dateParts = dateStr.split("-").map { it.toInt() }
                    val year = dateParts.get(0)
                    val month = dateParts.get(1)
                    val day = dateParts.get(2)

                    val activity = itemView.context!!

                    dateText.setText(DateFormatter.formatDateLabel(year, month, day, activity, false))

                    // 与上一条同一天时隐藏日期条
                    if (preData != null) {
                        // The previous row's day is resolved the same way and compared as
                        // formatted text; if that row has no usable time, its string is null,
                        // which never equals dateStr, so the header stays.
                        var preMillis = MatchResultViewHolder.parseTimeToMillis(preData.matchTime.toString())
                        if (preMillis <= 0L) {
                            preMillis = MatchResultViewHolder.parseTimeToMillis(preData.transitionTime)
                        }
                        val preDateStr = if (preMillis <= 0L) {
                            null
                        } else {
                            DateFormatter.formatDate(preMillis, dayUnit)
                        }
                        if (preDateStr == dateStr) {
                            dateText.setVisibility(View.GONE)
                        }
                    }
                }

                // Sets up the collect icon for this match with the sport's ballType and a
                // CollectCallback built for this item.
                MatchCollectUtils.bindCollectButtonForVo(
                    tvTeamCollect,
                    data,
                    sport.ballType,
                    CollectCallback(data)
                )

                leagueText.setText(data.competitionName)


                homeNameText.setText(data.homeName)
                awayNameText.setText(data.awayName)

                // The whole row and the league label each get their own MatchClickListener2, built
                // from the activity, the match and the sport in different argument orders.
                itemView.setOnClickListener(MatchClickListener2(searchActivity, data, sport))
                leagueText.setOnClickListener(MatchClickListener2(data, searchActivity, sport))

                // defaultRes is the fallback image Glide shows when a team logo fails to load.
                val defaultRes = OddsViewHelper.defaultTeamIcon(sportType)

                // Glide.with(activity) ties these loads to the activity's lifecycle.
                Glide.with(activity as Context).load(data.homeLogo).error(defaultRes).into(holder.homeLogo)

                Glide.with(activity as Context).load(data.awayLogo).error(defaultRes).into(holder.awayLogo)

                val statusId1 = data.statusId
                val resStatus1 = data.resultType
                // When this check passes, the row is shown as not started with justResultLayout
                // visible, and the return below ends the whole bind, so getMatchUiType is never
                // consulted.
                var isDisplayable = OddsViewHelper.isStatusDisplayable(
                    statusId1,
                    resStatus1,
                    sport
                )

                val jr = justResultLayout
                val startTimeShow = unStartLayout
                val goTimeShow = goingLayout
                val overShow = overLayout
                if (isDisplayable) {
                    overShow.setVisibility(View.GONE)
                    goTimeShow.setVisibility(View.GONE)
                    startTimeShow.setVisibility(View.VISIBLE)
                    // justResultLayout is nullable because the inflated layout may lack
                    // ll_just_result; when it is absent, the safe call skips it.
                    jr?.setVisibility(View.VISIBLE)

                    bindStartTime(matchMillis, searchActivity)
                    return
                } else {
                    jr?.setVisibility(View.GONE)
                }

                // getMatchUiType picks the layout for the remaining cases; a type not listed below
                // changes none of the three layouts.
                var localHolder = getMatchUiType(data, sport)
                when (localHolder) {
                    // Both error types reuse the not-started layout and show a status in
                    // color_ff4136 in place of a time.
                    MatchUiType.START_ERROR, MatchUiType.ERROR -> {
                        overShow.setVisibility(View.GONE)
                        goTimeShow.setVisibility(View.GONE)
                        startTimeShow.setVisibility(View.VISIBLE)

                        val sportKind = SportType.FOOTBALL
                        val tvList = holder.startTimeText
                        val isFlag = sportType
                        val status = data.status
                        // Football with a non-blank status string shows that string as it is; any
                        // other sport, or a null or blank status, gets text that OddsViewHelper
                        // derives from statusId.
                        if (isFlag == sportKind && status != null && status.isBlank().not()) {
                            tvList.setText(data.status)
                        } else {
                            OddsViewHelper.setStatusText(
                                data.statusId,
                                tvList,
                                sportType
                            )
                        }
                        tvList.setTextColor(searchActivity.getColor(R.color.color_ff4136))
                        return
                    }

                    // Resolves the start time again with the same fallback and shows it through
                    // bindStartTime as HH:mm plus a today, tomorrow or date label.
                    MatchUiType.UN_START -> {
                        var matchTime =
                            MatchResultViewHolder.parseTimeToMillis(data.matchTime.toString())
                        if (matchTime <= 0L) {
                            matchTime = MatchResultViewHolder.parseTimeToMillis(data.transitionTime)
                        }
                        overShow.setVisibility(View.GONE)
                        goTimeShow.setVisibility(View.GONE)
                        startTimeShow.setVisibility(View.VISIBLE)
                        bindStartTime(matchTime, searchActivity)
                        return@run
                    }

                    // Finished matches show the full-time scores, and a missing score counts as 0.
                    MatchUiType.FINISHED -> {
                        overShow.setVisibility(View.VISIBLE)
                        startTimeShow.setVisibility(View.GONE)
                        goTimeShow.setVisibility(View.GONE)

                        val homeScore = data.homeScore ?: 0
                        val awayScore = data.awayScore ?: 0
                        homeAllScoreText.setText("${homeScore}")
                        awayAllScoreText.setText("${awayScore}")

                        // The winner's score and name stay white and the loser's drop to white_50.
                        // For example, 2 to 1 dims the away side, while a draw such as 0 to 0
                        // leaves all four white.
                        when {
                            homeScore > awayScore -> {
                                homeAllScoreText.setTextColor(searchActivity.getColor(R.color.white))
                                awayAllScoreText.setTextColor(searchActivity.getColor(R.color.white_50))
                                homeNameText.setTextColor(searchActivity.getColor(R.color.white))
                                awayNameText.setTextColor(searchActivity.getColor(R.color.white_50))
                            }

                            homeScore < awayScore -> {
                                homeAllScoreText.setTextColor(searchActivity.getColor(R.color.white_50))
                                awayAllScoreText.setTextColor(searchActivity.getColor(R.color.white))
                                homeNameText.setTextColor(searchActivity.getColor(R.color.white_50))
                                awayNameText.setTextColor(searchActivity.getColor(R.color.white))
                            }

                            else -> {
                                homeAllScoreText.setTextColor(searchActivity.getColor(R.color.white))
                                awayAllScoreText.setTextColor(searchActivity.getColor(R.color.white))
                                homeNameText.setTextColor(searchActivity.getColor(R.color.white))
                                awayNameText.setTextColor(searchActivity.getColor(R.color.white))
                            }
                        }
                        return@run
                    }

                    MatchUiType.GOING -> {
                        val goSt = holder.goingTimeText

                        val goID = sport
                        val statusId = data.statusId
                        // Only football maps statusId 3, 5 and 7 to the half-time, extra-time and
                        // penalty strings; any other id or sport leaves pair null.
                        var pair = if (goID == SportType.FOOTBALL) {
                            if (statusId == 3) {
                                R.string.s_match_status_half_time
                            } else if (statusId == 5) {
                                R.string.s_match_status_extra_time
                            } else {
                                if (statusId == 7) R.string.s_match_detail_penalty else null
                            }
                        } else {
                            null
                        }
                        // When a status is mapped, the text comes from
                        // resolveFootballListStatusText, given the raw status and the localized
                        // label. Half time (3) is coloured colorMain, and 5 or 7 is coloured
                        // color_ff4136.
                        if (pair != null) {

                            val equals = data.status


                            val s1 = itemView.context.getString(pair)

                            val s = resolveFootballListStatusText(equals, s1)

                            goSt.text = s


                            val fgColor = if (data.statusId == 3) {
                                R.color.colorMain
                            } else {
                                R.color.color_ff4136
                            }
                            goSt.setTextColor(searchActivity.getColor(fgColor))
                        } else {
                            // Without a mapped status, the preformatted match clock text is shown
                            // in colorMain.
                            goSt.text = data.matchTimeFormatted


                            val fgColor = R.color.colorMain
                            goSt.setTextColor(searchActivity.getColor(fgColor))
                        }

                        overShow.setVisibility(View.GONE)
                        startTimeShow.setVisibility(View.GONE)
                        goTimeShow.setVisibility(View.VISIBLE)

                        val homeScore = data.homeScore ?: 0
                        val awayScore = data.awayScore ?: 0

                        // Both calls write the in-play home and away scores as text into the going
                        // layout's score views.
                        halfResult(homeScore, homeScoreText)
                        allResult(awayScore, awayScoreText)

                        // The leading side's score turns colorMain, and the trailing side's score
                        // and name drop to white_50; level scores leave all four white.
                        when {
                            homeScore > awayScore -> {
                                homeScoreText.setTextColor(searchActivity.getColor(R.color.colorMain))
                                awayScoreText.setTextColor(searchActivity.getColor(R.color.white_50))
                                homeNameText.setTextColor(searchActivity.getColor(R.color.white))
                                awayNameText.setTextColor(searchActivity.getColor(R.color.white_50))
                            }

                            homeScore < awayScore -> {
                                homeScoreText.setTextColor(searchActivity.getColor(R.color.white_50))
                                awayScoreText.setTextColor(searchActivity.getColor(R.color.colorMain))
                                homeNameText.setTextColor(searchActivity.getColor(R.color.white_50))
                                awayNameText.setTextColor(searchActivity.getColor(R.color.white))
                            }

                            else -> {
                                homeScoreText.setTextColor(searchActivity.getColor(R.color.white))
                                awayScoreText.setTextColor(searchActivity.getColor(R.color.white))
                                homeNameText.setTextColor(searchActivity.getColor(R.color.white))
                                awayNameText.setTextColor(searchActivity.getColor(R.color.white))
                            }
                        }
                        return@run
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Writes the given score into scoreText as plain text; used for the in-play home score.
     */
    private fun halfResult(
        homeScore: Int,
        scoreText: TextView
    ) {
        scoreText.setText("$homeScore")
    }

    /**
     * Writes the given score into scoreText as plain text; used for the in-play away score.
     */
    private fun allResult(
        awayScore: Int,
        scoreText: TextView
    ) {
        scoreText.setText("$awayScore")
    }

    /**
     * viewType -1 inflates item_list_empty into a SeatViewHolder, which onBindViewHolder skips;
     * any other value inflates item_search_match_result.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_empty, parent, false)
            return SeatViewHolder(view)
        }
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_match_result, parent, false)
        return MatchResultViewHolder(view)
    }

}
