/*
 * Acts as the catch handler for a single-channel status update: it logs the channelId it sent with
 * the error message, then shows that message as a centered toast.
 */
package com.tt.tosport.ui.profile

import android.util.Log
import com.tt.tosport.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class NotifySetActivitySetNotificationStatusClosure1x1(
    private val channelId: String,
    private val activity: NotifySetActivity
) : suspend (FlowCollector<in String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<in String>, e: Throwable) {
        Log.e("NOTIF_DEBUG", "ERROR    <- channelId=$channelId, err=${e.message}")
        ToastUtils.showCenteredToast(e.message.toString(), activity)
    }
}
