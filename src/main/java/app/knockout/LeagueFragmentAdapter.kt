/*
 * Supplies league pages to a ViewPager2 from a list of pairs, each holding a fragment class and
 * its string arguments. Each page's item id is derived from the class name and its arguments.
 * containsItem can therefore tell whether an earlier page still exists after the list changes,
 * which FragmentStateAdapter uses to keep or drop saved fragments. createFragment picks the
 * factory that matches the class and passes the arguments by position.
 */
package app.knockout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment
import com.tt.tosport.ui.basketball.selvanor.LeaguePlayerFragment
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueTeamFragment
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import java.util.LinkedList

class LeagueFragmentAdapter(
    private val fragments: LinkedList<Pair<Class<*>, List<String>>>,
    activity: FragmentActivity
) :
    FragmentStateAdapter(activity) {
    override fun getItemId(position: Int): Long {
        return getItemIdValue(fragments[position])
    }

    /**
     * Scans the list linearly and recomputes each entry's id; the result is true as soon as one
     * matches.
     */
    override fun containsItem(itemId: Long): Boolean {
        if (fragments.isEmpty()) {
            return false
        }
        for (fragment in fragments) {
            val fragmentItemIdValue = getItemIdValue(fragment)
            if (fragmentItemIdValue == itemId) {
                return true
            }
        }
        return false
    }

    override fun createFragment(position: Int): Fragment {
        val fragmentClass = fragments[position].first
        val args = fragments[position].second
        // Each branch reads a fixed number of arguments: two for the summary, team and player
        // pages, four for the knockout page, and three for the schedule and points pages. A
        // shorter list makes the indexing throw.
        if (fragmentClass == LeagueSummaryFragment::class.java) {
            return LeagueSummaryFragment.newInstance(
                args.first(),
                args[1]
            )
        } else if (fragmentClass == LeagueTeamFragment::class.java) {
            return LeagueTeamFragment.newInstance(
                args.first(),
                args[1]
            )
        } else if (fragmentClass == LeaguePlayerFragment::class.java) {
            return LeaguePlayerFragment.newInstance(
                args.first(),
                args[1]
            )
        } else if (fragmentClass == BBKnockoutFragment::class.java) {
            return BBKnockoutFragment.newInstance(
                args.first(),
                args[1],
                args[2],
                args[3]
            )
        } else if (fragmentClass == ScoreScheduleFragment::class.java) {
            return ScoreScheduleFragment.newInstance(
                args.first(),
                args[1],
                args[2]
            )
        } else if (fragmentClass == LeaguePointsFragment::class.java) {
            return LeaguePointsFragment.newInstance(
                args.first(),
                args[1],
                args[2]
            )
        }
        // A class not listed above yields a plain, empty Fragment.
        return Fragment()
    }

    override fun getItemCount(): Int = fragments.size


    private companion object {
        /**
         * The id is the hash of "className:arg1|arg2…" widened to Long, so class X with args [a,
         * b] hashes "X:a|b". Two entries with the same class and arguments get the same id.
         */
        private fun getItemIdValue(fragment: Pair<Class<*>, List<String>>): Long {
            val argsAsString = fragment.second.joinToString("|")
            val valueName = fragment.first.name + ":" + argsAsString
            return valueName.hashCode().toLong()
        }
    }
}
