/*
 * Makes a span of text in MultipleLoginActivity clickable: mode 0 leads to the user agreement,
 * every other mode to the terms and conditions screen.
 */
package app.errors

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tt.tosport.ui.profile.TermAndConditionActivity
import com.tt.tosport.ui.profile.UserAgreementActivity
import com.tt.tosport.ui.user.MultipleLoginActivity

class MultipleLoginLinkSpan(
    val activity: MultipleLoginActivity,
    val mode: Int
) : ClickableSpan() {
    /**
     * The chosen screen is started on top, so going back returns to the sign-in options.
     */
    override fun onClick(widget: View) = when (mode) {
        0 -> {
            activity.startActivity(
                Intent(
                    activity,
                    UserAgreementActivity::class.java
                )
            )
        }

        else -> {
            activity.startActivity(
                Intent(
                    activity,
                    TermAndConditionActivity::class.java
                )
            )
        }
    }

    /**
     * Either mode draws with the inherited link style minus its underline.
     */
    override fun updateDrawState(ds: TextPaint) = when (mode) {
        0 -> {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }

        else -> {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
