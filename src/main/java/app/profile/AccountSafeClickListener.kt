/*
 * Handles taps on the account-security screen, choosing the behaviour from an action code fixed at
 * construction. It can close the screen, open nickname editing, start email verification, or show
 * the deactivation dialog. Any other code opens header selection.
 */
package app.profile

import android.content.Intent
import android.view.View
import com.tt.tosport.R
import com.tt.tosport.dialog.DeactivateDialog
import com.tt.tosport.ui.profile.AccountSafeActivity
import com.tt.tosport.ui.profile.ChoiceHeaderActivity
import com.tt.tosport.ui.profile.ModifyNickNameActivity
import com.tt.tosport.ui.user.EmailVerifyActivity
import app.matchdetail2.MultiActionCallback

class AccountSafeClickListener(private val activity: AccountSafeActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.startActivity(
                Intent(
                    activity,
                    ModifyNickNameActivity::class.java
                )
            )

            2 -> {
                val intent = Intent(activity, EmailVerifyActivity::class.java)
                intent.putExtra("title", activity.getString(R.string.title_password))
                intent.putExtra("email", activity.email)
                // Goes through the activity's resultLauncher rather than startActivity, so the
                // verification result is delivered back to the activity; the password title and
                // the current email travel as extras.
                activity.resultLauncher.launch(intent)
            }

            // The code 10 is handed to MultiActionCallback unchanged, and the dialog is registered
            // in the support fragment manager under the tag TipsDialog.
            3 ->                 // 创建并显示对话框，使用MultiActionCallback作为回调
                DeactivateDialog(
                    MultiActionCallback(
                        activity,
                        10
                    )
                )
                    .show(
                        activity.supportFragmentManager,
                        "TipsDialog"
                    )

            else -> activity.startActivity(
                Intent(
                    activity,
                    ChoiceHeaderActivity::class.java
                )
            )
        }
    }
}
