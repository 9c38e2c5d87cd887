/*
 * Logs the user out through LogoutRequestFlow on the IO dispatcher and reports the outcome to the
 * login model's logout state through error, completion and success handlers.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/**
 * Loading is set before the flow starts; onCompletion clears it however the flow ends.
 */
suspend fun LoginLogoutFlow(mModel: LoginViewModel) {
    mModel.getLogoutFlow().value = Event.LoadingEvent(true)
    // flowOn moves only LogoutRequestFlow onto Dispatchers.IO, while the catch, completion and
    // success handlers run in the caller's context.
    LogoutRequestFlow().flowOn(Dispatchers.IO)
        .catch(LogoutErrorHandler(mModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(LogoutLoadingHandler(mModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(LogoutSuccessCollector(mModel))
}
