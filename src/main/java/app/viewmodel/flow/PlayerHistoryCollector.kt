/*
 * Loads transfer history for a request map into PlayerViewModel's _transferHistory stream.
 * TransferFetchFlow runs on the IO dispatcher; fetch errors go to TransferHistoryError,
 * TransferHistoryLoading runs when the flow ends, and emitted strings go to
 * PlayerTransferHistoryCollector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class PlayerHistoryCollector(
    private val model: PlayerViewModel,
    private val map: Map<*, *>
) {
    suspend fun invoke() {
        // The loading event is set before the flow is built, so observers see loading while the
        // fetch runs.
        model._transferHistory.value = Event.LoadingEvent(true)
        // catch only sees upstream errors, so an exception thrown inside
        // PlayerTransferHistoryCollector is not handled here and reaches the caller.
        flow { TransferFetchFlow(map as Map<String, Any?>).emitTo(this) }.flowOn(Dispatchers.IO).catch(TransferHistoryError(model, null) as suspend FlowCollector<String>.(Throwable) -> Unit).onCompletion(TransferHistoryLoading(model, null) as suspend FlowCollector<String>.(Throwable?) -> Unit).collect(PlayerTransferHistoryCollector(model))
    }
}
