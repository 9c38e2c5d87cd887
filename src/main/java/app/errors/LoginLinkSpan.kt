/*
 * Makes a span of text in LoginActivity clickable, with mode 0 opening the user agreement and any
 * other mode opening the terms and conditions screen.
 */
package app.errors

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tt.tosport.ui.profile.TermAndConditionActivity
import com.tt.tosport.ui.profile.UserAgreementActivity
import com.tt.tosport.ui.user.LoginActivity

class LoginLinkSpan(
    val activity: LoginActivity,
    val mode: Int
) : ClickableSpan() {
    /**
     * Each click starts the chosen screen as a new activity on top of LoginActivity.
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
     * Both modes keep the default link styling from super and only remove the underline.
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
