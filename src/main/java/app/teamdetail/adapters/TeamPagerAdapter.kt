/*
 * Builds the team detail pages for a ViewPager2. Each entry in fragments pairs a page's fragment
 * class with its string arguments, and createFragment turns the entry at a position into an
 * instance through that class's newInstance. Every created fragment is also appended to
 * createdFragments.
 */
package app.teamdetail.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tt.tosport.ui.basketball.teamdetail.BBTeamLineUpFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamSummaryFragment
import com.tt.tosport.ui.teamdetail.TeamContestFragment
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment
import java.util.LinkedList

class TeamPagerAdapter( val fragments: LinkedList<Pair<Class<*>, List<String>>>, activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val createdFragments = ArrayList<Fragment>()
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {

        val clazz = fragments[position].first
        val objects = fragments[position].second
        // Arguments are read by index, so summary needs one string; contest, player and lineup
        // need two; points and statistics need three. A shorter list throws, and a class not
        // listed here yields an empty Fragment.
        val fragment = when {
            clazz == BBTeamSummaryFragment::class.java -> {

                BBTeamSummaryFragment.newInstance(objects.first())
            }
            clazz == TeamContestFragment::class.java -> {
                TeamContestFragment.newInstance(objects.first(), objects[1])
            }
            clazz == BBTeamPointsFragment::class.java -> {

                BBTeamPointsFragment.newInstance(objects.first(), objects[1], objects[2])
            }
            clazz == TeamPlayerFragment::class.java -> {
                TeamPlayerFragment.newInstance(objects.first(), objects[1])
            }
            clazz == BBTeamLineUpFragment::class.java -> {
                BBTeamLineUpFragment.newInstance(objects.first(), objects[1])
            }
            clazz == BBTeamStatisticsFragment::class.java -> {
                BBTeamStatisticsFragment.newInstance(objects.first(), objects[1], objects[2])
            }
            else -> {

                Fragment()
            }
        }
        // The list grows on each call, so a page that FragmentStateAdapter rebuilds is added
        // again, and list order need not match page position.
        createdFragments.add(fragment)
        return fragment
    }
}
