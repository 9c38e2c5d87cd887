/*
 * Marks travellerCancelCollectFlow as loading, then runs SelvaNorUrlFlow2 on Dispatchers.IO and
 * hands each value to SelvaNorFavoriteCollector together with the params and league id.
 * SelvaNorErrorHandler2 takes upstream errors, and SelvaNorHideLoadingFlow runs on completion,
 * whether the flow succeeds or fails. The loading event is set before the flow starts, so it comes
 * before any hide call.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class SelvaNorLoader3(
    private val viewModel: SelvaNorViewModel,
    private val params: Map<String, String>,
    private val leagueId: String,
) {
    suspend operator fun invoke() {
        viewModel.travellerCancelCollectFlow.value = Event.LoadingEvent(true)
        flow { SelvaNorUrlFlow2(viewModel, params)(this) }
            .flowOn(Dispatchers.IO)
            .catch(SelvaNorErrorHandler2(viewModel, null) as suspend FlowCollector<String?>.(Throwable) -> Unit)
            .onCompletion(SelvaNorHideLoadingFlow(viewModel, null) as suspend FlowCollector<String?>.(Throwable?) -> Unit)
            .collect(SelvaNorFavoriteCollector(params, leagueId, viewModel))
    }
}
