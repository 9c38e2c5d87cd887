/*
 * Runs the password update flow with its upstream work on the IO dispatcher, and sends each
 * emitted value to ActivityEventCollector branch 0.
 */
package app.errors

import com.tt.tosport.ui.user.ChangePasswordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class PasswordUpdateCollector(
    val activity: ChangePasswordActivity,
    val params: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Errors go to FlowErrorHandler code 0. Because catch sits above onCompletion, the code-0
        // completion handler runs after success, after a handled error and on cancellation.
        activity.viewModel.updatePassword(params)
            .flowOn(Dispatchers.IO)
            .catch(
                FlowErrorHandler(
                    0,
                    activity
                )
            )
            .onCompletion(
                DismissProgressDialogJob(
                    0,
                    activity
                )
            )
            .collect(
                ActivityEventCollector(
                    activity,
                    0
                )
            )
    }
}
