package app.basketball.match

import androidx.viewpager2.widget.ViewPager2
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity

/**
 * Page callback of the basketball match pager: the tabs are built by hand (no mediator), so the
 * page the pager settles on selects its tab.
 */
class AdPageChangeListener(private val activity: BallMatchDetailActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Only an unselected tab is selected, so a tab-driven page change does not trigger a
        // second selection.
        activity.binding.tabLayout.getTabAt(position)?.takeIf { !it.isSelected }?.select()
    }
}
