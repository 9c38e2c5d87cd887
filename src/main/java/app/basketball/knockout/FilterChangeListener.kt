/*
 * Routes one radio group's checked-change event to one of several fragment kinds picked by the
 * integer type, casting the held fragment and acting on its adapter or view binding. All/home/away
 * groups hand a string key or a matching list to a points adapter. Stat groups read the checked
 * button's visible text, map it to a filter enum, re-sort the adapter's items with a numeric
 * selector code and redraw the list. Match-detail groups switch tabs only while a lock or busy
 * flag allows it. The listener keeps no state of its own, so type and fragment must agree or the
 * cast throws.
 */
package app.basketball.knockout

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.knockout.RankingComparator
import com.tt.tosport.ui.basketball.adapter.TeamType
import app.matchdetail.PlayerStatFilter
import app.matchdetail.TeamStatFilter
import app.teamdetail.PlayerListStatType
import app.teamdetail.PlayerStatSelector
import com.tt.tosport.R
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.basketball.selvanor.LeaguePlayerFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueTeamFragment
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import com.tt.tosport.ui.selvanor.PointsFragment
import com.tt.tosport.ui.matchdetail.NewsFragment
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

/**
 * Shared radio group listener; [type] selects which kind of fragment [fragment] is.
 */
class FilterChangeListener(
    val fragment: BaseFragment,
    val type: Int
) : RadioGroup.OnCheckedChangeListener {

    /**
     * Called by the RadioGroup each time its checked button changes; checkedId is the id of the
     * newly checked button, and every effect goes through the fragment passed to the constructor.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Each branch casts fragment with as, so a type value paired with a different fragment
        // class throws ClassCastException. Values 0 to 7 have their own branch; any other value,
        // such as 8 or -1, falls into the last branch and is treated as a TeamPointsFragment.
        when (type) {
            // For type 4 the adapter already holds its data and only gets a string key naming
            // which split to show.
            4 -> {
                (fragment as PointsFragment).apply {
                    // Ids other than rbAll, rbHome and rbAway are ignored here, leaving the
                    // adapter unchanged.
                    if (checkedId == R.id.rbAll) {
                        pointsAdapter.showType("all")
                    } else if (checkedId == R.id.rbHome) {
                        pointsAdapter.showType("home")
                    } else if (checkedId == R.id.rbAway) {
                        pointsAdapter.showType("away")
                    }
                }
            }

            // For type 3 the adapter is rebuilt from the fragment's pointType lists together with
            // the fragment's teamId and leagueId.
            3 -> {
                (fragment as BBTeamPointsFragment).apply {

                    if (checkedId == R.id.rbAll) {
                        // Both the adapter and pointType may be null: a null adapter skips the
                        // call, and a null pointType passes an empty list so the adapter still
                        // receives the "all" key.
                        pointsAdapter?.updateData("all", teamId, leagueId, pointType?.all ?: emptyList())
                    } else if (checkedId == R.id.rbHome) {
                        pointsAdapter?.updateData("home", teamId, leagueId, pointType?.home ?: emptyList())
                    } else if (checkedId == R.id.rbAway) {
                        pointsAdapter?.updateData("away", teamId, leagueId, pointType?.away ?: emptyList())
                    }
                }
            }

            // For type 0 the checked button's label decides which player stat orders the league
            // player list.
            0 -> {
                (fragment as LeaguePlayerFragment).apply {
                    // The checked id must resolve to a RadioButton under the binding root; its
                    // displayed text, not its id, is what gets matched below.
                    val label = _binding.root.findViewById<RadioButton>(checkedId).text.toString()
                    // Labels are compared against localized strings in order and the first equal
                    // one wins. Text matching none of them falls back to POINTS, so a button with
                    // an unlisted label sorts like the points button.
                    var playerStatFilter = when (label) {
                        getString(R.string.stats_avg_points) -> PlayerStatFilter.POINTS
                        getString(R.string.stats_avg_rebounds) -> PlayerStatFilter.REBOUNDS
                        getString(R.string.stats_avg_assists) -> PlayerStatFilter.ASSISTS
                        getString(R.string.stats_avg_blocks) -> PlayerStatFilter.BLOCKS
                        getString(R.string.stats_avg_steals) -> PlayerStatFilter.STEALS
                        getString(R.string.str_bb_three_point_field_goals) -> PlayerStatFilter.THREE_POINT_MADE
                        getString(R.string.stats_free_throw_made) -> PlayerStatFilter.FREE_THROW_MADE
                        getString(R.string.stats_avg_minutes) -> PlayerStatFilter.MINUTES
                        getString(R.string.s_player_detail_statistics_mistake) -> PlayerStatFilter.TURNOVERS
                        else -> PlayerStatFilter.POINTS
                    }
                    // The header shows the raw button text even when the label fell back to
                    // POINTS.
                    _binding.tvDataType.text = label
                    leaguePlayerAdapter.apply {

                        // Records the chosen filter on the adapter next to the re-sorted list, so
                        // both reflect the same selection.
                        filterType = playerStatFilter
                        // sortedWith returns a new list and leaves the old one untouched, so the
                        // result must be assigned back to items. The when has no else branch, so
                        // it compiles only because these branches cover every filter value; a new
                        // value needs its own branch here. Example: a label equal to
                        // stats_avg_rebounds gives REBOUNDS, which sorts with
                        // PlayerStatSelector(22).
                        items = when (playerStatFilter) {
                            PlayerStatFilter.POINTS -> items.sortedWith(
                                PlayerStatSelector(21)
                            )

                            PlayerStatFilter.REBOUNDS -> items.sortedWith(
                                PlayerStatSelector(22)
                            )

                            PlayerStatFilter.BLOCKS -> items.sortedWith(
                                PlayerStatSelector(23)
                            )

                            PlayerStatFilter.ASSISTS -> items.sortedWith(
                                PlayerStatSelector(24)
                            )

                            PlayerStatFilter.THREE_POINT_MADE -> items.sortedWith(
                                PlayerStatSelector(25)
                            )

                            PlayerStatFilter.FREE_THROW_MADE -> items.sortedWith(
                                PlayerStatSelector(26)
                            )

                            PlayerStatFilter.STEALS -> items.sortedWith(
                                PlayerStatSelector(27)
                            )

                            PlayerStatFilter.MINUTES -> items.sortedWith(
                                PlayerStatSelector(28)
                            )

                            PlayerStatFilter.TURNOVERS -> items.sortedWith(
                                PlayerStatSelector(29)
                            )
                        }
                        // A full refresh is needed because every row may have moved after the
                        // sort.
                        notifyDataSetChanged()
                    }


                }
            }

            // For type 1 the league team list is re-sorted the same way as the player list, but
            // with RankingComparator codes and team filters.
            1 -> {
                (fragment as LeagueTeamFragment).apply {
                    // As with players, the checked button's text drives the choice, so that text
                    // must equal one of the strings below for a specific filter to be picked.
                    val label = _binding.root.findViewById<RadioButton>(checkedId).text.toString()


                    // Unmatched text falls back to POINTS; if two string resources had the same
                    // text, the earlier entry here would always win.
                    var teamStatFilter = when (label) {
                        getString(R.string.stats_avg_points) -> TeamStatFilter.POINTS
                        getString(R.string.stats_avg_points_allowed) -> TeamStatFilter.POINTS_ALLOWED
                        getString(R.string.stats_avg_rebounds) -> TeamStatFilter.REBOUNDS
                        getString(R.string.stats_avg_assists) -> TeamStatFilter.ASSISTS
                        getString(R.string.stats_avg_blocks) -> TeamStatFilter.BLOCKS
                        getString(R.string.stats_avg_steals) -> TeamStatFilter.STEALS
                        getString(R.string.str_bb_field_goal_percentage) -> TeamStatFilter.FIELD_GOAL_PERCENT
                        getString(R.string.str_bb_three_point_field_goals) -> TeamStatFilter.THREE_POINT_MADE
                        getString(R.string.str_bb_three_point_percentage) -> TeamStatFilter.THREE_POINT_PERCENT
                        getString(R.string.stats_free_throw_made) -> TeamStatFilter.FREE_THROW_MADE
                        getString(R.string.str_bb_free_throw_percentage) -> TeamStatFilter.FREE_THROW_PERCENT
                        getString(R.string.s_player_detail_statistics_mistake) -> TeamStatFilter.TURNOVERS
                        else -> TeamStatFilter.POINTS
                    }

                    _binding.tvDataType.text = label
                    leagueTeamAdapter.apply {

                        filterType = teamStatFilter
                        // The comparator codes do not follow the order of the branches:
                        // FREE_THROW_MADE uses 1, FREE_THROW_PERCENT uses 2, TURNOVERS uses 3, and
                        // POINTS through STEALS use 4 to 9. Editing one branch therefore means
                        // checking the code rather than assuming a sequence.
                        items = when (teamStatFilter) {
                            TeamStatFilter.POINTS -> {
                                items.sortedWith(
                                    RankingComparator(
                                        4
                                    )
                                )
                            }

                            TeamStatFilter.POINTS_ALLOWED -> {
                                items.sortedWith(
                                    RankingComparator(
                                        5
                                    )
                                )
                            }

                            TeamStatFilter.REBOUNDS -> {
                                items.sortedWith(
                                    RankingComparator(
                                        6
                                    )
                                )
                            }

                            TeamStatFilter.ASSISTS -> {
                                items.sortedWith(
                                    RankingComparator(
                                        7
                                    )
                                )
                            }

                            TeamStatFilter.BLOCKS -> {
                                items.sortedWith(
                                    RankingComparator(
                                        8
                                    )
                                )
                            }

                            TeamStatFilter.STEALS -> {
                                items.sortedWith(
                                    RankingComparator(
                                        9
                                    )
                                )
                            }

                            TeamStatFilter.THREE_POINT_MADE -> {
                                items.sortedWith(
                                    RankingComparator(
                                        11
                                    )
                                )
                            }

                            TeamStatFilter.THREE_POINT_PERCENT -> {
                                items.sortedWith(
                                    RankingComparator(
                                        12
                                    )
                                )
                            }

                            // Example: a label equal to str_bb_free_throw_percentage maps to
                            // FREE_THROW_PERCENT and sorts with RankingComparator(2), while the
                            // free-throws-made label maps to code 1.
                            TeamStatFilter.FREE_THROW_PERCENT -> {
                                items.sortedWith(
                                    RankingComparator(
                                        2
                                    )
                                )
                            }

                            TeamStatFilter.FREE_THROW_MADE -> {
                                items.sortedWith(
                                    RankingComparator(
                                        1
                                    )
                                )
                            }

                            TeamStatFilter.FIELD_GOAL_PERCENT -> {
                                items.sortedWith(
                                    RankingComparator(
                                        10
                                    )
                                )
                            }

                            TeamStatFilter.TURNOVERS -> {
                                items.sortedWith(
                                    RankingComparator(
                                        3
                                    )
                                )
                            }
                        }
                        // Redraws the whole team list after filterType and items have both been
                        // replaced.
                        notifyDataSetChanged()
                    }
                }
            }

            // For type 2 the match data is filtered by side, but only while the fragment is not
            // locked; while locked, changes do nothing.
            2 -> {
                (fragment as BallDataFragment).apply {
                    // Only rbHome and rbAway lead to a call; any other checked id, such as an all
                    // button, leaves the current filter in place.
                    if (!isLocked) {
                        if (checkedId == R.id.rbHome)
                            filterByHomeAway(TeamType.HOME)
                        else if (checkedId == R.id.rbAway)
                            filterByHomeAway(TeamType.AWAY)
                    }
                }
            }

            // For type 5 the checked button picks a team index, and the list is reset only when
            // that index actually changes.
            5 -> {
                (fragment as NewsFragment).apply {
                    // The branch acts only while isViewReady is false; when it is true the change
                    // is ignored.
                    if (!isViewReady) {
                        // rbH2h and any unknown id both map to index 0, rbHome to 1 and rbAway to
                        // 2.
                        val tabIndex = when (checkedId) {
                            R.id.rbH2h -> 0
                            R.id.rbHome -> 1
                            R.id.rbAway -> 2
                            else -> 0
                        }

                        // Skipping equal indexes means re-checking the current tab does not reload
                        // the list.
                        if (tabIndex != selectedTeamIndex) {
                            selectedTeamIndex = tabIndex
                            resetList()
                        }
                    }
                }
            }

            // For type 6 the scoreboard switches among head-to-head, home and away views, but only
            // while no request is running.
            6 -> {
                (fragment as ScoreBoardFragment).apply {
                    // While isRequesting is true the whole change is ignored, including the
                    // checkbox restore and statistics update below.
                    if (!isRequesting) {
                        if (checkedId == R.id.rbH2h) {
                            // Head-to-head and home both use the home team id and label; they
                            // differ only in that head-to-head shows both avatars while home hides
                            // the away avatar.
                            currentTabPos = 0
                            _binding.apply {
                                cbSHomeaway.text = getString(R.string.s_chat_zd)
                                teamId = homeId
                                ivZdAvatar.visibility = View.VISIBLE
                                ivKdAvatar.visibility = View.VISIBLE
                            }
                            // Each tab calls showSelectedMatch only after currentTabPos, teamId
                            // and the label are set, so it runs with the new tab's values.
                            showSelectedMatch()
                        } else if (checkedId == R.id.rbHome) {
                            currentTabPos = 1
                            _binding.apply {
                                cbSHomeaway.text = getString(R.string.s_chat_zd)
                                teamId = homeId
                                ivZdAvatar.visibility = View.VISIBLE
                                ivKdAvatar.visibility = View.INVISIBLE
                            }
                            showSelectedMatch()
                        } else if (checkedId == R.id.rbAway) {
                            currentTabPos = 2
                            _binding.apply {
                                cbSHomeaway.text = getString(R.string.s_chat_kd)
                                teamId = awayId
                                ivZdAvatar.visibility = View.INVISIBLE
                                ivKdAvatar.visibility = View.VISIBLE
                            }
                            showSelectedMatch()
                        }
                        // Restores the checkbox states saved for this tab
                        var nvp = filterMap[checkedId] as Pair<Boolean, Boolean>?
                        if (null != nvp) {
                            // Runs only when filterMap holds an entry for this checked id;
                            // otherwise the checkboxes keep whatever state the previous tab left.
                            _binding.apply {
                                cbSmatch.isChecked = nvp.first
                                cbSHomeaway.isChecked = nvp.second
                            }
                        }
                        // Runs for every checked id that gets past the isRequesting guard,
                        // including one that matched none of the three tabs.
                        updateStatistics()

                    }
                }
            }

            // For type 7 the team's player list is re-sorted by a player stat chosen from the
            // checked button's text.
            7 -> {
                (fragment as TeamPlayerFragment).apply {
                    // The checked id must resolve to a RadioButton under the binding root; a label
                    // matching none of the strings below falls back to GOALS.
                    val label = _binding.root.findViewById<RadioButton>(checkedId).text.toString()
                    // Strings are tried in order, so the first resource whose text equals the
                    // label decides the stat type.
                    var playerStatFilter = when (label) {
                        getString(R.string.str_goal) -> PlayerListStatType.GOALS
                        getString(R.string.s_player_detail_statistics_ast) -> PlayerListStatType.ASSIST
                        getString(R.string.str_player_minutes) -> PlayerListStatType.MINUTES
                        getString(R.string.str_red_card) -> PlayerListStatType.RED_CARD
                        getString(R.string.str_yellow_card) -> PlayerListStatType.YELLOW_CARD
                        getString(R.string.str_player_shot) -> PlayerListStatType.SHOT
                        getString(R.string.str_player_shots_target) -> PlayerListStatType.SHOTS_TARGET
                        getString(R.string.str_player_dribbles) -> PlayerListStatType.DRIBBLES
                        getString(R.string.str_player_dribbles_won) -> PlayerListStatType.DRIBBLES_WON
                        getString(R.string.s_player_detail_statistics_br) -> PlayerListStatType.CLEARANCE
                        getString(R.string.str_player_shots_blocked) -> PlayerListStatType.SHOTS_BLOCKED
                        else -> PlayerListStatType.GOALS
                    }
                    _binding.tvDataType.text = label
                    teamPlayerListingAdapter.apply {

                        filterType = playerStatFilter
                        // The codes follow the branch order from 2 for GOALS up to 10 for
                        // DRIBBLES, then wrap to 0 and 1 for the last two. As above, every
                        // PlayerListStatType value needs a branch because the when has no else.
                        items = when (playerStatFilter) {
                            PlayerListStatType.GOALS -> items.sortedWith(
                                PlayerStatSelector(2)
                            )

                            PlayerListStatType.ASSIST -> items.sortedWith(
                                PlayerStatSelector(3)
                            )

                            PlayerListStatType.MINUTES -> items.sortedWith(
                                PlayerStatSelector(4)
                            )

                            PlayerListStatType.YELLOW_CARD -> items.sortedWith(
                                PlayerStatSelector(5)
                            )

                            PlayerListStatType.RED_CARD -> items.sortedWith(
                                PlayerStatSelector(6)
                            )

                            PlayerListStatType.SHOT -> items.sortedWith(
                                PlayerStatSelector(7)
                            )

                            PlayerListStatType.SHOTS_TARGET -> items.sortedWith(
                                PlayerStatSelector(8)
                            )

                            PlayerListStatType.CLEARANCE -> items.sortedWith(
                                PlayerStatSelector(9)
                            )

                            PlayerListStatType.DRIBBLES -> items.sortedWith(
                                PlayerStatSelector(10)
                            )

                            // Example: a label equal to str_player_dribbles_won gives
                            // DRIBBLES_WON, which sorts with PlayerStatSelector(0), not 11.
                            PlayerListStatType.DRIBBLES_WON -> items.sortedWith(
                                PlayerStatSelector(0)
                            )

                            PlayerListStatType.SHOTS_BLOCKED -> items.sortedWith(
                                PlayerStatSelector(1)
                            )
                        }
                        // Redraws the list after the sorted copy replaces items.
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                (fragment as TeamPointsFragment).apply {
                    // Every type value without its own branch ends here, handled like type 4 but
                    // on a TeamPointsFragment; ids other than the three buttons are ignored.
                    if (checkedId == R.id.rbAll) {
                        pointsAdapter.showType("all")
                    } else if (checkedId == R.id.rbHome) {
                        pointsAdapter.showType("home")
                    } else if (checkedId == R.id.rbAway) {
                        pointsAdapter.showType("away")
                    }
                }
            }
        }
    }


}
