/*
 * Stores a checkbox change in the filter pair of the currently checked team radio button, then
 * refilters the fragment's list and shows or hides the no-data view. Mode 0 writes the first
 * element of the pair, and any other mode writes the second.
 */
package app.matchdetail2

import android.view.View
import android.widget.CompoundButton
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment

class ScoreBoardCheckListener(private val fragment: ScoreBoardFragment, private val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // Changes made while a request runs are ignored, so filterMap and the list stay as
                // they were.
                if (!fragment.isRequesting) {
                    val checkedId: Int = fragment._binding.rgSelectTeam.getCheckedRadioButtonId()
                    val current: Pair<Boolean, Boolean>? = fragment.filterMap.get(checkedId)
                    // With no entry for the checked id (for example -1 when no radio is checked),
                    // the map is unchanged but the list is still refiltered.
                    if (current != null) {
                        // For example, (false, true) becomes (true, true) when the box is checked.
                        fragment.filterMap.put(checkedId, Pair(isChecked, current.second))
                    }
                    val filtered = fragment.filterScoreBoard(fragment.list)
                    fragment.updateMatchList(filtered)
                    fragment._binding.noData.setVisibility(if (filtered.size > 0) View.GONE else View.VISIBLE)
                }
            }

            else -> {
                if (!fragment.isRequesting) {
                    val checkedId: Int = fragment._binding.rgSelectTeam.getCheckedRadioButtonId()
                    val current: Pair<Boolean, Boolean>? = fragment.filterMap.get(checkedId)
                    if (current != null) {
                        // For example, (true, false) becomes (true, true) when the box is checked.
                        fragment.filterMap.put(checkedId, Pair(current.first, isChecked))
                    }
                    val filtered = fragment.filterScoreBoard(fragment.list)
                    fragment.updateMatchList(filtered)
                    fragment._binding.noData.setVisibility(if (filtered.size > 0) View.GONE else View.VISIBLE)
                }
            }
        }
    }
}
