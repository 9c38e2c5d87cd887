/*
 * Function object that ignores its collector and throwable arguments and only dismisses the
 * activity's progress dialog.
 */
package app.errors

import com.tt.tosport.ui.user.EmailVerifyActivity
import kotlinx.coroutines.flow.FlowCollector

class DismissProgressLambda(val activity: EmailVerifyActivity): suspend (FlowCollector<Nothing>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Nothing>, p1: Throwable?) {
        // Runs the same whether the throwable is null or not.
        activity.progressDialog.dismiss()
    }

}
