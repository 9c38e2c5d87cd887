/*
 * Marks the AI prediction as loading, then runs MatchDetailsRequestFlow on Dispatchers.IO and
 * sends each emitted value to MatchPredictionCollector. Upstream errors go to
 * MatchDetailsAiPredictionErrorHandler, and MatchDetailsAiPredictionHideLoadingFlow runs when the
 * flow ends either way. flowOn moves only the request upstream, so collection stays on the
 * caller's dispatcher.
 */
package app.viewmodel.flow
import kotlinx.coroutines.flow.FlowCollector

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class AiPredictionLoader(
    private val viewModel: MatchDetailsViewModel,
    private val params: Map<String, String>,
) {
    suspend operator fun invoke() {
        viewModel._aiPrediction.value = Event.LoadingEvent(true)
        flow { MatchDetailsRequestFlow(viewModel, params).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(MatchDetailsAiPredictionErrorHandler(viewModel, null) as suspend FlowCollector<String?>.(Throwable) -> Unit)
            .onCompletion(MatchDetailsAiPredictionHideLoadingFlow(viewModel, null) as suspend FlowCollector<String?>.(Throwable?) -> Unit)
            .collect(MatchPredictionCollector(viewModel))
    }
}
