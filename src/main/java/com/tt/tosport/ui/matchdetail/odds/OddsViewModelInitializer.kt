/*
 * Builds an OddsViewModel for the fixed sportType on each call, ignoring the CreationExtras it is
 * given.
 */
package com.tt.tosport.ui.matchdetail.odds

import androidx.lifecycle.viewmodel.CreationExtras
import com.tt.tosport.model.SportType

class OddsViewModelInitializer(val sportType: SportType) : (CreationExtras) -> OddsViewModel {
    override fun invoke(extras: CreationExtras): OddsViewModel {
        return OddsViewModel(sportType)
    }
}
