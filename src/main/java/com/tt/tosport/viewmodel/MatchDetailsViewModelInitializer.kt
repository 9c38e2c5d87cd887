/*
 * Acts as a viewModelFactory initializer function: invoke ignores the CreationExtras and builds
 * MatchDetailsViewModel from the stored sport type.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import com.tt.tosport.model.SportType

internal class MatchDetailsViewModelInitializer(
    private val sportType: SportType,
) : (CreationExtras) -> MatchDetailsViewModel {
    override fun invoke(extras: CreationExtras): MatchDetailsViewModel =
        MatchDetailsViewModel(sportType)
}
