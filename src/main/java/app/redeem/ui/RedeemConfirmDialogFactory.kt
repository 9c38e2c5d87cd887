/*
 * Builds a redeem confirmation bottom sheet using the HomeOddsBottomSheet style. It only stores
 * the product name, SKU name, remark, price and confirm callback on the dialog. The dialog reads
 * these fields in onCreate, so they must be set before it is shown.
 */
package app.redeem.ui

import android.content.Context
import com.tt.tosport.R
import redeem.RedeemAddress

object RedeemConfirmDialogFactory {
    fun newInstance(
        context: Context,
        productName: String,
        skuName: String,
        remark: String?,
        price: Double,
        onConfirmListener: (RedeemAddress) -> Unit
    ): RedeemDialogHolder {
        val dialog = RedeemDialogHolder(context, R.style.HomeOddsBottomSheet)
        dialog.productName = ""
        dialog.skuName = ""
        dialog.productName = productName
        dialog.skuName = skuName
        dialog.remark = remark
        dialog.price = price
        dialog.onConfirmListener = onConfirmListener
        return dialog
    }
}
