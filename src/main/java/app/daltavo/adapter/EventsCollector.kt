package app.daltavo.adapter

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

class EventsCollector(private val fragment: DaltaVoFragment) {
    suspend fun run() {
        // Collects the events flow through DaltaVoCollector with mode 2 until cancelled.
        fragment.norneVioMarketsViewModel.events.collect(DaltaVoCollector(fragment, 2))
    }
}
