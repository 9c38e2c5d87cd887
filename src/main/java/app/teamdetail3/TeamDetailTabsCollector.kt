/*
 * Builds the team detail tabs from the teamDetail Event stream. A loading event shows the progress
 * dialog, an error dismisses it and reports the message, and a success rebuilds everything. On
 * success it parses TeamDetailResponse.Result and turns each enabled flag into a (fragment class,
 * argument list) pair in activity.tabs. It then creates one fragment per pair into
 * activity.fragments, in the same order, and wires the ViewPager2 and TabLayout to those lists.
 * Tabs, fragments and tab headers must stay index-aligned, because titles are looked up by
 * position.
 */
package app.teamdetail3

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.teamdetail.TeamDetailPagerAdapter
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.NewsFragment
import com.tt.tosport.ui.teamdetail.TeamContestFragment
import com.tt.tosport.ui.teamdetail.TeamDetailActivity
import com.tt.tosport.ui.teamdetail.TeamLineUpFragment
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import com.tt.tosport.ui.teamdetail.TeamPointsFragment
import com.tt.tosport.ui.teamdetail.TeamStatisticsFragment
import com.tt.tosport.ui.teamdetail.TeamSummaryFragment
import kotlinx.coroutines.flow.FlowCollector

class TeamDetailTabsCollector(private val activity: TeamDetailActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> {
                // The dialog is dismissed before the error is reported, so a failed request does
                // not leave it spinning.
                activity.progressDialog.dismiss()
                activity.handleErrorMessage(null, value.error)
            }

            is Event.LoadingEvent -> {
                // A loading event with a false flag does nothing here. The show is skipped while
                // the activity is finishing or destroyed, because a dialog cannot be shown on a
                // dead window.
                if (value.bool && !activity.isFinishing && !activity.isDestroyed) {
                    activity.progressDialog.show()
                }
            }

            is Event.SuccessEvent -> {
                val gson = Gson()
                val data = gson.fromJson(
                    value.result,
                    TeamDetailResponse.Result::class.java
                )
                // The raw JSON is kept so it can be handed unparsed to the statistics tab.
                val tabsResult = value.result
                val tabs = activity.tabs
                // Both lists are cleared first, so a repeated success replaces the tabs and does
                // not append duplicates.
                tabs.clear()
                val fragments = activity.fragments
                fragments.clear()
                //概况
                if (data.gaikuo) {
                    // The summary tab appears only when TeamDetailResultCollector has already
                    // stored teamDetailJson; if that result has not arrived yet, the tab is left
                    // out of this build.
                    activity.teamDetailJson?.also {
                        tabs.add(
                            Pair(
                                TeamSummaryFragment::class.java,
                                listOf(it)
                            )
                        )
                    }
                }
                //赛事
                if (data.matchFlag) {
                    // Argument order matters: the creation loop below reads these lists by index,
                    // so here value[0] is teamId and value[1] is matchId.
                    tabs.add(
                        Pair(
                            TeamContestFragment::class.java,
                            arrayOf(
                                activity.teamId,
                                activity.matchId
                            ).toList() as List<String>
                        )
                    )
                }
                //积分榜
                if (data.pointFlag) {
                    // The points tab takes teamId, competitionId and matchId in that order.
                    tabs.add(
                        Pair(
                            TeamPointsFragment::class.java,
                            arrayOf(
                                activity.teamId,
                                activity.competitionId,
                                activity.matchId
                            ).toList() as List<String>
                        )
                    )
                }
                //球员、球队 LineUP
                if (data.playerListFlag) {
                    // One flag adds two tabs, the player tab followed by the line-up tab, so both
                    // appear or neither does.
                    tabs.add(
                        Pair(
                            TeamPlayerFragment::class.java,
                            arrayOf(
                                activity.teamId,
                                activity.competitionId,
                                activity.matchId
                            ).toList() as List<String>
                        )
                    )
                    tabs.add(
                        Pair(
                            TeamLineUpFragment::class.java,
                            arrayOf(
                                activity.teamId,
                                activity.matchId
                            ).toList() as List<String>
                        )
                    )
                }
                //数据统计
                if (data.teamDataCountFlag) {
                    // The statistics tab receives four arguments, and the fourth is the raw
                    // response JSON.
                    tabs.add(
                        Pair(
                            TeamStatisticsFragment::class.java,
                            arrayOf(
                                activity.teamId,
                                activity.competitionId,
                                activity.matchId,
                                tabsResult
                            ).toList() as List<String>
                        )
                    )
                }
                //新闻
                if (data.newsEnabled) {
                    // News is the only tab with a single argument, teamId.
                    tabs.add(
                        Pair(
                            NewsFragment::class.java,
                            listOf(activity.teamId)
                        )
                    )
                }
                // With no enabled tabs, the empty-state view replaces the tab group and no adapter
                // is set. The dialog is still dismissed below.
                if (tabs.isEmpty()) {
                    activity.binding.noData.visibility = View.VISIBLE
                    activity.binding.tabGroup.visibility = View.GONE
                } else {
                    // Every fragment is built from the argument list stored for its class, so
                    // changing an argument list above means changing the matching newInstance call
                    // here.
                    for ((clazz, value) in tabs) {
                        val fragment = when (clazz) {
                            TeamSummaryFragment::class.java -> TeamSummaryFragment.newInstance(value[0])
                            TeamContestFragment::class.java -> TeamContestFragment.newInstance(
                                value[0],
                                value[1]
                            )

                            TeamPointsFragment::class.java -> TeamPointsFragment.newInstance(
                                value[0],
                                value[1],
                                value[2]
                            )

                            TeamPlayerFragment::class.java -> TeamPlayerFragment.newInstance(
                                value[0],
                                value[1],
                                value[2]
                            )

                            TeamLineUpFragment::class.java -> TeamLineUpFragment.newInstance(
                                value[0],
                                value[1]
                            )

                            TeamStatisticsFragment::class.java -> TeamStatisticsFragment.newInstance(
                                value[0],
                                value[1],
                                value[2],
                                value[3]
                            )

                            NewsFragment::class.java -> {
                                NewsFragment.newInstanceByTeam(value[0])
                            }

                            else -> Fragment()
                        }

                        fragments.add(fragment)
                    }
                    // The adapter gets the tabs list and the activity, and the pager is set to
                    // keep one offscreen page on each side of the current one.
                    val adapter = TeamDetailPagerAdapter(tabs, activity)
                    activity.binding.viewPager.adapter = adapter
                    activity.binding.viewPager.isUserInputEnabled = true
                    activity.binding.viewPager.offscreenPageLimit = 1
                    // TeamDetailPageChangeListener gets the pager's page changes for this
                    // activity.
                    activity.binding.viewPager.registerOnPageChangeCallback(TeamDetailPageChangeListener(activity))

                    // Old headers are removed first, so the header count matches the fragment
                    // count after a rebuild.
                    activity.binding.tabLayout.removeAllTabs()
                    for (position in fragments.indices) {
                        val tab = activity.binding.tabLayout.newTab()
                        // The header is inflated with attachToRoot false, so it is attached only
                        // when the tab is added below.
                        val view =
                            activity.layoutInflater.inflate(
                                R.layout.tab_layout_match_detail,
                                activity.binding.tabLayout,
                                false
                            )
                        // The title comes from the class at the same position in tabs; for
                        // example, with summary and news enabled, position 1 shows the news title.
                        view.findViewById<TextView>(R.id.txtTitle).text =
                            when (tabs[position].first) {
                                TeamSummaryFragment::class.java -> activity.resources.getString(R.string.tab_title_general)
                                TeamContestFragment::class.java -> activity.resources.getString(R.string.tab_title_match)
                                TeamPointsFragment::class.java -> activity.resources.getString(R.string.tab_title_point)
                                TeamPlayerFragment::class.java -> activity.resources.getString(R.string.tab_title_player)
                                TeamLineUpFragment::class.java -> activity.resources.getString(R.string.tab_title_team)
                                TeamStatisticsFragment::class.java -> activity.resources.getString(R.string.tab_title_statistics)
                                NewsFragment::class.java -> activity.resources.getString(R.string.str_tab_news)
                                else -> "-"
                            }
                        tab.customView = view
                        activity.binding.tabLayout.addTab(tab)
                    }
                    // Once the headers exist, the tab that matches the pager's current item is
                    // passed to activity.selectTab.
                    activity.binding.tabLayout.addOnTabSelectedListener(activity.tabSelectedListener)
                    activity.selectTab(activity.binding.tabLayout.getTabAt(activity.binding.viewPager.currentItem))
                }
                activity.progressDialog.dismiss()

            }

            else -> {}
        }
    }
}
