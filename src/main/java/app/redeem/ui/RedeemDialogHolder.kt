/*
 * Bottom sheet that asks the user to confirm a redemption and collect a shipping address. On
 * creation it inflates its layout and builds a tip line in which the formatted price, product name
 * and SKU name are coloured. It shows the remark only when it has text. It wires the close and
 * left buttons to dismiss, and the right button to validate the address and call
 * onConfirmListener.
 */
package app.redeem.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tt.tosport.R
import com.tt.tosport.databinding.DialogRedeemConfirmBinding
import redeem.RedeemAddress
import java.text.DecimalFormat

class RedeemDialogHolder(
    context: Context,
    theme:Int
): BottomSheetDialog(context, theme) {

    /**
     * Assigned in onCreate, so reading it earlier, for example from a click handler, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogRedeemConfirmBinding

    var productName: String = ""
    var skuName: String = ""
    var remark: String? = null
    var price: Double = 0.0

    /**
     * Receives the entered address after validation in DialogButtonClickListener; it may be null.
     */
    var onConfirmListener: ((RedeemAddress) -> Unit)? = null

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val binding =  DialogRedeemConfirmBinding.inflate(
                LayoutInflater.from(getContext())
            ).also{
                this.binding = it
            }

        setContentView(binding.root)

        val priceValue: Double = price

        // Grouping with up to two decimals: 1234.5 becomes "1,234.5" and 1000.0 becomes "1,000",
        // with separators following the default locale.
        val formattedPrice = DecimalFormat("#,##0.##").format(priceValue)

        val string = getContext().getString(R.string.str_redeem_tip, formattedPrice, productName, skuName)

        val spannableString = SpannableString(string)

        // Highlight the price, product name and SKU name in turn, each searched after the previous one
        val priceIndex = string.indexOf(formattedPrice, 0, false)
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not coloured. Each range
        // relies on indexOf having found the value in the tip text.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorMain)),
            priceIndex,
            formattedPrice.length + priceIndex,
            33
        )

        // Searching from the end of the price keeps a product name that also appears earlier in
        // the tip, for example as part of the price text, from being matched there.
        val productIndex = string.indexOf(productName, priceIndex + formattedPrice.length)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorMain)),
            productIndex,
            productName.length + productIndex,
            33
        )


        val skuIndex = string.indexOf(skuName, productIndex + productName.length)

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorMain)),
            skuIndex,
            skuName.length + skuIndex,
            33
        )

        binding.tvRedreemText.text = spannableString

        // 0 is View.VISIBLE and 8 is View.GONE, so a null, empty or whitespace-only remark hides
        // the line.
        binding.tvRemark.visibility =
            if (!remark.isNullOrBlank()) 0 else 8
        binding.tvRemark.text = remark ?: ""

        // Close and left buttons use kinds 0 and 1, which only dismiss, while the right button's
        // kind 2 runs the address check.
        binding.btnClose.setOnClickListener(
            DialogButtonClickListener(
                this, 0
            )
        )
        binding.tvLeftBtn.setOnClickListener(
            DialogButtonClickListener(
                this, 1
            )
        )
        binding.tvRightBtn.setOnClickListener(
            DialogButtonClickListener(this, 2)
        )

        setCanceledOnTouchOutside(true)
    }
}
