/*
 * Runs the account removal request: marks the delete state as loading, executes the request on
 * Dispatchers.IO, and routes errors, completion and each result string to handlers tied to the
 * same view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.DeleteAccountViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountLoader(private val viewModel: DeleteAccountViewModel) {
    suspend operator fun invoke() {
        // Set before the flow is built, so observers see loading even when the request fails at
        // once.
        viewModel._deleteAccount.value = Event.LoadingEvent(true)
        val userRemoveRequest = UserRemoveRequest()
        flow { userRemoveRequest(this) }
            .flowOn(Dispatchers.IO)
            .catch(DeleteAccountErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(DeleteAccountShowLoading(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(DeleteAccountSuccessCollector(viewModel))
    }
}
