/*
 * Click handler for the player filter; the index fixed at construction decides which filter type
 * the fragment applies.
 */
package app.teamdetail3

import android.view.View
import com.tt.tosport.ui.teamdetail.TeamPlayerFragment

/**
 * 根据 index 切换球员列表的筛选类型（0 对应 1，其余对应 2）
 */
class TeamPlayerClickListener(
    private val fragment: TeamPlayerFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any index other than 0, including a negative one, takes the else branch.
        when (index) {
            0 -> fragment.setFilterType(1)
            else -> fragment.setFilterType(2)
        }
    }
}
