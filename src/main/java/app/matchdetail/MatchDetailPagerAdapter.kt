/*
 * Builds one fragment per ViewPager2 page from a list of class-and-arguments pairs. The class
 * picks the factory method, and the strings are passed in order as its positional arguments. A
 * class not listed here yields a blank Fragment.
 */
package app.matchdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.AiPredictionFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import java.util.LinkedList

/**
 * FragmentStateAdapter that creates the fragment matching each match-detail tab pair.
 */
class MatchDetailPagerAdapter(
    val fragments: LinkedList<Pair<Class<*>, List<String>>>,
    owner: FragmentActivity
) : FragmentStateAdapter(owner) {

    /**
     * Each pair's list must hold enough entries for its fragment. BallMatchStatus, AIChat,
     * BallData and ScoreBoard need 6, AiPrediction and BBOdds need 4, DaltaVo 3 and GroupChat 2.
     * Fewer entries throw IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment {
        // The list is a LinkedList, so indexing walks the nodes up to this position.
        val current: Pair<Class<*>, List<String>> = fragments[position]
        val clazz = current.first

        // Classes are compared by exact identity, so a subclass of a listed fragment falls through
        // to the blank Fragment.
        return when {
            clazz == BallMatchStatusFragment::class.java -> {
                val args = current.second
                BallMatchStatusFragment.newInstance(
                    args.first(), args[1], args[2], args[3], args[4], args[5]
                )
            }
            // Only the first two entries are used. Any further entries are ignored.
            clazz == GroupChatFragment::class.java ->
                GroupChatFragment.newInstance(current.second.first(), current.second[1])
            // AI chat
            clazz == AIChatFragment::class.java -> {
                val args = current.second
                AIChatFragment.newInstance(
                    args.first(), args[1], args[2], args[3], args[4], args[5]
                )
            }
            clazz == AiPredictionFragment::class.java -> {
                val args = current.second
                AiPredictionFragment.newInstance(
                    args.first(), args[1], args[2], args[3]
                )
            }
            // basketball odds
            clazz == BBOddsFragmentNew::class.java -> {
                val args = current.second
                BBOddsFragmentNew.newInstance(args.first(), args[1], args[2], args[3])
            }
            // DaltaVo is always created with the basketball ball type, whatever the entries hold.
            clazz == DaltaVoFragment::class.java -> {
                // Only three entries are read here. The ball type always comes from
                // SportType.BASKETBALL, not from the list.
                val args = current.second
                DaltaVoFragment.newInstance(
                    args.first(), args[1], args[2], ballType = SportType.BASKETBALL.ballType
                )
            }
            clazz == BallDataFragment::class.java -> {
                val args = current.second
                BallDataFragment.newInstance(
                    args.first(), args[1], args[2], args[3], args[4], args[5]
                )
            }
            clazz == ScoreBoardFragment::class.java -> {
                val args = current.second
                ScoreBoardFragment.newInstance(
                    args.first(), args[1], args[2], args[3], args[4], args[5]
                )
            }
            else -> Fragment()
        }
    }

    /**
     * The page count equals the list size, so every position passed to createFragment indexes an
     * existing pair.
     */
    override fun getItemCount(): Int = fragments.size
}
