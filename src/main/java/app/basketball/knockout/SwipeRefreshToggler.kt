/*
 * Turns each position report into an on/off state for one fragment's refresh layout. The
 * constructor fixes which fragment class tabIndex stands for, and updateRefreshEnabled casts to
 * that class on every call, so the pair must match or the cast throws ClassCastException. Tabs 0,
 * 2, 4 and 8 gate only on position, while the rest also check their list. Nothing is stored
 * between calls, so each call recomputes from the current view state.
 */
package app.basketball.knockout

import androidx.fragment.app.Fragment
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import com.tt.tosport.ui.selvanor.SelvaNorMainFragment
import com.tt.tosport.ui.selvanor.PointsFragment
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import com.tt.tosport.ui.selvanor.ShooterFragment
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

/**
 * Enables pull-to-refresh of the fragment chosen by [tabIndex] only while [position] is 0
 * and, for list screens with items, the list cannot scroll further up.
 */
class SwipeRefreshToggler(val fragment: Fragment, val tabIndex: Int) : AppBarOffsetObserver {

    /**
     * Called with each new position. It writes isEnabled directly and returns nothing.
     */
    override fun updateRefreshEnabled(position: Int) {
        when (tabIndex) {
            0 -> {
                // Plain cast: a tabIndex of 0 paired with any other fragment class throws here.
                val b = fragment as BBKnockoutFragment
                b.binding.refreshLayout.isEnabled = position == 0
                return
            }
            1 -> {
                val b = fragment as LeaguePointsFragment
                // The adapter check comes first, so canScrollVertically is only consulted when the
                // list has rows. With no adapter or zero items, position alone decides.
                val isEnable = if (b._binding.rcPoints.adapter != null && b._binding.rcPoints.adapter!!.itemCount > 0) {
                    // canScrollVertically(-1) is true while rows remain above the viewport.
                    // Example: at position 0 with the list scrolled down by three rows, it returns
                    // true, so refresh stays off until the list is back at its top.
                    !b._binding.rcPoints.canScrollVertically(-1) && position == 0
                } else {
                    position == 0
                }
                b._binding.refreshLayout.isEnabled = isEnable
                return
            }
            2 -> {
                val b = fragment as LeagueSummaryFragment
                b.binding.refreshLayout.isEnabled = position == 0
                return
            }
            3 -> {
                val b = fragment as BBTeamPointsFragment
                val isEnable = if (b._binding.rcPoints.adapter != null && b._binding.rcPoints.adapter!!.itemCount > 0) {
                    !b._binding.rcPoints.canScrollVertically(-1) && position == 0
                } else {
                    position == 0
                }
                b._binding.refreshLayout.isEnabled = isEnable
                return
            }
            4 -> {
                val b = fragment as SelvaNorMainFragment
                b.binding.refreshLayout.isEnabled = position == 0
                return
            }
            5 -> {
                val b = fragment as PointsFragment
                val isEnable = if (b._binding.rcPoints.adapter != null && b._binding.rcPoints.adapter!!.itemCount > 0) {
                    !b._binding.rcPoints.canScrollVertically(-1) && position == 0
                } else {
                    position == 0
                }
                b._binding.refreshLayout.isEnabled = isEnable
                return
            }
            6 -> {
                val b = fragment as ScoreScheduleFragment
                // Same rule as the points lists, applied to the match list of the schedule screen.
                val isEnable = if (b._binding.recyclerViewMatch.adapter != null && b._binding.recyclerViewMatch.adapter!!.itemCount > 0) {
                    !b._binding.recyclerViewMatch.canScrollVertically(-1) && position == 0
                } else {
                    position == 0
                }
                b._binding.refreshLayout.isEnabled = isEnable
                return
            }
            7 -> {
                val b = fragment as ShooterFragment
                // The shooter screen reaches its views through binding rather than _binding, but
                // keeps the same rule.
                val isEnable = if (b.binding.rcShooter.adapter != null && b.binding.rcShooter.adapter!!.itemCount > 0) {
                    !b.binding.rcShooter.canScrollVertically(-1) && position == 0
                } else {
                    position == 0
                }
                b.binding.refreshLayout.isEnabled = isEnable
                return
            }
            8 -> {
                val b = fragment as KnockoutFragment
                b._binding.refreshLayout.isEnabled = position == 0
                return
            }
            else -> {
                // Every tabIndex other than 0 to 8, including negatives, lands here, so any
                // unlisted value must come with a TeamPointsFragment.
                val b = fragment as TeamPointsFragment
                val isEnable = if (b._binding.rcPoints.adapter != null && b._binding.rcPoints.adapter!!.itemCount > 0) {
                    !b._binding.rcPoints.canScrollVertically(-1) && position == 0
                } else {
                    position == 0
                }
                b._binding.refreshLayout.isEnabled = isEnable
                return
            }
        }
    }
}
