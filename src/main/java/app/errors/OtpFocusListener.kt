/*
 * Listens for editor actions on one OTP field, located by its index among the OTP layout's
 * children.
 */
package app.errors

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.tt.tosport.ui.user.EmailVerifyActivity

// Moves focus to the next OTP input when the "done" action is triggered.
class OtpFocusListener(val index: Int, val activity: EmailVerifyActivity): TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The last field has no successor; with 4 children, index 3 fails 3 < 3.
            if (index < activity.binding.layoutOtp.childCount - 1)
                (activity.binding.layoutOtp.getChildAt(index + 1) as AppCompatEditText).requestFocus()
            // The done action counts as handled even when focus stays put.
            return true
        }

        // Other action IDs are left unhandled.
        return false
    }
}
