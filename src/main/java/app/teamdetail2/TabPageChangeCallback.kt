/*
 * Keeps the tab strip and the bottom points bar in step with the ViewPager2 page. On each page
 * selection it selects the tab at the same position, then shows conBottomPoint only when that
 * page's tabs entry is TeamPointsFragment and the view model already holds a bottomPointResult.
 */
package app.teamdetail2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.tt.tosport.response.LeaguePointsResponse
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

class TabPageChangeCallback(

        private val activity: BBTeamDetailActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)


        // The safe call skips selection when the tab layout has no tab at this position.
        activity.binding.tabLayout.getTabAt(
                position)?.select()

        // getOrNull makes a position outside the tabs list hide the bar instead of throwing.
        val nv = activity.tabs.getOrNull(position)

        if (nv != null && nv.first == TeamPointsFragment::class.java) {

            val event: LeaguePointsResponse.Result? = activity.viewModel().bottomPointResult.value

            if (event != null) {

                activity.binding.conBottomPoint.visibility = View.VISIBLE

            } else {

                activity.binding.conBottomPoint.visibility = View.GONE

            }

        } else {

            activity.binding.conBottomPoint.visibility = View.GONE

        }
    }

}
