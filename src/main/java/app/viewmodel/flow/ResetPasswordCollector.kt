/*
 * Runs a password reset. It marks the update state as loading, performs the reset request on IO,
 * and reports errors, completion and success through handlers bound to the model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ResetForgotPasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.catch

class ResetPasswordCollector(
    private val model: ResetForgotPasswordViewModel,
    private val params: Map<String, Any>
) {
    suspend fun invoke(scope: CoroutineScope) {
        model._updatePassword.value = Event.LoadingEvent(true)
        // flowOn moves only the request upstream to IO; the catch, completion and success handlers
        // run in the caller's context.
        flow { ResetPasswordRequestFlow(params).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(ResetPasswordErrorHandler(model, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(UpdatePasswordLoadingHandler(model, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(ResetPasswordSuccessCollector(model))
    }
}
