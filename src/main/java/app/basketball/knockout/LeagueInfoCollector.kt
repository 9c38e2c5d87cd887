/*
 * Turns each league-info Event into screen updates on the activity: loading shows the progress
 * dialog, success rebuilds the header, season labels, bookmark icon and tab pages, and error only
 * dismisses the dialog. On success the JSON string is parsed once and written into the activity's
 * result, seasonList and selectedSeason before listItems is rebuilt. The tab layout and pager are
 * then rebuilt from listItems. The tab listener stays detached until every tab is added.
 */
package app.basketball.knockout

import android.view.View
import android.widget.TextView
import app.network.OddsViewHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import com.tt.tosport.ui.basketball.selvanor.LeaguePlayerFragment
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueTeamFragment
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import kotlinx.coroutines.flow.FlowCollector

class LeagueInfoCollector(private val activity: BBSelvaNorActivity) : FlowCollector<Event> {
    override suspend fun emit(it: Event) {
        when (it) {
            is Event.LoadingEvent -> {
                // A false loading flag does nothing here, because the success and error branches
                // dismiss the dialog themselves; showing a dialog on a finishing or destroyed
                // activity can fail, hence the guard.
                if (it.bool) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.progressDialog.show()
                    }
                }

            }
            is Event.SuccessEvent -> {
                // The raw string is parsed here, but the same unparsed string is also handed to
                // the summary page further down.
                val mResult = Gson().fromJson(
                    it.result,
                    LeagueInfoResponse.Result::class.java
                )
                activity.result = mResult
                activity.binding.tvLeagueName.text = mResult.leagueIntro.competitionName
                activity.binding.tvTopLeagueName.text = mResult.leagueIntro.competitionName
                activity.seasonList = (mResult.seasonList)
                // Keeps the earlier choice only if its id is still in the new list, otherwise
                // falls back to the first season, or null for an empty list; e.g. previous id s2
                // with list [s1, s2] keeps s2, with list [s3] picks s3.
                activity.selectedSeason =
                    activity.seasonList.firstOrNull { it.seasonId == activity.selectedSeason?.seasonId  } ?: run {
                        activity.seasonList.getOrNull(0)
                    }
                activity.binding.txtToolBarTitle.text = activity.selectedSeason?.label
                activity.binding.tvLeftSeason.text = activity.selectedSeason?.label
                // The header image loads the logo after passing it through sanitizeAroundText,
                // while the top image below loads the logo string as received; both fall back to
                // the sport's default league icon on error.
                Glide.with(activity).load(
                    OddsViewHelper.sanitizeAroundText(
                        mResult.leagueIntro.competitionLogo
                    )
                )
                    .error(
                        OddsViewHelper.defaultLeagueIcon(activity.sportType)
                    )
                    .into(activity.binding.imgLeague)
                Glide.with(activity).load(mResult.leagueIntro.competitionLogo).error(
                    OddsViewHelper.defaultLeagueIcon(activity.sportType)
                )
                    .into(activity.binding.imgTopLeague)
                val responseResult = it.result
                // Uses the selected season's id; only when that is null does it take the first
                // season's id, or an empty string when there are no seasons.
                val seasonId = activity.selectedSeason?.seasonId ?: if (mResult.seasonList.isNotEmpty()) {
                    mResult.seasonList[0].seasonId.orEmpty()
                } else {
                    ""
                }
                // Cleared first so that a repeated success event, such as after a season change,
                // does not add duplicate pages; the order of the appends below sets the tab order.
                activity.listItems.clear()
                if (mResult.leagueIntroEnabled) {
                    activity.listItems.add(
                        Pair(
                            LeagueSummaryFragment::class.java,
                            listOf(responseResult, seasonId)
                        )
                    )
                }
                // Standings get the league id, the competition type (falling back to "CUP" when
                // the intro or its type is null or empty) and the season id.
                if(mResult.standingEnabled){
                    activity.listItems.add(
                        Pair(
                            LeaguePointsFragment::class.java,
                            listOf(activity.leagueId, mResult.leagueIntro?.let { if(it.competitionType?.isNotEmpty() == true) it.competitionType else null } ?: "CUP", seasonId)
                        )
                    )

                }

                // The knockout page gets the season id twice: the resolved seasonId and the
                // selected season's id, which is "" when no season is selected.
                if (mResult.knockoutEnabled) {
                    activity.listItems.add(
                        Pair(
                            BBKnockoutFragment::class.java,
                            listOf(activity.leagueId,activity.leagueName, seasonId, activity.selectedSeason?.seasonId ?: "")
                        )
                    )
                }

                // Any competition type other than exactly "LEAGUE", null included, makes the third
                // argument "2".
                if (mResult.scheduleMatchEnabled) {
                    activity.listItems.add(
                        Pair(
                            ScoreScheduleFragment::class.java,
                            listOf(
                                activity.leagueId,
                                seasonId,
                                if (mResult.leagueIntro.competitionType == "LEAGUE") {
                                    "1"
                                } else {
                                    "2"
                                }
                            )
                        )
                    )
                }
                if (mResult.playerStatisticsEnabled) {
                    activity.listItems.add(
                        Pair(
                            LeaguePlayerFragment::class.java,
                            listOf(activity.leagueId, seasonId)
                        )
                    )
                }
                if (mResult.teamStatisticsEnabled) {
                    activity.listItems.add(
                        Pair(
                            LeagueTeamFragment::class.java,
                            listOf(activity.leagueId, seasonId)
                        )
                    )
                }
                // Non-empty: show the tab group and rebuild the pager and tabs; the adapter is set
                // again and told the data changed because listItems was replaced in place.
                if (!(activity.listItems.isEmpty())) {
                    activity.binding.noData.visibility = View.GONE
                    activity.binding.tabGroup.visibility = View.VISIBLE
                    activity.binding.viewPager.adapter = activity.pagerAdapter.value
                    activity.pagerAdapter.value.notifyDataSetChanged()
                    activity.binding.viewPager.isUserInputEnabled = true
                    activity.binding.viewPager.offscreenPageLimit = 1
                    // The listener is removed before tabs are cleared and re-added so that
                    // removing, adding and selecting tabs does not fire it; it is attached again
                    // after the loop.
                    activity.binding.tabLayout.removeOnTabSelectedListener(activity.tabSelectedListener)
                    activity.binding.tabLayout.removeAllTabs()
                    // firstOrNull yields null when no page has targetClass, and indexOf(null) then
                    // gives -1; e.g. pages [Summary, Points, Schedule] with targetClass Points
                    // gives 1.
                    val selectIndex = activity.listItems.indexOf(activity.listItems.firstOrNull { it.first == activity.targetClass })
                    repeat(activity.listItems.size) { tabIndex ->
                        val tab = activity.binding.tabLayout.newTab()
                        // Inflated without attaching to the tab layout because the view is handed
                        // to the tab as its custom view.
                        val inflate = activity.layoutInflater.inflate(
                            R.layout.tab_layout_match_detail,
                            activity.binding.tabLayout,
                            false
                        )
                        val tText = inflate.findViewById<TextView>(R.id.txtTitle)
                        val cls = activity.listItems[tabIndex].first
                        // The title is picked by page class; a class not listed here shows "-".
                        tText.text = when {
                            cls == LeagueSummaryFragment::class.java -> {
                                activity.getString(R.string.league_tab_overview)
                            }
                            cls == LeaguePointsFragment::class.java -> {
                                activity.getString(R.string.league_tab_standings)
                            }
                            cls == ScoreScheduleFragment::class.java -> {
                                activity.getString(R.string.league_tab_matches)
                            }
                            cls == LeaguePlayerFragment::class.java -> {
                                activity.getString(R.string.tab_title_player)
                            }
                            cls == LeagueTeamFragment::class.java -> {
                                activity.getString(R.string.s_score_shooter_team)
                            }
                            cls == BBKnockoutFragment::class.java -> {
                                activity.getString(R.string.league_tab_knockout)
                            }
                            else -> {
                                "-"
                            }
                        }
                        tab.customView = inflate
                        activity.binding.tabLayout.addTab(tab)
                        // Selecting here happens while the listener is detached, so it only moves
                        // the tab highlight.
                        if (selectIndex == tabIndex)
                            tab.select()
                    }
                    activity.binding.tabLayout.addOnTabSelectedListener(activity.tabSelectedListener)
                    //设置默认选中的Tab

                    activity.selectTab(activity.binding.tabLayout.getTabAt(if (selectIndex >= 0) selectIndex else 0))
                    activity.binding.viewPager.isUserInputEnabled = true
                } else {
                    // Empty: the no-data view is shown and the tabs hidden, while the pager
                    // adapter is left as it was.
                    activity.binding.noData.visibility = View.VISIBLE
                    activity.binding.tabGroup.visibility = View.GONE
                }
                if (mResult.leagueIntro.bookmark) {
                    activity.binding.imgCollect.setImageResource(R.mipmap.home_sc_on)
                } else {
                    activity.binding.imgCollect.setImageResource(R.mipmap.home_sc_bs)
                }
                // Dismissed only after the whole screen has been rebuilt.
                activity.progressDialog.dismiss()
            }
            is Event.ErrorEvent -> {
                // On error only the dialog is dismissed; the earlier result, seasons and pages
                // stay in place.
                activity.progressDialog.dismiss()
            }
        }
    }
}
