/*
 * Loads match statistics into the view model's ball data: marks it loading, runs
 * MatchStatisticsRequestEmitter on the IO dispatcher and passes each string to BallDataCollector,
 * with BallData error and completion handlers.
 */
package app.viewmodel.flow
import kotlinx.coroutines.flow.FlowCollector

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun CoroutineScope.MatchDetailsLoader(viewModel: MatchDetailsViewModel, params: Map<String, Any?>) {
    viewModel._ballData.value = Event.LoadingEvent(true)
    // flowOn moves only this block to IO; the catch, completion and collect steps stay in the
    // caller's context.
    flow {
        MatchStatisticsRequestEmitter(params).emit(this)
    }.flowOn(Dispatchers.IO)
        .catch(BallDataErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(BallDataLoadingEnd(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(BallDataCollector(viewModel))
}
