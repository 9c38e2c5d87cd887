/*
 * Sends the entered codes for verification on the IO dispatcher, routes failures to an error
 * handler, dismisses progress on completion, and passes each result to the email-verification
 * branch of AvatarUpdateCollector.
 */
package app.errors

import com.tt.tosport.ui.user.EmailVerifyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/** 提交验证码校验请求，并收集校验结果 */
class CodeVerifyCollector(
    private val activity: EmailVerifyActivity,
    private val codes: HashMap<String, String>,
    private val email: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = activity.viewModel.codeVerify(codes).flowOn(Dispatchers.IO)
        val flow2 = flow.catch(EmailVerifyErrorHandler(activity, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        // Case 0 receives the email as payload, which is then put in the intent's "code" extra.
        flow2.onCompletion(DismissProgressLambda(activity)).collect(AvatarUpdateCollector(0, activity, email))
    }
}
