/*
 * Supplies the basketball match-detail pages to a ViewPager2. Each page is a fragment class paired
 * with a list of strings, and createFragment passes those strings, in order, to the matching
 * newInstance. Each class needs at least as many strings as its branch reads, from two to six.
 * Fewer strings throw an index exception when the page is built. A class missing from the chain
 * yields an empty Fragment.
 */
package com.tt.tosport.ui.basketball.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.AiPredictionFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

class BallMatchDetailPagerAdapter(
    private val fragments: List<Pair<Class<*>, List<String>>>,
    fa: FragmentActivity
) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * FragmentStateAdapter calls this when a page is needed, and position indexes straight into
     * the fragments list.
     */
    override fun createFragment(position: Int): Fragment {
        val pageClass: Class<*> = fragments[position].first
        val arr: List<String> = fragments[position].second
        if (pageClass == BallMatchStatusFragment::class.java) {
            return BallMatchStatusFragment.newInstance(
                arr.first(),
                arr[1],
                arr[2],
                arr[3],
                arr[4],
                arr[5]
            )
        } else if (pageClass == GroupChatFragment::class.java) {
            return GroupChatFragment.newInstance(
                arr.first(),
                arr[1]
            )
        } else if (pageClass == AIChatFragment::class.java) {
            return AIChatFragment.newInstance(
                arr.first(),
                arr[1],
                arr[2],
                arr[3],
                arr[4],
                arr[5]
            )
        } else if (pageClass == AiPredictionFragment::class.java) {
            return AiPredictionFragment.newInstance(
                arr.first(),
                arr[1],
                arr[2],
                arr[3]
            )
        } else if (pageClass == BBOddsFragmentNew::class.java) {
            return BBOddsFragmentNew.newInstance(
                arr.first(),
                arr[1],
                arr[2],
                arr[3]
            )
        } else if (pageClass == DaltaVoFragment::class.java) {
            // Only three strings are read here; the ball type is fixed to basketball rather than
            // taken from the list.
            return DaltaVoFragment.newInstance(
                arr.first(),
                arr[1],
                arr[2], ballType = com.tt.tosport.model.SportType.BASKETBALL.ballType
            )
        } else if (pageClass == BallDataFragment::class.java) {
            return BallDataFragment.newInstance(
                arr.first(),
                arr[1],
                arr[2],
                arr[3],
                arr[4],
                arr[5]
            )
        } else if (pageClass == ScoreBoardFragment::class.java) {
            return ScoreBoardFragment.newInstance(
                arr.first(),
                arr[1],
                arr[2],
                arr[3],
                arr[4],
                arr[5]
            )
        }
        // Fallback for any class not matched above, so an unknown entry shows a blank page instead
        // of throwing.
        return Fragment()
    }
}
