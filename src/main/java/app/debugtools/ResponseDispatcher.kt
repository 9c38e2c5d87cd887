/*
 * Packs many small deferred actions into one no-argument function type: each instance keeps a
 * target object and a case number, and invoke casts target to the type that case expects and runs
 * the matching branch. Some cases build and return something, such as a buffered capture source, a
 * view binding, a paging source, a shared view model, a ViewModelStoreOwner or a ViewPager2.
 * Others act for their side effect, such as copying the SSE log to the clipboard, opening the
 * offline screen, cancelling an event source or resetting swipe state. A target that does not
 * match its caseId fails with ClassCastException, and unlisted numbers return Unit.
 */
package app.debugtools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import app.basketball.match.OddsFragmentSupplier
import app.welberen.ExpertProfileProvider
import app.welberen.WelbeRenNavigatorProvider
import app.home.NewHomeProvider
import app.home.match.SwipeTouchHandler
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.alpha.SseLogDialog
import com.tt.tosport.databinding.ActivityChangePasswordBinding
import com.tt.tosport.databinding.ActivityEmailVerifyBinding
import com.tt.tosport.databinding.ActivityFirstLaunchBinding
import com.tt.tosport.databinding.ActivityForgotPasswordBinding
import com.tt.tosport.databinding.ActivityNoNetworkBinding
import com.tt.tosport.databinding.ActivityRegisterBinding
import com.tt.tosport.databinding.ActivityResetForgotPasswordBinding
import com.tt.tosport.databinding.ActivitySearchBinding
import com.tt.tosport.dialog.AiRechargeConfirmDialog
import com.tt.tosport.ui.MainActivityNav
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.ui.basketball.matchdetail.BallDataFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchStatusFragment
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import com.tt.tosport.ui.home.FirstLaunchTeamActivity
import com.tt.tosport.ui.home.SearchActivity
import com.tt.tosport.ui.user.ChangePasswordActivity
import com.tt.tosport.ui.user.EmailVerifyActivity
import com.tt.tosport.ui.user.ForgotPasswordActivity
import com.tt.tosport.ui.user.RegisterActivity
import com.tt.tosport.ui.user.ResetForgotPasswordActivity
import redeem.ProductQuery
import redeem.RedeemProductPagingSource
import java.util.Date
import kotlin.jvm.internal.Lambda
import okhttp3.sse.EventSource
import okio.buffer

// Runs one of several deferred actions, chosen by caseId, against target.
class ResponseDispatcher(val target: Any, val caseId: Int) : Lambda<Any?>(
    0
), Function0<Any?> {
    
    /**
     * Builder cases yield the built object; side-effect cases yield whatever their last call
     * returns, mostly Unit.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val logResponseBody = target as LoggingResponseBody
                // Same construction as the lazy block in LoggingResponseBody, but each call here
                // makes a new buffered wrapper over the delegate's source.
                BodyCaptureSource(logResponseBody, logResponseBody.delegate.source()).buffer()
            }
            1 -> {
                val dialog = target as SseLogDialog
                var l: List<SseLogEntry>
                // Copy the entries while holding SseLogger.lock so the formatting below works on a
                // snapshot without holding the lock.
                synchronized(SseLogger.lock) {
                    l = SseLogger.entries.toList()
                }
                val text = when {
                    l.isEmpty() -> "No SSE logs yet."
                    else -> {
                        val sb = StringBuilder()
                        
                        for ((i, item) in l.withIndex()) {
                            val entry = item as SseLogEntry
                            // Each entry renders as a header such as "3. <time> | <type> |
                            // <matchId>", then its message and a blank line; numbering adds 1 to
                            // the zero-based index.
                            sb.append(i + 1).append(". ")
                                .append(synchronized(SseLogger.timeFormat) {
                                    SseLogger.timeFormat.format(Date(entry.timeMs))
                                })
                                .append(" | ")
                                .append(entry.type)
                            // Blank match ids are left out, giving a two-part header.
                            if (!entry.matchId.isBlank()) {
                                sb.append(" | ").append(entry.matchId)
                            }
                            sb.append('\n')
                                .append(entry.message)
                                .append("\n\n")
                        }
                        // trim drops the trailing blank line left after the last entry.
                        sb.toString().trim()
                    }
                }
                // "clipboard" is Context.CLIPBOARD_SERVICE; requireContext throws
                // IllegalStateException if the dialog is not attached.
                val clipboardManager = dialog.requireContext().getSystemService("clipboard") as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("SSE Logs", text))
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(dialog.requireContext(), "Copied", 0).show()
            }
            // Cases 2 to 6 inflate each screen's view binding from that activity's own layout
            // inflater, with no parent view.
            2 -> ActivityChangePasswordBinding.inflate((target as ChangePasswordActivity).layoutInflater)
            3 -> ActivityEmailVerifyBinding.inflate((target as EmailVerifyActivity).layoutInflater)
            4 -> ActivityForgotPasswordBinding.inflate((target as ForgotPasswordActivity).layoutInflater)
            5 -> ActivityRegisterBinding.inflate((target as RegisterActivity).layoutInflater)
            6 -> ActivityResetForgotPasswordBinding.inflate((target as ResetForgotPasswordActivity).layoutInflater)
            9 -> {
                // A null context, or an application context of another class, makes the cast below
                // throw instead of yielding null.
                val mainApplication1 = (target as AiRechargeConfirmDialog).context
                val mainApplication2 = mainApplication1?.applicationContext
                (mainApplication2 as SportChitzApplication).globalBetViewModel
            }
            // Each call builds a new RedeemProductPagingSource over the given query.
            10 -> RedeemProductPagingSource(target as ProductQuery)
            11 -> {
                // Same lookup as case 9 but starting from an activity; both read
                // globalBetViewModel from the application object.
                val appCompatActivity = target as AppCompatActivity?
                val mainApplication1 = appCompatActivity?.applicationContext
                (mainApplication1 as SportChitzApplication).globalBetViewModel
            }
            12 -> {
                val activity = target as MainActivityNav
                // Explicit intent to NoNetworkActivity, started from the main screen.
                val intent = Intent(activity, NoNetworkActivity::class.java)
                activity.startActivity(intent)
            }
            13 -> ActivityNoNetworkBinding.inflate((target as NoNetworkActivity).layoutInflater)
            // Cases 14, 19, 20, 24 and 25 call a supplier object and cast its result to
            // ViewModelStoreOwner; 24 and 25 run identical code.
            14 -> {
                (target as OddsFragmentSupplier).invoke() as ViewModelStoreOwner
            }
            // Cases 15, 17 and 18 look up the hosting activity's ViewPager2 by R.id.viewPager;
            // requireActivity throws if the fragment is detached, and findViewById gives null when
            // no such view exists.
            15 -> {
                (target as BallDataFragment).requireActivity().findViewById<ViewPager2>(R.id.viewPager)
            }
            16 -> {
                (target as BallMatchStatusFragment).reload()
            }
            17 -> {
                (target as BBPlayerStatisticsFragment).requireActivity().findViewById<ViewPager2>(R.id.viewPager)
            }
            18 -> {
                (target as BBTeamStatisticsFragment).requireActivity().findViewById<ViewPager2>(R.id.viewPager)
            }
            19 -> {
                (target as ExpertProfileProvider).invoke() as ViewModelStoreOwner
            }
            20 -> {
                (target as WelbeRenNavigatorProvider).invoke() as ViewModelStoreOwner
            }
            // Stops the server-sent event stream through OkHttp's EventSource.cancel.
            21 -> {
                (target as EventSource).cancel()
            }
            // Both first-launch activities inflate the same ActivityFirstLaunchBinding layout.
            22 -> ActivityFirstLaunchBinding.inflate((target as FirstLaunchLeagueActivity).layoutInflater)
            23 -> ActivityFirstLaunchBinding.inflate((target as FirstLaunchTeamActivity).layoutInflater)
            24 -> {
                (target as NewHomeProvider).invoke() as ViewModelStoreOwner
            }
            25 -> {
                (target as NewHomeProvider).invoke() as ViewModelStoreOwner
            }
            26 -> ActivitySearchBinding.inflate((target as SearchActivity).layoutInflater)
            // Swiped views and the animating flag are reset before dismissCallback runs, so the
            // callback sees a cleared handler; Unit is returned explicitly instead of the
            // callback's result.
            28 -> {
                val swipeTouchHandler = target as SwipeTouchHandler
                swipeTouchHandler.swipedViews = emptyList()
                swipeTouchHandler.isAnimating = false
                swipeTouchHandler.dismissCallback.invoke()
                Unit
            }
            else -> Unit
        }
    }
}
