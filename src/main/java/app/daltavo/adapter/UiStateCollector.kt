/*
 * Each uiState value is passed to renderMarkets, and this call suspends until the collecting
 * coroutine is cancelled.
 */
package app.daltavo.adapter

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

class UiStateCollector(private val fragment: DaltaVoFragment) {
    suspend fun run() {
        fragment.norneVioMarketsViewModel.uiState.collect { fragment.renderMarkets(it) }
    }
}
