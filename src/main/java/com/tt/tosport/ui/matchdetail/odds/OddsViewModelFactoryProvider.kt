/*
 * Supplies a factory for OddsViewModel, using the sport type that fragment.matchDetailsViewModel
 * holds when invoked.
 */
package com.tt.tosport.ui.matchdetail.odds

import androidx.lifecycle.ViewModelProvider

class OddsViewModelFactoryProvider(val fragment: OddsFragmentNew) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = OddsViewModel.factory(fragment.matchDetailsViewModel.sportType)
}
