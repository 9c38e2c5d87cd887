/*
 * Requests an email code through the view model on the IO dispatcher and passes each result to
 * ActivityEventCollector with mode 1. Errors go to EmailVerifyErrorHandler with mode 1, and
 * onCompletion dismisses the progress dialog after either success or failure.
 */
package app.errors

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.user.EmailVerifyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

internal class SendEmailCodeLauncher(
    private val activity: EmailVerifyActivity,
    private val params: HashMap<String, Any?>
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.viewModel.sendEmailCode(params).flowOn(Dispatchers.IO).catch(
                EmailVerifyErrorHandler(activity, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit
            ).onCompletion {
                DismissProgressLambda(activity)(it)
            }.collect(ActivityEventCollector(activity, 1))
        }
    }
}
