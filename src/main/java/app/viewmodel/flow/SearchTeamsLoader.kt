/*
 * Loads team search results: sets searchTeamList to a loading event, emits from
 * TeamSearchRequestEmitter on the IO dispatcher and collects with SearchTeamListCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.SearchTeamsLoader(viewModel: SearchViewModel, params: Map<String, Any?>) {
    viewModel.searchTeamList.value = Event.LoadingEvent(true)
    flow {
        // catch only sees errors from this upstream block; the completion handler runs once the
        // flow ends, whether it succeeded, failed or was cancelled.
        TeamSearchRequestEmitter(params).emit(this)
    }.flowOn(Dispatchers.IO)
        .catch(SearchTeamsErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(SearchTeamsLoadingEnd(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect(SearchTeamListCollector(viewModel))
}
