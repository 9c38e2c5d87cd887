/*
 * Makes the two legal links in the registration text clickable. Type 0 logs a terms-of-service
 * click to Firebase Analytics and opens UserAgreementActivity, and any other type logs a
 * privacy-policy click and opens TermAndConditionActivity.
 */
package app.errors

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.ui.profile.TermAndConditionActivity
import com.tt.tosport.ui.profile.UserAgreementActivity
import com.tt.tosport.ui.user.RegisterActivity

class RegisterLinkSpan(private val activity: RegisterActivity, private val type: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                // Both events are logged with a null parameter bundle, so only the event name is
                // recorded.
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("click_terms_of_service", null)
                val intent = Intent(activity, UserAgreementActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("click_privacy_policy", null)
                val intent = Intent(activity, TermAndConditionActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                // The default link styling from super is kept and only the underline is removed;
                // both branches do the same thing.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }

}
