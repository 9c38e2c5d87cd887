/*
 * Returns a new OddsViewModel factory built from the fragment's matchDetailsViewModel on every
 * invoke.
 */
package app.odds.ui

import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment

class OddsViewModelFactory(private val fragment: BaseOddsChildFragment) : () -> Any? {
    override fun invoke(): Any {
        return OddsViewModel.factory(fragment.matchDetailsViewModel)
    }
}
