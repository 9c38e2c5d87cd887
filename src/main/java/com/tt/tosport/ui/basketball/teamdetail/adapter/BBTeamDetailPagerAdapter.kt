/*
 * Builds the team-detail pages for a ViewPager2. Each entry of fragments pairs a fragment class
 * with its string arguments, and createFragment matches the class to call that fragment's
 * newInstance. The summary page takes one argument, and the other five known pages take the first
 * two. An unlisted class yields a plain empty Fragment, and every created fragment is also
 * appended to fragmentList.
 */
package com.tt.tosport.ui.basketball.teamdetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tt.tosport.ui.basketball.teamdetail.BBTeamLineUpFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamSummaryFragment
import com.tt.tosport.ui.teamdetail.TeamContestFragment
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment

import kotlin.Pair

class BBTeamDetailPagerAdapter(
    private val fragments: List<Pair<Class<*>, List<String>>>,
    fa: FragmentActivity,
) : FragmentStateAdapter(fa) {
    /**
     * Filled only by createFragment, in creation order.
     */
    private val fragmentList = mutableListOf<Fragment>()
    override fun getItemCount(): Int = fragments.size


    override fun createFragment(position: Int): Fragment {
        val type = fragments[position].first
        val params = fragments[position].second
        // Classes are compared with equals, so a subclass of a listed fragment falls through to
        // the else branch.
        val fragment: Fragment = when (type) {
            BBTeamSummaryFragment::class.java -> BBTeamSummaryFragment.newInstance(params.first())
            // Two-argument pages need params with at least two items: params[1] throws
            // IndexOutOfBoundsException on a shorter list, and params.first() throws
            // NoSuchElementException on an empty one.
            TeamContestFragment::class.java -> TeamContestFragment.newInstance(
                params.first(),
                params[1]
            )
            BBTeamPointsFragment::class.java -> BBTeamPointsFragment.newInstance(
                params.first(),
                params[1]
            )
            TeamPlayerFragment::class.java -> TeamPlayerFragment.newInstance(
                params.first(),
                params[1]
            )
            BBTeamLineUpFragment::class.java -> BBTeamLineUpFragment.newInstance(
                params.first(),
                params[1]
            )

            BBTeamStatisticsFragment::class.java -> BBTeamStatisticsFragment.newInstance(
                params.first(),
                params[1]
            )

            else -> Fragment()
        }
        fragmentList.add(fragment)
        return fragment
    }

}
