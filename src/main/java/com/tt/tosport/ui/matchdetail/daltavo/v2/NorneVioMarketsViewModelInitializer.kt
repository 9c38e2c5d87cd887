/*
 * Builds a NorneVioMarketsViewModel from the selection flow and markets source captured at
 * construction, usable as a ViewModel factory initializer.
 */
package com.tt.tosport.ui.matchdetail.daltavo.v2

import androidx.lifecycle.viewmodel.CreationExtras
import app.nornevio.MarketsDataSource
import app.bet.BetSelectionState
import kotlinx.coroutines.flow.StateFlow

// ViewModel factory initializer; the third constructor argument keeps its default
class NorneVioMarketsViewModelInitializer(
    private val flow: StateFlow<BetSelectionState>,
    private val repository: MarketsDataSource,
) : (CreationExtras) -> NorneVioMarketsViewModel {
    /**
     * The extras are ignored, so every call creates a new view model sharing the same flow and
     * repository.
     */
    override fun invoke(extras: CreationExtras): NorneVioMarketsViewModel =
        NorneVioMarketsViewModel(flow, repository)
}
