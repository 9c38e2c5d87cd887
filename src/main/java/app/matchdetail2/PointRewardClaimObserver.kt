/*
 * Receives the raw response to a point reward claim and parses it as a PointReceiveResponse
 * result. It then marks the reward received, locks the checkbox as claimed, and shows the new
 * balance.
 */
package app.matchdetail2

import android.os.Bundle
import android.widget.CheckBox
import app.util2.JsonRequestHelper
import com.tt.tosport.R
import com.tt.tosport.response.PointReceiveResponse
import com.tt.tosport.response.PointRewardResponse
import com.tt.tosport.ui.matchdetail.OddsPointDialog
import kotlinx.coroutines.flow.FlowCollector

class PointRewardClaimObserver(
    private val claimCheckBox: CheckBox,
    private val reward: PointRewardResponse.Result,
    private val dialog: OddsPointDialog,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // value must be a String; any other emitted type fails the cast.
        val response = JsonRequestHelper.parse(PointReceiveResponse.Result::class.java, value as String)
        reward.hasReceivedStatus = true
        claimCheckBox.isChecked = true
        claimCheckBox.isEnabled = false
        claimCheckBox.text = dialog.getString(R.string.btn_claimed)
        dialog._binding.txtPointBalance.text = response.balance
        // The new balance is also published to the parent fragment manager under point_balance.
        dialog.parentFragmentManager.setFragmentResult(
            "point_balance",
            Bundle().apply { putString("balance", response.balance) }
        )
    }
}
