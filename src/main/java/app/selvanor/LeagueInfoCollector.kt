/*
 * Applies league-info events to SelvaNorActivity. A loading event shows the progress dialog while
 * the activity is alive, an error dismisses it, and a success fills the header, picks the season
 * and rebuilds the tabs. The success path parses the body and stores the result, seasons and
 * chosen season on the activity. It then refills seasonQueue with one class-and-arguments pair for
 * each feature flag that is on. That queue backs the pager adapter and the tabs, which are rebuilt
 * from scratch on every success, selecting the tab for activity.targetClass when it is present.
 * Every success and error ends by dismissing the dialog.
 */
package app.selvanor

import android.view.View
import android.widget.TextView
import app.network.OddsViewHelper
import app.util.wrapInList
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.selvanor.SelvaNorMainFragment
import com.tt.tosport.ui.selvanor.PointsFragment
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import com.tt.tosport.ui.selvanor.ShooterFragment
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment
import com.tt.tosport.ui.matchdetail.NewsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class LeagueInfoCollector(
    private val activity: SelvaNorActivity,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                // Showing a dialog on a finishing or destroyed activity can throw a window error,
                // so the show is skipped then; a false flag leaves the dialog as it is.
                if (value.bool && !activity.isFinishing && !activity.isDestroyed) {
                    activity.progressDialog.show()
                }
            }
            is Event.SuccessEvent -> {
                // As in the season collector, a null parse result from an empty body only
                // dismisses the dialog.
                val r = Gson().fromJson(
                    value.result,
                    LeagueInfoResponse.Result::class.java,
                ) ?: run {
                    activity.progressDialog.dismiss()
                    return
                }

                // The stored result is read later by SelvaNorClickListener to decide between
                // bookmarking and unbookmarking.
                activity.result = r
                activity.binding.tvLeagueName.text = r.leagueIntro.competitionName
                activity.binding.tvTopLeagueName.text = r.leagueIntro.competitionName

                activity.seasons = r.seasonList
                // Keeps the previously chosen season if the new list still has its id, so a reload
                // does not reset the user's choice. Otherwise it falls back to the first season,
                // or null on an empty list. For example, chosen id b with list [a, b] keeps b,
                // while chosen id c gives a.
                activity.currentSeason = activity.seasons.firstOrNull { it.seasonId == activity.currentSeason?.seasonId }
                    ?: activity.seasons.getOrNull(0)
                activity.binding.txtToolBarTitle.text = activity.currentSeason?.label
                activity.binding.tvLeftSeason.text = activity.currentSeason?.label

                // The main image loads the logo through sanitizeAroundText, but the toolbar image
                // loads it as received; both fall back to the sport's default league icon on
                // error.
                Glide.with(activity).load(OddsViewHelper.sanitizeAroundText(r.leagueIntro.competitionLogo))
                    .error(OddsViewHelper.defaultLeagueIcon(activity.sportType)).into(activity.binding.imgLeague)
                Glide.with(activity).load(r.leagueIntro.competitionLogo)
                    .error(OddsViewHelper.defaultLeagueIcon(activity.sportType)).into(activity.binding.imgTopLeague)

                // The overview tab receives the raw JSON body, not the parsed result.
                val leagueIntro = value.result
                // Falls back to the first season's id, then to an empty string when there are no
                // seasons, so every tab argument list holds a string.
                var seasonId = activity.currentSeason?.seasonId
                if (seasonId == null) {
                    seasonId = if (r.seasonList.isNotEmpty()) {
                        r.seasonList[0].seasonId
                    } else {
                        ""
                    }
                }
                // The queue is cleared first so a reload replaces the tabs instead of appending.
                // Tab order follows these checks: overview, standings, knockout, matches, top
                // scorers, news.
                activity.seasonQueue.run {
                    clear()
                    if (r.leagueIntroEnabled) {
                        add(
                            Pair(
                                SelvaNorMainFragment::class.java,
                                listOf(leagueIntro, seasonId),
                            ),
                        )
                    }
                    // The standings tab gets the competition type, and a missing or empty value is
                    // passed as CUP.
                    if (r.standingEnabled) {
                        add(
                            Pair(
                                PointsFragment::class.java,
                                listOf(
                                    activity.leagueId,
                                    activity.leagueName,
                                    r.leagueIntro?.competitionType?.takeIf { it.isNotEmpty() } ?: "CUP",
                                    seasonId,
                                ),
                            ),
                        )
                    }
                    // The knockout tab gets both the resolved season id and the current season's
                    // own id, with an empty string standing in when that is null.
                    if (r.knockoutEnabled) {
                        add(
                            Pair(
                                KnockoutFragment::class.java,
                                listOf(
                                    activity.leagueId,
                                    activity.leagueName,
                                    seasonId,
                                    activity.currentSeason?.seasonId ?: "",
                                ),
                            ),
                        )
                    }
                    if (r.scheduleMatchEnabled) {
                        // The matches tab encodes the competition type as 1 for LEAGUE and 2 for
                        // anything else.
                        val type = if (r.leagueIntro.competitionType == "LEAGUE") {
                            "1"
                        } else {
                            "2"
                        }
                        add(
                            Pair(
                                ScoreScheduleFragment::class.java,
                                listOf(
                                    activity.leagueId,
                                    seasonId,
                                    type,
                                ),
                            ),
                        )
                    }
                    if (r.topScorerEnabled) {
                        add(
                            Pair(
                                ShooterFragment::class.java,
                                listOf(
                                    activity.leagueId,
                                    activity.leagueName,
                                    seasonId,
                                ),
                            ),
                        )
                    }
                    if (r.newsEnabled) {
                        add(
                            Pair(
                                NewsFragment::class.java,
                                activity.leagueId.wrapInList(),
                            ),
                        )
                    }
                }
                // The queue is empty only when every feature flag is off; then the no-data view
                // shows, the tabs are hidden, and the adapter and tabs keep their old state.
                if (activity.seasonQueue.isNotEmpty()) {
                    activity.binding.noData.visibility = View.GONE
                    activity.binding.tabGroup.visibility = View.VISIBLE
                    // Reassigning the adapter and notifying it makes the pager pick up the
                    // refilled queue.
                    activity.binding.viewPager.adapter = activity.dravaRenAdapter.value
                    activity.dravaRenAdapter.value.notifyDataSetChanged()

                    activity.binding.viewPager.isUserInputEnabled = true
                    activity.binding.viewPager.offscreenPageLimit = 1
                    // The listener is detached while tabs are removed and re-added, so selection
                    // changes made during the rebuild do not reach it.
                    activity.binding.tabLayout.removeOnTabSelectedListener(activity.tabSelectedListener)
                    activity.binding.tabLayout.removeAllTabs()

                    // currentIndex is -1 when targetClass is not among the enabled tabs, because
                    // indexOf(null) finds nothing; then tab 0 is reported below. For example, with
                    // queue [overview, standings, matches] and targetClass matches, index 2 is
                    // selected.
                    val currentTab = activity.seasonQueue.firstOrNull { it.first == activity.targetClass }
                    val currentIndex = activity.seasonQueue.indexOf(currentTab)
                    for (i in 0 until activity.seasonQueue.size) {
                        val tab = activity.binding.tabLayout.newTab()
                        val tabLabel = activity.layoutInflater.inflate(
                            R.layout.tab_layout_match_detail, activity.binding.tabLayout, false,
                        )
                        val txtTitle = tabLabel.findViewById<TextView>(R.id.txtTitle)
                        // Each label comes from the entry's fragment class, and a class not listed
                        // here shows a dash.
                        txtTitle.text = when (activity.seasonQueue[i].first) {
                            SelvaNorMainFragment::class.java -> activity.resources.getString(R.string.league_tab_overview)
                            PointsFragment::class.java -> activity.resources.getString(R.string.league_tab_standings)
                            ScoreScheduleFragment::class.java -> activity.resources.getString(R.string.league_tab_matches)
                            KnockoutFragment::class.java -> activity.resources.getString(R.string.league_tab_knockout)
                            ShooterFragment::class.java -> activity.resources.getString(R.string.league_tab_shooter)
                            NewsFragment::class.java -> activity.resources.getString(R.string.str_tab_news)
                            else -> "-"
                        }
                        tab.customView = tabLabel
                        activity.binding.tabLayout.addTab(tab)
                        if (currentIndex == i) {
                            tab.select()
                        }
                    }
                    activity.binding.tabLayout.addOnTabSelectedListener(activity.tabSelectedListener)
                    // onTabSelected is called directly because adding the listener back does not
                    // replay the selection made in the loop.
                    activity.onTabSelected(activity.binding.tabLayout.getTabAt(if (currentIndex >= 0) currentIndex else 0))

                    activity.binding.viewPager.isUserInputEnabled = true
                } else {
                    activity.binding.noData.visibility = View.VISIBLE
                    activity.binding.tabGroup.visibility = View.GONE
                }
                // The icon follows the server's bookmark flag, the same flag the click handler
                // reads to choose between collect and cancel.
                if (r.leagueIntro.bookmark) {
                    activity.binding.imgCollect.setImageResource(R.mipmap.home_sc_on)
                } else {
                    activity.binding.imgCollect.setImageResource(R.mipmap.home_sc_bs)
                }
                activity.progressDialog.dismiss()
            }
            is Event.ErrorEvent -> {
                activity.progressDialog.dismiss()
            }
        }
    }
}
