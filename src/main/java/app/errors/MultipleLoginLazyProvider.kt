package app.errors

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.databinding.ActivityMultipleLoginBinding
import com.tt.tosport.ui.user.MultipleLoginActivity

/**
 * Mode order is the reverse of LoginLazyProvider: mode 0 here returns the view model and other
 * modes the binding.
 */
class MultipleLoginLazyProvider(
    val activity: MultipleLoginActivity,
    val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        0 -> (activity.applicationContext as SportChitzApplication).globalBetViewModel

        else -> activity.run { ActivityMultipleLoginBinding.inflate(layoutInflater) }
    }
}
