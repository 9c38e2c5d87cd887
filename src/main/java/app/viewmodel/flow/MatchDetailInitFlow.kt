/*
 * Suspends until MatchDetailInitFetcher has finished both requests, then emits the combined
 * response to the collector once.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.MatchDetailInitApiResponse
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class MatchDetailInitFlow(
    private val viewModel: MatchDetailsViewModel,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(collector: FlowCollector<MatchDetailInitApiResponse>) {
        val response = MatchDetailInitFetcher(viewModel, params).invoke()
        collector.emit(response)
    }
}
