/*
 * Loads the default head value: posts a loading event, runs the request on Dispatchers.IO, and
 * hands errors, completion and each emitted string to handlers bound to the same view model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChangeAvatarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class ChangeAvatarLoader(private val viewModel: ChangeAvatarViewModel) {
    suspend operator fun invoke() {
        viewModel._defaultHead.value = Event.LoadingEvent(true)
        val defaultHeadUrlRequest = DefaultHeadUrlRequest()
        // catch sees only errors raised upstream of it, while onCompletion runs after success,
        // failure or cancellation alike.
        flow { defaultHeadUrlRequest(this) }
            .flowOn(Dispatchers.IO)
            .catch(ChangeAvatarErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(ChangeAvatarShowLoading(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(AvatarSuccessCollector(viewModel))
    }
}
