/*
 * Lets a delete press on an empty OTP field step back to the previous field without consuming the
 * event.
 */
package app.errors

import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.tt.tosport.ui.user.EmailVerifyActivity

class OtpKeyListener(
    val editText: AppCompatEditText,
    val activity: EmailVerifyActivity
) : android.view.View.OnKeyListener {

    override fun onKey(v: android.view.View, keyCode: Int, event: KeyEvent): Boolean {
        // Delete on an empty field moves focus to the previous OTP field.
        if (keyCode == KeyEvent.KEYCODE_DEL && editText.text!!.isEmpty()) {
            var index = activity.binding.layoutOtp.indexOfChild(v)
            // On the first field (index 0) nothing happens, while an empty field at index 2 sends
            // focus to index 1.
            if (index > 0) {
                (activity.binding.layoutOtp.getChildAt(--index) as AppCompatEditText).requestFocus()
                editText.text?.clear()
            }
        }
        return false
    }
}
