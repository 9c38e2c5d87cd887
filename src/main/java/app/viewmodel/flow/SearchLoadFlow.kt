/*
 * Runs a match search: it marks searchMatchList as loading, sends the request on IO and passes
 * errors, completion and results to the search handlers.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.SearchLoadFlow(viewModel: SearchViewModel,param : MutableMap<String,Any>) {
    //加載資料
    viewModel.searchMatchList.value = Event.LoadingEvent(true)
    // The request receives param as the same map, not a copy; onCompletion follows catch, so an
    // upstream error that catch handled reaches it with a null cause.
    flow { SearchMatchRequestFlow(param) }.flowOn(Dispatchers.IO)
        .catch(SearchMatchListErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(SearchMatchListLoadingHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect(SearchMatchCollector(viewModel))
}
