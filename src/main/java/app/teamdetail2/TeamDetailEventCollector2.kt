/*
 * Builds the team-detail activity's tabbed screen from team-detail events. Loading shows the
 * progress dialog. An error dismisses it and reports the error. A success parses a
 * TeamDetailResponse.Result, rebuilds activity.tabs from its flags and creates one fragment per
 * tab into activity.fragments at the same index. It then wires the ViewPager2 adapter, the page
 * callback and the custom tab views. activity.tabs is shared with TeamPagerAdapter and
 * TabPageChangeCallback, which both read it by position.
 */
package app.teamdetail2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.teamdetail.adapters.TeamPagerAdapter
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.TeamDetailResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamLineUpFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamSummaryFragment
import com.tt.tosport.ui.teamdetail.TeamContestFragment
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import kotlinx.coroutines.flow.FlowCollector

class TeamDetailEventCollector2(
    private val activity: BBTeamDetailActivity
) : FlowCollector<Event?> {

    override suspend fun emit(value: Event?) {
            // A null value matches none of these type checks, so it is ignored.
            if (value is Event.ErrorEvent) {
                activity.progressDialog.dismiss()
                activity.handleErrorMessage(null,value.error)
            } else if (value is Event.LoadingEvent) {
                if (value.bool) {
                    // Showing a dialog on a finishing or destroyed activity fails with a window
                    // token error, so the call is skipped then.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.progressDialog.show()
                    }
                }

            } else if (value is Event.SuccessEvent) {

                // The !! throws if Gson returns null for a null or empty result, and the exception
                // leaves emit before the dialog is dismissed.
                val result = Gson().fromJson(value.result, TeamDetailResponse.Result::class.java)!!

                // Both lists are cleared so that a repeated success event rebuilds the tabs
                // instead of appending to the old ones.
                activity.tabs.clear()
                activity.fragments.clear()

                if (result.summaryFlag) {
                    // The summary tab needs both the flag and a non-null summaryId.
                    activity.summaryId?.let { activity.tabs.add(Pair(BBTeamSummaryFragment::class.java, listOf(it))) }
                }

                // The add order fixes the tab order: summary, match, points, line-up, statistics.
                // For example, with only matchFlag and playerListFlag set, tabs becomes
                // [TeamContestFragment(teamId, seasonId), BBTeamLineUpFragment(teamId, seasonId)].
                if (result.matchFlag) {
                    activity.tabs.add(Pair(TeamContestFragment::class.java, listOf(activity.teamId, activity.seasonId)))
                }

                if (result.pointFlag) {
                    activity.tabs.add(Pair(BBTeamPointsFragment::class.java, listOf(activity.teamId, activity.leagueId, activity.seasonId)))
                }

                if (result.playerListFlag) {
                    activity.tabs.add(Pair(BBTeamLineUpFragment::class.java, listOf(activity.teamId, activity.seasonId)))
                }

                if (result.teamDataCountFlag) {
                    activity.tabs.add(Pair(BBTeamStatisticsFragment::class.java, listOf(activity.teamId, activity.leagueId, activity.seasonId)))
                }

                // This branch is reached when no flag is set, or when only summaryFlag is set and
                // summaryId is null.
                if (activity.tabs.isEmpty()) {
                    activity.binding.noData.visibility = View.VISIBLE
                    activity.binding.tabGroup.visibility = View.GONE
                } else {

                    // Fragments are created in the same order as tabs, so fragments[i] belongs to
                    // tabs[i].
                    activity.tabs.forEach { nv ->

                        activity.fragments.add(
                                when (nv.first) {
                                    BBTeamSummaryFragment::class.java -> {
                                        BBTeamSummaryFragment.newInstance(nv.second.first())
                                    }
                                    TeamContestFragment::class.java -> {
                                        // The argument list order must match `newInstance`: two
                                        // entries are `(teamId, seasonId)` and three are
                                        // `(teamId, leagueId, seasonId)`.
                                        TeamContestFragment.newInstance(nv.second.first(),nv.second[1])
                                    }
                                    BBTeamPointsFragment::class.java -> {
                                        // Indexes 0 to 2 rely on the three-entry list (teamId,
                                        // leagueId, seasonId) added for this class above.
                                        BBTeamPointsFragment.newInstance(nv.second.first(), nv.second[1], nv.second[2])
                                    }
                                    TeamPlayerFragment::class.java -> {
                                        TeamPlayerFragment.newInstance(nv.second.first(), nv.second[1])
                                    }
                                    BBTeamLineUpFragment::class.java -> {
                                        BBTeamLineUpFragment.newInstance(nv.second.first(),nv.second[1])
                                    }
                                    BBTeamStatisticsFragment::class.java -> {
                                        BBTeamStatisticsFragment.newInstance(nv.second.first(), nv.second[1], nv.second[2])
                                    }
                                    else -> {
                                        Fragment()
                                    }
                                }

                        )
                    }

                    // The adapter receives the tabs list, not the fragments built above.
                    val adapter = TeamPagerAdapter(
                            activity.tabs,
                            activity
                    )



                    activity.binding.viewPager.adapter = adapter
                    activity.binding.viewPager.isUserInputEnabled = true
                    // One page on each side of the current page is kept alive.
                    activity.binding.viewPager.offscreenPageLimit = 1
                    activity.binding.viewPager.registerOnPageChangeCallback(TabPageChangeCallback(activity))

                    // Old tabs are removed so that tab i lines up with page i after the rebuild.
                    activity.binding.tabLayout.removeAllTabs()

                    for (i in 0 until activity.fragments.size) {

                        val tab = activity.binding.tabLayout.newTab()
                        // The view is inflated without attaching to the tab layout, because it
                        // becomes the tab's custom view below.
                        val tabLayout = activity.layoutInflater.inflate(R.layout.tab_layout_match_detail, activity.binding.tabLayout, false)
                        val tabTextView = tabLayout.findViewById<TextView>(R.id.txtTitle)
                        // The title is chosen by fragment class, and any unlisted class shows "-".
                        tabTextView.text = when (activity.tabs[i].first) {
                            BBTeamSummaryFragment::class.java -> {
                                activity.resources.getString(R.string.tab_title_general)
                            }
                            TeamContestFragment::class.java -> {
                                activity.resources.getString(R.string.tab_title_match)
                            }
                            BBTeamPointsFragment::class.java -> {
                                activity.resources.getString(R.string.tab_title_point)
                            }
                            BBTeamLineUpFragment::class.java -> {
                                activity.resources.getString(R.string.tab_title_team)
                            }
                            BBTeamStatisticsFragment::class.java -> {
                                activity.resources.getString(R.string.tab_title_statistics)
                            }
                            else -> {
                                "-"
                            }
                        }

                        tab.customView = tabLayout
                        activity.binding.tabLayout.addTab(tab)
                    }

                    activity.binding.tabLayout.addOnTabSelectedListener(activity.tabSelectedListener)
                    // Selecting the tab for the pager's current item makes the highlighted tab
                    // match the page on screen.
                    activity.selectTab(activity.binding.tabLayout.getTabAt(activity.binding.viewPager.currentItem))
                }

                // The dialog is dismissed on every success that gets this far, including the
                // no-data case.
                activity.progressDialog.dismiss()
            }
    }
}
