/*
 * Click listener for the two period selectors on the points fragment: index 0 selects period 1,
 * and any other index, including negative ones, selects period 2.
 */
package app.teamdetail2

import android.view.View
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment

class TeamPointsClickListener(

        private val fragment: BBTeamPointsFragment,
        private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when(index) {

            0 -> { BBTeamPointsFragment.run { fragment.selectPeriod(1) } }

            else -> { BBTeamPointsFragment.run { fragment.selectPeriod(2) } }

        }
    }
}
