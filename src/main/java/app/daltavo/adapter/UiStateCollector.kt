package app.daltavo.adapter

import app.basketball.match.SseCollector2
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

class UiStateCollector(private val fragment: DaltaVoFragment) {
    /**
     * Suspends until the collecting coroutine is cancelled, since collect on this flow never
     * returns normally.
     */
    suspend fun run() {
        fragment.norneVioMarketsViewModel.uiState.collect(SseCollector2(fragment, 7))
    }
}
