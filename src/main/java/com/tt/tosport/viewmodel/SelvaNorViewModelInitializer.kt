package com.tt.tosport.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import com.tt.tosport.model.SportType

/**
 * Lets the factory build SelvaNorViewModel with a sport type; extras are not read.
 */
internal class SelvaNorViewModelInitializer(
    private val sportType: SportType,
) : (CreationExtras) -> SelvaNorViewModel {
    override fun invoke(extras: CreationExtras): SelvaNorViewModel =
        SelvaNorViewModel(sportType)
}
