/*
 * Runs the friend search for the match details screen: posts a loading event to the friend query
 * state, performs the search on Dispatchers.IO, and routes errors, completion and results to
 * handlers bound to the same view model.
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

class MatchDetailsFriendQueryLoader(private val viewModel: MatchDetailsViewModel, private val params: HashMap<String, String>) {
    suspend operator fun invoke() {
        viewModel._friendQuery.value = Event.LoadingEvent(true)
        // The params map is passed unchanged to the request.
        val friendSearchRequest = FriendSearchRequest(params)
        // flowOn shifts only this upstream block to IO; the handlers and collector run in the
        // caller's context.
        flow { friendSearchRequest(this) }
            .flowOn(Dispatchers.IO)
            .catch(MatchDetailsErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(MatchDetailsShowLoading(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(FriendQueryCollector(viewModel))
    }
}
