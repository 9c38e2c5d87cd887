/*
 * Acts as the catch handler when loading notification status fails, showing the error message as a
 * centered toast on the activity.
 */
package com.tt.tosport.ui.profile

import com.tt.tosport.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class NotifySetActivityGetNotificationStatusClosure1x1(
    private val activity: NotifySetActivity
) : suspend (FlowCollector<in String>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<in String>, e: Throwable) {
        // A null message becomes the text "null", because toString is called on a nullable value.
        ToastUtils.showCenteredToast(e.message.toString(), activity)
    }
}
