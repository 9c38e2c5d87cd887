/*
 * Builds the league detail pages in a ViewPager2 from a list of pairs, each holding a fragment
 * class and its positional string arguments. createFragment picks a factory by class and feeds it
 * arguments by index. getItemId and containsItem share getFragmentId, so a page keeps its identity
 * only while both its class and its arguments stay the same.
 */
package com.tt.tosport.ui.basketball.selvanor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment
import com.tt.tosport.ui.basketball.selvanor.LeaguePlayerFragment
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueTeamFragment
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment

/**
 * 篮球联赛详情 ViewPager2 适配器
 */
class BBSelvaNorPagerAdapter(
    private val fragments: List<Pair<Class<*>, List<String>>>,
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    override fun getItemCount() = fragments.size

    override fun getItemId(position: Int): Long {
        return getFragmentId(fragments[position])
    }

    /**
     * Checks each entry's key with getFragmentId, so it matches getItemId exactly.
     */
    override fun containsItem(itemId: Long): Boolean {
        if(fragments.isEmpty()){
            return false
        }else{
            fragments.forEach {
                if(itemId==getFragmentId(it)){
                    return true
                }
            }
            return false
        }
    }

    override fun createFragment(position: Int): Fragment {
        // container.second must hold enough strings for the chosen class. Summary, team and player
        // need 2, knockout needs 4, and schedule and points need 3. Fewer makes first() or the
        // indexing throw.
        val container = fragments[position]
        val cls = container.first
        val safeFragment: List<String> = container.second
        return when (cls) {
            LeagueSummaryFragment::class.java -> LeagueSummaryFragment.newInstance(
                safeFragment.first(),
                safeFragment[1]
            )

            LeagueTeamFragment::class.java -> LeagueTeamFragment.newInstance(
                safeFragment.first(),
                safeFragment[1]
            )

            LeaguePlayerFragment::class.java -> LeaguePlayerFragment.newInstance(
                safeFragment.first(),
                safeFragment[1]
            )

            BBKnockoutFragment::class.java -> BBKnockoutFragment.newInstance(
                safeFragment.first(),
                safeFragment[1],
                safeFragment[2],
                safeFragment[3]
            )

            ScoreScheduleFragment::class.java -> ScoreScheduleFragment.newInstance(
                safeFragment.first(),
                safeFragment[1],
                safeFragment[2]
            )

            LeaguePointsFragment::class.java -> LeaguePointsFragment.newInstance(
                safeFragment.first(),
                safeFragment[1],
                safeFragment[2]
            )

            else -> Fragment()
        }
    }

    fun switchSeason(seasonId: String, type: String, leagueInfo: LeagueInfoResponse.Result? = null) {
        //暂无切赛季
    }

    /**
     * The key is the class's full name, a colon, then the arguments joined with "|". For example,
     * arguments "a" and "b" give name + ":a|b". Changing any argument yields a new id and so a new
     * page.
     */
    private fun getFragmentId(item: Pair<Class<*>, List<String>>): Long {
        val key = item.first.name + ":" + item.second.joinToString("|")
        return key.hashCode().toLong()
    }
}
