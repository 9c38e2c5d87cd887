/*
 * Turns a flow's exception into feedback for one screen or component, picked by the integer id
 * given at construction. The constructor pairs that id with a target object, and invoke casts the
 * target to the type the id expects. Most branches pass the exception message to the target's
 * handleErrorMessage. Others post a result, write a log line, show a toast or record an analytics
 * event. The collector argument is never used, so the handler emits nothing downstream.
 */
package app.errors

import android.os.Bundle
import android.util.Log
import app.util.showToast
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.home.FirstLaunchTeamActivity
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import com.tt.tosport.ui.player.PlayerActivity
import com.tt.tosport.ui.profile.AboutActivity
import com.tt.tosport.ui.profile.ChoiceHeaderActivity
import com.tt.tosport.ui.profile.ModifyNickNameActivity
import com.tt.tosport.ui.profile.NotifySetActivity
import com.tt.tosport.ui.user.ChangePasswordActivity
import com.tt.tosport.ui.user.LoginActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import com.tt.tosport.ui.user.RegisterActivity
import com.tt.tosport.ui.user.ResetForgotPasswordActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.flow.FlowCollector

// Shared catch handler for flows; id selects which screen or component reports the error.
class FlowErrorHandler(private val id: Int, private val target: Any) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    /**
     * FlowCollector is declared contravariant, so an instance of this handler fits the catch
     * action of a flow of any element type.
     */
    override suspend fun invoke(collector: FlowCollector<Nothing>, t: Throwable) {
        // The id and target must match. A mismatched pair throws ClassCastException inside the
        // catch block. A throwable with a null message is reported as the text "null" by
        // toString().
        when (id) {
            // ---- ChangePasswordActivity ----

            0 -> {
                target as ChangePasswordActivity
                target.handleErrorMessage(target, t.message.toString())
            }
            // ---- LoginActivity ----
            1 -> {
                target as LoginActivity
                target.handleErrorMessage(null, t.message.toString())
                // Besides the message, a failed login is recorded as a "login_failed" analytics
                // event, with the message text under "error_type".
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(target)
                val params = Bundle()
                params.putString("error_type", t.message.toString())
                mFirebaseAnalytics.logEvent("login_failed", params)
            }
            // ---- MultipleLoginActivity ----
            2 -> {
                target as MultipleLoginActivity
                target.handleErrorMessage(target, t.message.toString())
            }
            // ---- RegisterActivity ----
            3 -> {
                target as RegisterActivity
                target.handleErrorMessage(null, t.message.toString())
            }
            // ---- ResetForgotPasswordActivity ----
            4 -> {
                target as ResetForgotPasswordActivity
                target.handleErrorMessage(target, t.message.toString())
            }
            // ---- GlobalBetViewModel ----
            5 -> {
                // No message is shown here. The error is logged, and false is posted to
                // aiReloadResult so observers see the reload as failed.
                Log.d("getAiReload", t.toString())
                target as GlobalBetViewModel
                target.aiReloadResult.postValue(false)

            }
            // ---- MatchDetailsViewModel ----
            6 -> {
                // Here the target is a String, not a screen, and it is only put into the error log
                // text.
                target as String
                Log.e("MatchDetailsViewModel", "get ${target} host failed", t)
            }
            // ---- MainActivity ----
            7 -> {
                target as MainActivity
                target.handleErrorMessage(target, t.message.toString())
            }
            // ---- BallMatchDetailActivity ----
            8 -> {
                target as BallMatchDetailActivity
                target.handleErrorMessage(target, t.message.toString())
            }
            9 -> {
                target as BBPlayerActivity
                target.handleErrorMessage(null, t.message.toString())
            }
            10 -> {
                target as FirstLaunchTeamActivity
                target.handleErrorMessage(target, t.message.toString())

            }
            11 -> {
                // The fragment reports through its host activity. The safe cast means nothing is
                // shown when there is no host activity or it is not a BaseActivity.
                target as ScoreScheduleFragment
                (target.activity as? BaseActivity)?.handleErrorMessage(null, t.message.toString())
            }
            12 -> {
                target as MatchDetailActivity
                target. handleErrorMessage(target, t.message.toString())
            }
            13 -> {
                // requireContext throws IllegalStateException if the dialog fragment is no longer
                // attached when the error arrives.
                target as DravaRenDialogFragment
                showToast(target.requireContext(), t.message.toString())
            }
            14 -> {
                target as PlayerActivity
                target.handleErrorMessage(null, t.message.toString())
            }

            15 -> {
                target as AboutActivity
                target.handleErrorMessage(target, t.message.toString())
            }
            16 ->{
                target as ChoiceHeaderActivity
                target.handleErrorMessage(target, t.message.toString())
            }
            17 ->{
                target as ModifyNickNameActivity
                target.handleErrorMessage(target, t.message.toString())
            }
            else -> {
                // Every id not matched above, including negative ones and any above 17, falls
                // through to this branch.
                target as NotifySetActivity
                target.handleErrorMessage(target, t.message.toString())
            }
        }
    }
}
