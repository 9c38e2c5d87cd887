/*
 * Click handler for the odds child fragment, chosen by mode. Mode 0 asks the parent fragment for
 * the company picker. Mode 1 flips the opening-odds switch. Any other mode flips the pre-match
 * switch, and both switches then refresh the list.
 */
package app.odds.ui

import android.view.View
import app.odds.adapter.BaseOddsAdapter
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment

class OddsDialogClickListener(private val fragment: BaseOddsChildFragment, private val mode: Int) :  View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {

            0 -> {
                (fragment.parentFragment as? AppPrefKeys)?.let { (it as OddsFragmentNew).showCompanyPicker() }
            }


            1 -> {
                val adapter = fragment.currentOddsAdapter()
                adapter?.let {
                    // The new value is the inverse of the class-level showOpening flag, not of a
                    // per-adapter value.
                    BaseOddsAdapter.setSwitchEnable(it, !BaseOddsAdapter.showOpening)
                }
                // This runs even when currentOddsAdapter returned null and no switch changed.
                fragment.refreshOddsList()
            }


            else -> {
                val adapter = fragment.currentOddsAdapter()
                adapter?.let {
                    BaseOddsAdapter.setSwitchEnable(it, showPreMatch = !BaseOddsAdapter.showPreMatch)
                }
                fragment.refreshOddsList()
            }

        }
    }
}
