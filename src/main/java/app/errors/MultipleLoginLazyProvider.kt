/*
 * Builds a value for one of MultipleLoginActivity's lazy properties; unlike LoginLazyProvider,
 * mode 0 returns the application's globalBetViewModel and any other mode inflates the screen's
 * binding.
 */
package app.errors

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.databinding.ActivityMultipleLoginBinding
import com.tt.tosport.ui.user.MultipleLoginActivity

class MultipleLoginLazyProvider<T>(
    val activity: MultipleLoginActivity,
    val mode: Int
) : Function0<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (mode) {
        0 -> (activity.applicationContext as SportChitzApplication).globalBetViewModel

        else -> activity.run { ActivityMultipleLoginBinding.inflate(layoutInflater) }
    } as T
}
