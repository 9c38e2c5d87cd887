/*
 * Puts a loading event in the feedback state, then collects a flow that calls FeedbackFlow with
 * params on the IO dispatcher.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.FeedbackViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun FeedbackSubmitLoader(viewModel: FeedbackViewModel, params: Map<String, Any?>) {
    val mutableState = viewModel._feedback
    val loading = Event.LoadingEvent(true)
    mutableState.value = loading
    val source = flow { FeedbackFlow(params) }
    val ioTransform = source.flowOn(Dispatchers.IO)
    // Exceptions from the IO part are handled here, so they do not reach the caller.
    val errorTransform = ioTransform.catch(FeedbackErrorCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
    // This is attached after catch, so it clears loading on both success and handled failure
    // before collection ends.
    val loadingTransform = errorTransform.onCompletion(FeedbackLoadingCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
    loadingTransform.collect(FeedbackSuccessCollector(viewModel))
}
