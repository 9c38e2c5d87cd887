/*
 * Collects deleteAccount events while the activity is at least CREATED, restarting collection with
 * a fresh collector each time that state is reached again.
 */
package app.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.profile.AccountSafeActivity

class AccountSafeLifecycleLauncher(private val activity: AccountSafeActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.deleteAccountViewModel.deleteAccount.collect(AccountSafeEventCollector(activity))
        }
    }
}
