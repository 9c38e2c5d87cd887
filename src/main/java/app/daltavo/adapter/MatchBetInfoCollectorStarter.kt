/*
 * Every matchBetInfo value goes to one MatchBetInfoCollector, and this call suspends until its
 * collection is cancelled.
 */
package app.daltavo.adapter

import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment

class MatchBetInfoCollectorStarter(private val fragment: DaltaVoFragment) {
    suspend fun run() {
        fragment.globalBetViewModel.matchBetInfo.collect(MatchBetInfoCollector(fragment))
    }
}
