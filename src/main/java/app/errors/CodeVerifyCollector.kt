package app.errors

import com.tt.tosport.ui.user.EmailVerifyActivity
import kotlinx.coroutines.flow.a0
import kotlinx.coroutines.flow.o_2
import kotlinx.coroutines.flow.q_2

/** 提交验证码校验请求，并收集校验结果 */
class CodeVerifyCollector(
    private val activity: EmailVerifyActivity,
    private val codes: HashMap<String, String>,
    private val email: String
) : suspend (d3.w_2) -> Unit {
    override suspend fun invoke(scope: d3.w_2) {
        val flow = a0.p(activity.viewModel.codeVerify(codes), d3.F_2.b)
        val flow2 = q_2(flow, EmailVerifyErrorHandler(activity, null, 0))
        // Case 0 of AvatarUpdateCollector handles each result, passing this email argument on as
        // its code extra.
        o_2(flow2, DismissProgressLambda(activity, null, 0)).collect(AvatarUpdateCollector(0, activity, email))
    }
}
