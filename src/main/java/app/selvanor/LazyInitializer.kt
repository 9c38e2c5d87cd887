/*
 * Gathers the deferred initializers of many screens into one zero-argument function type. A target
 * object and an integer kind are fixed at construction, and each invoke casts the target to the
 * type its kind expects and computes the value afresh. Some kinds forward to another function and
 * require a ViewModelStoreOwner back, some inflate an activity's view binding, some read
 * globalBetViewModel from the application, and a few run an action or return the target itself.
 * Nothing is cached, so a caller that wants a single value must hold the result itself.
 */
package app.selvanor

import androidx.lifecycle.ViewModelStoreOwner
import app.daltavo.adapter.DaltaVoLambda
import app.layout.SwitchingLambda
import app.matchdetail2.ChooseDialog
import com.tt.tosport.ui.matchdetail.odds.adapter.OddsDetailAdapter
import app.odds.ui.OddsDetailDialog
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.databinding.ActivityAccountSafeBinding
import com.tt.tosport.databinding.ActivityFeedbackBinding
import com.tt.tosport.databinding.ActivityModifyNicknameBinding
import com.tt.tosport.databinding.ActivityNotifySetBinding
import com.tt.tosport.databinding.ActivityTermAndConditionBinding
import com.tt.tosport.databinding.ActivityUserAgreementBinding
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.AiPredictionFragment
import com.tt.tosport.ui.matchdetail.MatchStatusFragment
import com.tt.tosport.ui.matchdetail.OddsPointDialog
import com.tt.tosport.ui.odds.DaltaVoFragmentDialog
import com.tt.tosport.ui.profile.AccountSafeActivity
import com.tt.tosport.ui.profile.FeedbackActivity
import com.tt.tosport.ui.profile.ModifyNickNameActivity
import com.tt.tosport.ui.profile.NotifySetActivity
import com.tt.tosport.ui.profile.ProfileFragment
import com.tt.tosport.ui.profile.TermAndConditionActivity
import com.tt.tosport.ui.profile.UserAgreementActivity
import kotlin.jvm.internal.Lambda
import java.io.File

// Shared no-argument lambda; [kind] selects which body runs on [target].
class LazyInitializer(
    private val target: Any,
    private val kind: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {
    /**
     * Every branch casts target unchecked, so a kind that does not match its target throws
     * ClassCastException. Any kind above 21, or below 0, throws IllegalArgumentException.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Kinds 0, 3 and 8 only check the target's type and return the same object.
            0 -> (target as ScoreScheduleFragment)

            // Forwards to a nested LazyInitializer, whose result must be a ViewModelStoreOwner or
            // a ClassCastException follows; kinds 4 and 9 repeat this.
            1 -> (target as LazyInitializer).invoke() as ViewModelStoreOwner

            2 -> {
                val file = (target as SwitchingLambda).invoke() as File
                // The extension is the text after the last dot, so settings.preferences_pb passes
                // while settings.pb or a name with no dot fails, raising IllegalStateException
                // with the message below.
                check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                file
            }

            3 -> (target as AIChatFragment)

            4 -> (target as LazyInitializer).invoke() as ViewModelStoreOwner

            // Reads globalBetViewModel off the application. A fragment with no context yields
            // null, and casting null to SportChitzApplication throws. Kinds 14 and 19 do the same
            // for their targets.
            5 ->
                ((target as AiPredictionFragment).context?.applicationContext as SportChitzApplication)
                    .globalBetViewModel

            // Dismisses the dialog and yields Unit, so only the side effect matters.
            6 -> (target as ChooseDialog).run { this.dismiss() }

            // Runs loadEvents and yields whatever it returns.
            7 -> (target as MatchStatusFragment).run { this.loadEvents() }

            8 -> (target as OddsPointDialog)

            9 -> (target as LazyInitializer).invoke() as ViewModelStoreOwner

            // Kind 10 needs a DaltaVoLambda and kinds 11 and 12 accept any Function0; all three
            // demand a ViewModelStoreOwner result.
            10 -> (target as DaltaVoLambda).invoke() as ViewModelStoreOwner

            11 -> (target as Function0<*>).invoke() as ViewModelStoreOwner

            12 -> (target as Function0<*>).invoke() as ViewModelStoreOwner

            13 ->
                (target as OddsDetailDialog).run {
                    // Each invoke builds a new adapter from the dialog's oddsType at that moment.
                    OddsDetailAdapter(
                        this.oddsType,
                    )
                }

            14 ->
                ((target as DaltaVoFragmentDialog).context?.applicationContext as SportChitzApplication)
                    .globalBetViewModel

            15 ->
                with((target as AccountSafeActivity)) {
                    // Kinds 15 to 18, 20 and 21 inflate a new, unattached view binding from the
                    // activity's layoutInflater, so two invokes give two distinct bindings.
                    ActivityAccountSafeBinding.inflate(this.layoutInflater)
                }

            16 ->
                with((target as FeedbackActivity)) {
                    ActivityFeedbackBinding.inflate(this.layoutInflater)
                }

            17 ->
                with((target as ModifyNickNameActivity)) {
                    ActivityModifyNicknameBinding.inflate(this.layoutInflater)
                }

            18 ->
                with((target as NotifySetActivity)) {
                    ActivityNotifySetBinding.inflate(this.layoutInflater)
                }

            19 ->
                ((target as ProfileFragment).context?.applicationContext as SportChitzApplication)
                    .globalBetViewModel

            20 ->
                with((target as TermAndConditionActivity)) {
                    ActivityTermAndConditionBinding.inflate(this.layoutInflater)
                }

            21 ->
                with((target as UserAgreementActivity)) {
                    ActivityUserAgreementBinding.inflate(this.layoutInflater)
                }

            // The database-helper branch (a copy of a library's internals) is moved aside to
            // LazyInitializerInternals.kt, which stays out of the build; no caller uses such a kind.
            else -> throw IllegalArgumentException("LazyInitializer has no kind " + kind)
        }
}
