package app.profile

import app.util.showToast
import com.tt.tosport.R
import com.tt.tosport.dialog.AiRechargeHintDialog
import com.tt.tosport.ui.profile.ProfileFragment

/**
 * Handles the AI recharge result: shows a hint dialog on failure or a toast on success,
 * then clears the result.
 */
class AiRechargeResultHandler(private val fragment: ProfileFragment) : (Boolean?) -> Unit {

    /**
     * Null means no pending result and does nothing; only true or false are handled.
     */
    override fun invoke(b: Boolean?) {
        if (b == false) {
            AiRechargeHintDialog.newInstance().show(fragment.childFragmentManager, "AiRechargeHintDialog")
            // The result is cleared after it is handled so the dialog or toast does not show again
            // when the value is observed anew.
            fragment.globalBetViewModel.aiReloadResult.value = null
        } else if (b == true) {
            val message = fragment.getString(R.string.str_recharge_success)
            val context = fragment.requireContext()
            showToast(context, message)
            fragment.globalBetViewModel.aiReloadResult.value = null
        }
    }
}
