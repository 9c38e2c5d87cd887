/*
 * Forwards a claimed task type string to the activity's receivePoint method.
 */
package com.tt.tosport.ui.profile

// Point claim callback references
class RedeemPointsActivityOnCreateClosure2x1(private val receiver: RedeemPointsActivity) : (String) -> Unit {
    override fun invoke(taskType: String) {
        receiver.receivePoint(taskType)
    }
}
