package app.matchdetail2

import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import app.ui.dialog.DialogActionListener
import app.ui.dialog.DialogDismissCallback
import app.ui.dialog.TipsCallbacks
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.ScoreBoardFragment
import com.tt.tosport.ui.profile.ProfileFragment
import com.tt.tosport.ui.profile.redeem.ProductDetailActivity
import java.io.Serializable
import java.util.EnumMap
import m1.d_2
import p1.b_2
import s0.c_2
import t1.f_2
import t3.q_2

/**
 * One callback type for several interfaces; kind picks which target type the callbacks cast to, so
 * calling a method for the wrong kind fails with a ClassCastException.
 */
class MultiActionCallback(private val target: Any?, private val kind: Int) :
    DialogDismissCallback, OnCompleteListener<Any?>, c_2, d_2, DialogActionListener, TipsCallbacks {

    // default constructor for kind 8
    constructor() : this(f_2(0), 8)

    /**
     * Accepting only closes the tips dialog; kind 11 targets ProfileFragment and every other kind
     * ProductDetailActivity.
     */
    override fun onAccept() {
        when (kind) {
            11 -> (target as ProfileFragment).tipsDialog?.dismiss()
            else -> (target as ProductDetailActivity).tipsDialog?.dismiss()
        }
    }

    /**
     * Rejecting also clears the dialog reference so it is not dismissed twice later.
     */
    override fun onReject() {
        when (kind) {
            11 -> {
                val frag = target as ProfileFragment
                frag.tipsDialog?.dismiss()
                frag.tipsDialog = null
                // After logout both balance values are set to null so observers stop showing the
                // old account's data.
                frag.accountManager.logout()
                frag.viewModel.getBalanceAIInfo().setValue(null)
                frag.viewModel.getBalanceInfo().setValue(null)
            }

            else -> {
                val pd = target as ProductDetailActivity
                pd.tipsDialog?.dismiss()
                pd.tipsDialog = null
                // The product path continues with the redeem submission, passing null.
                pd.submitRedeem(null)
            }
        }
    }

    /**
     * Maps a profile installer result code to its name for logging; unlisted codes, including 9,
     * log an empty name.
     */
    override fun c(code: Int, data: Serializable?) {
        val name: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are failures and are logged at error level with data as the throwable;
        // data must then be a Throwable or null, or the cast throws.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", name, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", name)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Only format 15 is accepted; the contents get a leading "0" and are passed to the wrapped
     * writer with format 8, so a 12-digit UPC-A becomes 13 digits.
     */
    override fun e(contents: String, format: Int, hints: EnumMap<*, *>?): b_2 {
        // UPC-A is encoded as EAN-13 with a leading zero
        if (format != 15) throw IllegalArgumentException("Can only encode UPC-A, but got " + androidx.datastore.preferences.protobuf.T_2.C(format))
        val writer = target as f_2
        val actualData = "0$contents"
        return writer.e(actualData, 8, hints)
    }

    /**
     * Returns the text only when the target is a q_2 whose builder is non-empty; every other case
     * gives null.
     */
    val builderText: StringBuilder?
        get() {
            val source = target as y3.a_2
            if (source is q_2) {
                val msg = source.b.b
                if (msg.isNotEmpty()) return msg
            }
            return null
        }

    /**
     * The leagueId argument is not used; this only switches the pager to the scoreboard tab when
     * the host is MatchDetailActivity and that tab exists.
     */
    fun selectScoreBoardTab(leagueId: String) {
        val chat = target as AIChatFragment
        val activity = chat.activity
        val matchDetailActivity = if (activity is MatchDetailActivity) activity else null
        if (matchDetailActivity != null) {
            val index = matchDetailActivity.tabList
                .indexOfFirst { it.first == ScoreBoardFragment::class.java }
            if (index > -1) matchDetailActivity.binding.viewPager.setCurrentItem(index)
        }
    }

    /**
     * Bridges a Task to a continuation: an exception resumes with failure, a cancelled task goes
     * through m(null), otherwise the result is resumed.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val cont = target as d3.g_2<Any?>
        if (exception == null) {
            if (task.isCanceled) cont.m(null)
            else {
                cont.resumeWith(Result.success(task.result))
            }
        } else {
            cont.resumeWith(Result.failure(exception))
        }
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "<$target>"
            else -> super.toString()
        }
    }
}
