package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class AiPredictionLoader(
    private val viewModel: MatchDetailsViewModel,
    private val params: Map<String, String>,
) {
    suspend operator fun invoke() {
        // The loading event fires first; the completion handler hides it whatever the outcome.
        viewModel._aiPrediction.value = Event.LoadingEvent(true)
        // The request runs on IO, and errors are caught so the prediction collector only sees
        // successful payloads.
        flow(MatchDetailsRequestFlow(viewModel, params))
            .flowOn(Dispatchers.IO)
            .catch(MatchDetailsAiPredictionErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(MatchDetailsAiPredictionHideLoadingFlow(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(MatchPredictionCollector(viewModel))
    }
}
