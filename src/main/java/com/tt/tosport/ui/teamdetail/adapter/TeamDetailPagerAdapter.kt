/*
 * Builds the team detail pages for a ViewPager2 from a list of fragment classes, each paired with
 * the string arguments its factory needs. createFragment matches the class at the requested
 * position to a factory and reads as many arguments as that factory takes. Any class not listed
 * falls back to an empty Fragment.
 */
package com.tt.tosport.ui.teamdetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tt.tosport.ui.matchdetail.NewsFragment
import com.tt.tosport.ui.teamdetail.TeamContestFragment
import com.tt.tosport.ui.teamdetail.TeamLineUpFragment
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import com.tt.tosport.ui.teamdetail.TeamPointsFragment
import com.tt.tosport.ui.teamdetail.TeamStatisticsFragment
import com.tt.tosport.ui.teamdetail.TeamSummaryFragment

class TeamDetailPagerAdapter(
    private val fragments: List<Pair<Class<*>, List<String>>>,
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {
    /**
     * Gains an entry on every createFragment call, including when the pager recreates a page it
     * had dropped.
     */
    private val fragmentList = mutableListOf<Fragment>()
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        val fragmentClass = fragments[position].first
        // Arguments are read by index with no size check, so a list shorter than its branch reads
        // throws. The summary and news pages read one argument, and the contest, points, player
        // and line-up pages read two.
        val fragmentID = fragments[position].second
        val fragment =
            when (fragmentClass) {
                TeamSummaryFragment::class.java -> {
                    TeamSummaryFragment.newInstance(
                        fragmentID.first(),
                    )
                }

                TeamContestFragment::class.java -> {
                    TeamContestFragment.newInstance(
                        fragmentID.first(),
                        fragmentID[1],
                    )
                }

                TeamPointsFragment::class.java -> {
                    TeamPointsFragment.newInstance(
                        fragmentID.first(),
                        fragmentID[1],
                    )
                }

                TeamPlayerFragment::class.java -> {
                    TeamPlayerFragment.newInstance(fragmentID.first(), fragmentID[1])
                }

                TeamLineUpFragment::class.java -> {
                    TeamLineUpFragment.newInstance(fragmentID.first(), fragmentID[1])
                }

                // Needs four arguments.
                TeamStatisticsFragment::class.java -> {
                    TeamStatisticsFragment.newInstance(fragmentID.first(), fragmentID[1], fragmentID[2], fragmentID[3])
                }
                NewsFragment::class.java -> {
                    NewsFragment.newInstanceByTeam(fragmentID.first())
                }

                else -> {
                    Fragment()
                }
            }
        fragmentList.add(fragment)
        return fragment
    }
}
