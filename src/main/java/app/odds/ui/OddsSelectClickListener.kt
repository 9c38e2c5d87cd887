/*
 * Click handler that opens the bet-type picker, seeded with the text view's current label, for
 * both modes. On a result it shows the pick, or the "all" label when the pick is empty. It then
 * stores the pick on the fragment and reapplies the filter.
 */
package app.odds.ui

import android.view.View
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment

class OddsSelectClickListener(private val mode: Int, private val textView: TextView, private val fragment: BaseOddsChildFragment) :  View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {

            0 -> {
                fragment.showBetTypePicker(textView.text.toString()) { result ->
                    val res = result.ifEmpty { fragment.requireContext().getString(R.string.str_bet_type_all) }
                    textView.text = res
                    // betType keeps the raw pick, so an empty pick stays empty here while the view
                    // shows the "all" label.
                    fragment.betType = result
                    // applyFilter runs after betType is set, so it sees the new choice.
                    fragment.applyFilter()
                }
            }

            else -> {
                fragment.showBetTypePicker(textView.text.toString()) { result ->
                    val res = result.ifEmpty { fragment.requireContext().getString(R.string.str_bet_type_all) }
                    textView.text = res
                    fragment.betType = result
                    fragment.applyFilter()
                }
            }

        }
    }
}
