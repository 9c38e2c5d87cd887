/*
 * Same forwarding as the other claim callback: the task type goes to receivePoint.
 */
package com.tt.tosport.ui.profile

class RedeemPointsActivityOnCreateClosure2x2(private val receiver: RedeemPointsActivity) : (String) -> Unit {
    override fun invoke(taskType: String) {
        receiver.receivePoint(taskType)
    }
}
