/*
 * Fetches a chat token without a login for the match details model and passes it to the snap token
 * handlers. The loading handler runs with a null cause as collection starts.
 */
package app.viewmodel.flow
import kotlinx.coroutines.flow.FlowCollector

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun MatchDetailsSnapTokenFlow(mModel: MatchDetailsViewModel) {
    mModel._snapToken.value = Event.LoadingEvent(true)
    // onStart comes after catch, so an exception thrown by the loading handler is not handled by
    // SnapTokenErrorHandler.
    NoLoginChatTokenFlow()
        .flowOn(Dispatchers.IO)
        .catch(SnapTokenErrorHandler(mModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onStart { (SnapTokenLoadingHandler(mModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)(this, null) }
        .collect(SnapTokenSuccessCollector(mModel))
}
