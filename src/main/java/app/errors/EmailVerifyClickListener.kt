/*
 * Handles clicks on the email verification screen. Action 0 closes the screen, and any other
 * action logs a captcha-refresh event and asks the view model for a new captcha.
 */
package app.errors

import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.ui.user.EmailVerifyActivity

class EmailVerifyClickListener(
    val action: Int,
    val activity: EmailVerifyActivity
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("click_refresh_captcha", null)
                activity.viewModel.captcha()
            }
        }
    }
}
