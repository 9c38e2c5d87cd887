/*
 * Handles clicks on the team points controls, and the type given at construction chooses the
 * action. Type 0 puts the fragment in mode 1 and type 1 puts it in mode 2. Any other type opens a
 * ChooseDialog for the kind of points data, but only when the points list has items. The dialog
 * preselects the entry that matches the stored "pointDataType", and the choice is reported through
 * DispatchFunction with code 9.
 */
package app.teamdetail3

import android.view.View
import app.matchdetail2.ChooseDialog
import app.network.DispatchFunction
import app.network.ReviewStore
import com.tt.tosport.R
import com.tt.tosport.ui.teamdetail.TeamPointsFragment

class TeamPointsClickListener(val fragment: TeamPointsFragment, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.updateMode(1)
            1 -> fragment.updateMode(2)
            else -> {
                // With no points loaded, the click does nothing at all.
                if (!fragment.pointsAdapter.items.isEmpty()) {
                    val options = ArrayList<String>()
                    options.add(fragment.getResources().getString(R.string.s_score_shooter_data))
                    options.add(
                        fragment.getResources().getString(R.string.s_score_point_win) + "/" + fragment.getResources()
                            .getString(R.string.s_score_point_burden)
                    )
                    // Cancel is a listed option, so the dialog offers three entries.
                    options.add(fragment.getResources().getString(R.string.dialog_btn_cancel))
                    // An empty or "0" stored type selects the shooter data entry
                    val pointDataType = ReviewStore.getInstance(fragment.requireContext()).get("pointDataType")
                    val selected = if (pointDataType.isEmpty() || pointDataType == "0")
                        fragment.getResources().getString(R.string.s_score_shooter_data)
                    else
                        fragment.getResources().getString(R.string.s_score_point_win) + "/" + fragment.getResources()
                            .getString(R.string.s_score_point_burden)
                    // distinct() drops an entry whose resolved text equals an earlier one, so the
                    // dialog never shows the same label twice.
                    val instance = ChooseDialog.newInstance(
                        fragment.requireContext(),
                        options.distinct(),
                        selected,
                        0,
                        DispatchFunction(fragment, 9)
                    )
                    instance.show()
                }
            }
        }
    }
}
