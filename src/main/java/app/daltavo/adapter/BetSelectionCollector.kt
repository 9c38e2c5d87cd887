package app.daltavo.adapter

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

class BetSelectionCollector(private val fragment: DaltaVoFragment) {
    suspend fun run() {
        // Cart selection changes are routed to DaltaVoCollector with mode 3 until cancelled.
        fragment.globalBetViewModel.betSelectionState.collect(DaltaVoCollector(fragment, 3))
    }
}
