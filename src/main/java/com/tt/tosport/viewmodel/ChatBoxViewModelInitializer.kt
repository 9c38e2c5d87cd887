/*
 * Acts as a viewModelFactory initializer: invoke ignores the CreationExtras and builds
 * ChatBoxViewModel from the stored sport type and nullable-string StateFlow.
 */
package com.tt.tosport.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import com.tt.tosport.model.SportType
import kotlinx.coroutines.flow.StateFlow

internal class ChatBoxViewModelInitializer(
    private val sportType: SportType,
    private val stateFlow: StateFlow<String?>,
) : (CreationExtras) -> ChatBoxViewModel {
    override fun invoke(extras: CreationExtras): ChatBoxViewModel =
        ChatBoxViewModel(sportType, stateFlow)
}
