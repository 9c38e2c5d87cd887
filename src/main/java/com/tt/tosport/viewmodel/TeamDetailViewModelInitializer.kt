/*
 * Used by TeamDetailViewModel.factory as its initializer: invoke ignores the CreationExtras and
 * builds TeamDetailViewModel from the stored sport type.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import com.tt.tosport.model.SportType

internal class TeamDetailViewModelInitializer(
    private val sportType: SportType,
) : (CreationExtras) -> TeamDetailViewModel {
    override fun invoke(extras: CreationExtras): TeamDetailViewModel =
        TeamDetailViewModel(sportType)
}
