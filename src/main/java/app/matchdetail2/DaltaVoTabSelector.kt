/*
 * The tab is found by comparing each tab entry's fragment class, so the position comes from
 * tabFragments rather than from a fixed index. The pager moves without animation, and the tab
 * layout is kept in step.
 */
package app.matchdetail2

import android.os.Bundle
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

/**
 * Switches the pager to the DaltaVoFragment tab and hands the bundle to its placeBet.
 */
class DaltaVoTabSelector(val matchDetailActivity: MatchDetailActivity) :
    (Bundle?) -> Unit {
    override fun invoke(bundle: Bundle?) {
        // -1 means not found. When no entry's first element is DaltaVoFragment's class, nothing
        // changes.
        var daltaVoIndex = -1
        for (it in matchDetailActivity.tabFragments.withIndex()) {
            // Each tabFragments entry must be a Pair whose first element is a fragment class.
            if ((it.value as Pair<*, *>).first == DaltaVoFragment::class.java) {
                daltaVoIndex = it.index
                break
            }
        }

        if (daltaVoIndex != -1) {
            matchDetailActivity.binding.viewPager.setCurrentItem(daltaVoIndex, false)
            matchDetailActivity.selectTab(matchDetailActivity.binding.tabLayout.getTabAt(daltaVoIndex))
            // pager fragments are tagged "f" + position
            matchDetailActivity.binding.viewPager.post {
                val fragment = matchDetailActivity.supportFragmentManager.findFragmentByTag("f" + daltaVoIndex)
                if (fragment is DaltaVoFragment) {
                    fragment.placeBet(bundle!!)
                }
            }
        }
    }
}
