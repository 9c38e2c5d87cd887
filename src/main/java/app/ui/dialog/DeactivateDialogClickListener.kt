/*
 * Click listener for the account deletion dialog. Index 0 only dismisses. Any other index
 * dismisses, logs delete_account_confirm and starts account deletion in AccountSafeActivity.
 */
package app.ui.dialog

import android.view.View
import app.matchdetail2.MultiActionCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.dialog.DeactivateDialog
import com.tt.tosport.ui.profile.AccountSafeActivity

class DeactivateDialogClickListener(private val dialog: DeactivateDialog, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.apply {
            when (index) {
                0 -> {
                    this.dismiss()
                }

                else -> {
                    this.dismiss()
                    // The dialog's callback must be a MultiActionCallback whose target is an
                    // AccountSafeActivity, or this cast throws ClassCastException.
                    val acSafeActivity = (this.callback as MultiActionCallback).target as AccountSafeActivity
                    FirebaseAnalytics.getInstance(acSafeActivity).logEvent("delete_account_confirm", null)
                    acSafeActivity.deleteAccountViewModel.deleteAccount()
                }
            }
        }
    }
}
