/*
 * Keeps the tab strip in step with the pager, and shows the bottom points bar only while the
 * selected page is the points fragment and the view model already holds a bottom points result.
 */
package app.teamdetail3

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tt.tosport.ui.teamdetail.TeamDetailActivity
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

/**
 * 页面切换时同步选中对应 Tab，并根据当前页是否为积分页控制底部积分栏的显示
 */
class TeamDetailPageChangeListener(
    private val activity: TeamDetailActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // getTabAt returns null for a position with no tab, so the safe call skips selection
        // instead of throwing.
        activity.binding.tabLayout.getTabAt(position)?.select()
        // getOrNull gives null for an out-of-range position, which fails the class check and hides
        // the bar.
        val fragmentClass = activity.tabs.getOrNull(position)?.first
        if (fragmentClass == TeamPointsFragment::class.java) {
            // The cached value is read, not observed, so opening the points page before a result
            // arrives leaves the bar hidden.
            val result = activity.viewModel.bottomPointResult.value
            if (result != null) {
                activity.binding.conBottomPoint.visibility = View.VISIBLE
                // The cached result is handed back to the view model each time the points page
                // becomes selected.
                activity.viewModel.updateBottomPoint(result)
            } else {
                activity.binding.conBottomPoint.visibility = View.GONE
            }
        } else {
            activity.binding.conBottomPoint.visibility = View.GONE
        }
    }
}
