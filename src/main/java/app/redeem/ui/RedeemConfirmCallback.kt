/*
 * Forwards a value to the activity. Kind 0 binds it as the selected SkuInfo, and any other kind
 * submits it as a RedeemAddress; a value of the wrong type makes the cast throw.
 */
package app.redeem.ui

import com.tt.tosport.ui.profile.redeem.ProductDetailActivity
import com.tt.tosport.ui.profile.redeem.adapter.SkuInfo
import redeem.RedeemAddress

class RedeemConfirmCallback(
    private val activity: ProductDetailActivity,
    private val kind: Int
) : (Any?)-> Unit {
    override fun invoke(info: Any?) {
        when (kind) {
            0-> activity.bindSelectedSku(info as SkuInfo)
            else-> activity.submitRedeem(info as RedeemAddress)
        }
    }
}
