/*
 * Turns a tap on a result-screen button into its action, chosen by the kind fixed at construction:
 * close the screen, replace it with the record list, or copy the shown order number and confirm
 * with a toast.
 */
package app.redeem.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.util.showToast
import com.tt.tosport.R
import com.tt.tosport.ui.profile.redeem.RedeemRecordActivity
import com.tt.tosport.ui.profile.redeem.RedeemResultActivity

/** The result screen's buttons: 0 back, 1 the redeem records, 2 copy the order number. */
class RedeemResultClickListener(private val activity: RedeemResultActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                activity.startActivity(Intent(activity, RedeemRecordActivity::class.java))
                // Finishing after starting replaces the result screen, so going back from the
                // records skips it.
                activity.finish()
            }
            else -> {
                // Every kind other than 0 and 1 lands here and copies.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("order", activity._binding.tvOrder.text))
                showToast(activity, activity.getString(R.string.str_copied))
            }
        }
    }
}
