/*
 * Function object that asks the fragment's bet view model to fetch shop history each time it is
 * invoked.
 */
package app.home

import com.tt.tosport.ui.home.NewHomeFragment

class LoadShopHistoryAction(private val fragment: NewHomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.betViewModel.getShopHistory()
    }
}
