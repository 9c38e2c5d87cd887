package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class SelvaNorLoader3(
    private val viewModel: SelvaNorViewModel,
    private val params: Map<String, String>,
    private val leagueId: String,
) {
    suspend operator fun invoke() {
        // Loading is shown before the request starts; onCompletion hides it on success, error or
        // cancellation alike.
        viewModel.travellerCancelCollectFlow.value = Event.LoadingEvent(true)
        // The request runs on IO, errors go to the error handler instead of the caller, and the
        // collector then handles the favourite result.
        flow(SelvaNorUrlFlow2(viewModel, params))
            .flowOn(Dispatchers.IO)
            .catch(SelvaNorErrorHandler2(viewModel))
            .onCompletion(SelvaNorHideLoadingFlow(viewModel))
            .collect(SelvaNorFavoriteCollector(params, leagueId, viewModel))
    }
}
