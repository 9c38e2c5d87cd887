/*
 * Feeds league tab pages into a ViewPager2. Each entry pairs a fragment class with its string
 * arguments, and createFragment maps that class to the matching factory method. Stable item IDs
 * are built from the class name plus the arguments. Through getItemId and containsItem, this lets
 * FragmentStateAdapter tell which pages still exist after the list changes and which saved
 * fragments to drop.
 */
package com.tt.tosport.ui.selvanor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.ui.selvanor.SelvaNorMainFragment
import com.tt.tosport.ui.selvanor.PointsFragment
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import com.tt.tosport.ui.selvanor.ShooterFragment
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment
import com.tt.tosport.ui.matchdetail.NewsFragment

import kotlin.Pair

class SelvaNorPagerAdapter(
    private val fragments: List<Pair<Class<*>, List<String>>>,
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long = getFragmentId(fragments[position])

    /**
     * Must use the same ID rule as getItemId; otherwise fragments for pages still in the list
     * would be treated as removed.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { getFragmentId(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // If there are fewer strings than the chosen factory reads, this throws: first() fails on
        // an empty list, and an index past the end is out of bounds.
        val (clazz, ids) = fragments[position]

        // Matching is by exact class; any class not listed gets a plain empty Fragment.
        return when (clazz) {
            SelvaNorMainFragment::class.java ->
                SelvaNorMainFragment.newInstance(ids.first(), ids[1])

            ShooterFragment::class.java ->
                ShooterFragment.newInstance(ids.first(), ids[1], ids[2])

            KnockoutFragment::class.java ->
                KnockoutFragment.newInstance(ids.first(), ids[1], ids[2], ids[3])

            ScoreScheduleFragment::class.java ->
                ScoreScheduleFragment.newInstance(ids.first(), ids[1], ids[2])

            PointsFragment::class.java ->
                PointsFragment.newInstance(ids.first(), ids[1], ids[2], ids[3])

            NewsFragment::class.java ->
                NewsFragment.newInstanceByLeague(ids.first())

            else -> Fragment()
        }
    }

    private fun getFragmentId(fragmentData: Pair<Class<*>, List<String>>): Long {
        // 클래스 이름과 ID를 조합한 고유 문자열을 만든 뒤, hash code를 Long으로 변환하여 반환
        val uniqueString = "${fragmentData.first.name}:${fragmentData.second.joinToString("|")}"
        return uniqueString.hashCode().toLong()
    }

    fun switchSeason(seasonId: String, type: String, leagueInfo: LeagueInfoResponse.Result? = null) {
    }
}
