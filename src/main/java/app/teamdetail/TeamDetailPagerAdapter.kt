/*
 * Supplies the team detail ViewPager2 with one page per entry in fragments, building each page
 * through its class's factory from that entry's positional string arguments. The pager calls
 * getItemCount and createFragment. Every fragment built this way is also appended to
 * createdFragments, so callers can reach pages that have already been created.
 */
package app.teamdetail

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
import java.util.ArrayList
import java.util.LinkedList

/**
 * Each Pair gives a fragment class in type and its string arguments in args, in tab
 * order.
 */
class TeamDetailPagerAdapter(
    val fragments: List<Pair<Class<*>, List<String>>>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * This list grows on every createFragment call and nothing here removes entries, so a page the
     * pager recreates is added again.
     */
    val createdFragments: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        val f = fragments[position]
        val clazz = f.first
        val arg = f.second
        // The match is on the exact Class object, and arguments are read by index. Each entry's
        // list must hold at least as many strings as its branch reads (for example, four for
        // TeamStatisticsFragment), or an IndexOutOfBoundsException is thrown.
        val fragment = when (clazz) {
            TeamSummaryFragment::class.java -> {
                TeamSummaryFragment.newInstance(arg.first())
            }
            TeamContestFragment::class.java -> {
                TeamContestFragment.newInstance(arg.first(), arg[1])
            }
            TeamPointsFragment::class.java -> {
                TeamPointsFragment.newInstance(arg.first(), arg[1], arg[2])
            }
            TeamPlayerFragment::class.java -> {
                TeamPlayerFragment.newInstance(arg.first(), arg[1], arg[2])
            }
            TeamLineUpFragment::class.java -> {
                TeamLineUpFragment.newInstance(arg.first(), arg[1])
            }
            TeamStatisticsFragment::class.java -> {
                TeamStatisticsFragment.newInstance(arg.first(), arg[1], arg[2], arg[3])
            }
            NewsFragment::class.java -> {
                NewsFragment.newInstanceByTeam(arg.first())
            }
            else -> {
                // An unlisted class yields an empty Fragment instead of an error, so the tab still
                // exists but shows nothing.
                Fragment()
            }
        }
        createdFragments.add(fragment)
        return fragment
    }
}
