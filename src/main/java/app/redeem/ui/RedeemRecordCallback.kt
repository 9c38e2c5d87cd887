package app.redeem.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.util.showToast
import com.tt.tosport.R
import com.tt.tosport.ui.profile.redeem.RedeemRecordActivity

/**
 * The record screen's callbacks: [kind] 0 copies a record's code (its copy button) and says so;
 * 1 follows the list's load states, ending the list with the footer once it has records.
 */
class RedeemRecordCallback(private val activity: RedeemRecordActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // value must be the code string, or the cast throws.
                clipboard.setPrimaryClip(ClipData.newPlainText("redeem", value as String))
                showToast(activity, activity.getString(R.string.str_copied))
            }
            else -> {
                val states = value as CombinedLoadStates
                // The footer appears only once records exist, so an empty list shows no
                // end-of-list footer.
                activity.bottomAdapter.showFooter = activity.redeemRecordAdapter.itemCount > 0
                // The append state decides the footer's loading or error look at the list's end.
                activity.bottomAdapter.loadState = states.append
                // A failed refresh only shows a toast; the list keeps what it had.
                if (states.refresh is LoadState.Error) {
                    showToast(activity, (states.refresh as LoadState.Error).error.message.toString())
                }
            }
        }
    }
}
