/*
 * Supplies the ViewPager2 pages of match detail from fragmentSpecs. Each spec pairs a fragment
 * class with string parameters that createFragment passes on by position. Item ids are the hash of
 * the class name, and containsItem scans the same list with the same hash. This lets
 * FragmentStateAdapter keep or drop fragments correctly when the spec list changes. Classes not
 * listed in createFragment produce an empty Fragment.
 */
package com.tt.tosport.ui.matchdetail.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.AiPredictionFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.MatchStatusFragment
import com.tt.tosport.ui.matchdetail.NewsFragment
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.matchdetail.TeamLineUpFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import java.util.LinkedList

/**
 * Since ids come from class names, each class should appear at most once; the list is read live on
 * every call.
 */
class MatchDetailPagerAdapter(
    val fragmentSpecs: LinkedList<Pair<Class<*>, List<String>>>,
    fa: FragmentActivity
) :
    FragmentStateAdapter(fa) {
    /**
     * Must return true exactly for the ids that getItemId can produce for the current list;
     * otherwise FragmentStateAdapter discards the saved fragment for that page.
     */
    override fun containsItem(itemId: Long): Boolean {
        if (fragmentSpecs.isNotEmpty()) {
            for (it in fragmentSpecs) {
                val clazz = it.first as Class<*>
                if (clazz.name.hashCode().toLong() == itemId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Parameters are positional, and each class needs at least as many as it reads: 1, 2, 3, 4, 5
     * or 6. A shorter list makes first() or indexing throw.
     */
    override fun createFragment(position: Int): Fragment {
        val clz = fragmentSpecs[position].first as Class<*>
        val params = fragmentSpecs[position].second as List<String>
        return when (clz) {
            MatchStatusFragment::class.java -> MatchStatusFragment.newInstance(
                params.first(),
                params[1],
                params[2],
                params[3],
                params[4]
            )

            GroupChatFragment::class.java ->
                GroupChatFragment.newInstance(params.first(), params[1])

            AIChatFragment::class.java -> AIChatFragment.newInstance(
                params.first(),
                params[1],
                params[2],
                params[3],
                params[4],
                params[5]
            )

            AiPredictionFragment::class.java -> AiPredictionFragment.newInstance(
                params.first(),
                params[1],
                params[2],
                params[3]
            )

            OddsFragmentNew::class.java -> {
                OddsFragmentNew.newInstance(
                    params.first(),
                    params[1],
                    params[2],
                    params[3],
                )
            }

            // The ball type is always FOOTBALL, whatever the parameters say.
            DaltaVoFragment::class.java -> DaltaVoFragment.newInstance(
                params.first(),
                params[1],
                params[2],
                ballType = SportType.FOOTBALL.ballType,
            )

            TeamLineUpFragment::class.java -> {
                TeamLineUpFragment.newInstance(
                    params.first(),
                    params[1],
                    params[2],
                    params[3],
                    params[4],
                    params[5]
                )
            }

            ScoreBoardFragment::class.java -> {
                ScoreBoardFragment.newInstance(
                    params.first(),
                    params[1],
                    params[2],
                    params[3],
                    params[4],
                    params[5]
                )
            }

            MatchFollowPlansFragment::class.java -> {
                MatchFollowPlansFragment.newInstance(params.first())
            }

            NewsFragment::class.java -> {
                NewsFragment.newInstance(params.first(), params[1], params[2], params[3], params[4])
            }

            else -> Fragment()
        }
    }

    override fun getItemCount(): Int {
        return fragmentSpecs.size
    }

    /**
     * For example, a spec for GroupChatFragment always gets the hash of its fully qualified class
     * name, widened to Long.
     */
    override fun getItemId(position: Int): Long {
        return (fragmentSpecs[position].first as Class<*>).name.hashCode().toLong()
    }
}
