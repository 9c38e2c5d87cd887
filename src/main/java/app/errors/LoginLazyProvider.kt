/*
 * Builds a value for one of LoginActivity's lazy properties: mode 0 inflates the login binding,
 * any other mode returns the application's globalBetViewModel.
 */
package app.errors

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.databinding.ActivityLoginBinding
import com.tt.tosport.ui.user.LoginActivity

class LoginLazyProvider<T>(
    val activity: LoginActivity,
    val mode: Int
) : Function0<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (mode) {
        0 -> activity.run { ActivityLoginBinding.inflate(layoutInflater) }

        else -> (activity.applicationContext as SportChitzApplication).globalBetViewModel
    } as T
}
