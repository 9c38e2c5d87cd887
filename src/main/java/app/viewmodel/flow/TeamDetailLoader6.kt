/*
 * Sets the view model's team detail state to loading, then runs the request flow upstream on the
 * IO dispatcher. Upstream failures go to the error handler, and completion goes to the finishing
 * handler. Each emitted string is passed to TeamDetailCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

suspend fun TeamDetailLoader6(
  viewModel: TeamDetailViewModel,
  request: Map<String, Any>
) {
  viewModel._teamDetailById.value = Event.LoadingEvent(true)
  flow(TeamDetailRequestFlow3(viewModel, request))
      .flowOn(Dispatchers.IO)
      .catch(TeamDetailErrorHandler6(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
      .onCompletion(TeamDetailLoadingFinisher(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
      .collect(TeamDetailCollector(viewModel))
}
