/*
 * Function object for viewModelFactory initializers that ignores the CreationExtras and builds
 * PlayerViewModel from the stored sport type.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import com.tt.tosport.model.SportType

internal class PlayerViewModelInitializer(
    private val sportType: SportType,
) : (CreationExtras) -> PlayerViewModel {
    override fun invoke(extras: CreationExtras): PlayerViewModel =
        PlayerViewModel(sportType)
}
