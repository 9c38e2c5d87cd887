package app.errors

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.databinding.ActivityLoginBinding
import com.tt.tosport.ui.user.LoginActivity

/**
 * Lazy initializer shared by LoginActivity: mode 0 builds the view binding, any other mode returns
 * the application-wide view model.
 */
class LoginLazyProvider(
    val activity: LoginActivity,
    val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        // Requires the activity's layoutInflater, so it must be invoked after the activity is
        // attached.
        0 -> activity.run { ActivityLoginBinding.inflate(layoutInflater) }

        else -> (activity.applicationContext as SportChitzApplication).globalBetViewModel
    }
}
