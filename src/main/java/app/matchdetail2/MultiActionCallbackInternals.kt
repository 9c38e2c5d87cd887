package app.matchdetail2

/*
 * Moved aside from MultiActionCallback: the members the shrinker had merged into that class from
 * library code (ProfileInstaller's diagnostics callback, a barcode writer, a text source, the
 * Task-to-continuation bridge of coroutines-play-services) and the supertypes only they used.
 * They copy internals of served libraries, nothing in the app calls them, and they stay out of
 * the build (tools/sources-exclude.txt, README).
 */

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
 * The target's type depends on the member called. Each member casts target to the type it needs,
 * and a call on any other target throws ClassCastException.
 */
class MultiActionCallbackInternals(private val target: Any?, private val kind: Int) :
    DialogDismissCallback, OnCompleteListener<Any?>, c_2, d_2, DialogActionListener {

    // default constructor for kind 8
    constructor() : this(f_2(0), 8)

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

    /**
     * Only logs a fixed diagnostic. The target is not touched.
     */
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
        // The target must be an f_2. The no-argument constructor supplies f_2(0) for this.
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
            // The cast throws for a target that is not a y3.a_2. Null is returned only for other
            // y3.a_2 values or an empty builder.
            val source = target as y3.a_2
            if (source is q_2) {
                val msg = source.b.b
                if (msg.isNotEmpty()) return msg
            }
            return null
        }

    /**
     * Bridges a Task to a continuation: an exception resumes with failure, a cancelled task goes
     * through m(null), otherwise the result is resumed.
     */
    override fun onComplete(task: Task<Any?>) {
        // An exception takes precedence: cancellation is checked only when the task has no
        // exception.
        val exception = task.exception
        val cont = target as d3.g_2<Any?>
        if (exception == null) {
            // A cancelled task goes to m(null) rather than resumeWith, so the continuation gets no
            // result value.
            if (task.isCanceled) cont.m(null)
            else {
                // The result is read only on the success path, after both the exception and
                // cancellation checks.
                cont.resumeWith(Result.success(task.result))
            }
        } else {
            cont.resumeWith(Result.failure(exception))
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 2 prints the target in angle brackets. Every other kind uses the default
            // Object.toString.
            2 -> "<$target>"
            else -> super.toString()
        }
    }
}
