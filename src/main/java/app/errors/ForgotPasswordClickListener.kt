/*
 * Handles clicks on the forgot-password screen, with the action chosen by the mode given at
 * construction.
 */
package app.errors

import android.content.Intent
import android.util.Patterns
import android.view.View
import com.tt.tosport.R
import com.tt.tosport.ui.user.EmailVerifyActivity
import com.tt.tosport.ui.user.ForgotPasswordActivity

internal class ForgotPasswordClickListener(
    private val activity: ForgotPasswordActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            // Mode 0 only closes the screen, and any other value checks the email field before
            // going on.
            0 -> activity.finish()
            else -> {
                val binding = activity.binding
                // Only text that matches Android's email pattern opens the verification screen,
                // and anything else shows the format error and stays here.
                if (Patterns.EMAIL_ADDRESS.matcher(binding.txtEmail.text.toString()).matches()
                        .not()
                ) {
                    activity.handleErrorMessage(null, activity.getString(R.string.error_email_format))
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            EmailVerifyActivity::class.java
                        ).apply {
                            // The verification screen gets the forgot-password title and the typed
                            // email as the title and email extras.
                            putExtra("title", activity.getString(R.string.title_forget_password))
                            putExtra("email", binding.txtEmail.text.toString())
                        })
                }
            }
        }

    }
}
