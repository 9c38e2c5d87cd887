/*
 * Handles an error thrown during the point claim flow by showing the exception message as a
 * centered toast over the activity.
 */
package com.tt.tosport.ui.profile

import com.tt.tosport.util.ToastUtils

import kotlinx.coroutines.flow.FlowCollector

class RedeemPointsActivityReceivePointClosure1x1(
    private val activity: RedeemPointsActivity
) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        ToastUtils.showCenteredToast(e.message.toString(), activity)
    }
}
