/*
 * Handles clicks on the redeem confirmation dialog's buttons. Kinds 0 and 1 only dismiss it. Any
 * other kind reads the trimmed name, phone and address, and marks the first empty field with an
 * error. When all three are filled, it passes a RedeemAddress to the dialog's confirm listener and
 * then dismisses.
 */
package app.redeem.ui

import android.view.View
import com.tt.tosport.R
import redeem.RedeemAddress

class DialogButtonClickListener(
    val dialog: RedeemDialogHolder,
    val kind: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> dialog.dismiss()
            else -> {
                val binding =dialog.binding
                val name = binding.etName.text.toString().trim().toString()
                val phone = binding.etPhone.text.toString().trim().toString()
                val address = binding.etAddress.text.toString().trim().toString()
                // Fields are checked in the order name, phone, address, and only the first empty
                // one gets an error, so a form with all three blank shows only the name error.
                when {
                    name.isEmpty() -> {
                        binding.etName.error = dialog.getContext().getString(R.string.str_enter_recipient_name)
                    }
                    phone.isEmpty() -> {
                        binding.etPhone.error= dialog.getContext().getString(R.string.str_enter_recipient_phone)
                    }
                    address.isEmpty() -> {
                        binding.etAddress.error= dialog.getContext().getString(R.string.str_complete_shipping_info)
                    }
                    else -> {
                        // The listener is optional, and the dialog still closes when it is null.
                        dialog.onConfirmListener?.invoke(RedeemAddress(name, phone, address))
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
