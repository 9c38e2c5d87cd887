/*
 * Acts as a viewModelFactory initializer function: invoke ignores the CreationExtras and builds
 * ScoreScheduleViewModel from the stored sport type.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import com.tt.tosport.model.SportType

internal class ScoreScheduleViewModelInitializer(
    private val sportType: SportType,
) : (CreationExtras) -> ScoreScheduleViewModel {
    override fun invoke(extras: CreationExtras): ScoreScheduleViewModel =
        ScoreScheduleViewModel(sportType)
}
