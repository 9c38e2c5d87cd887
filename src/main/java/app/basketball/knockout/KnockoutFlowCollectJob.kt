/*
 * Collects the view model's leagueKnockout flow, passing each event to a new
 * KnockoutEventCollector.
 */
package app.basketball.knockout

import com.tt.tosport.ui.basketball.selvanor.BBKnockoutFragment

class KnockoutFlowCollectJob(
    private val fragment: BBKnockoutFragment
) {

    suspend fun collect() {
        fragment.viewModel.leagueKnockout.collect(KnockoutEventCollector(fragment))
    }
}
