/*
 * Turns events from the account screen's flow into screen changes: a loading event shows or hides
 * the progress dialog, success moves the user to the login screen, and an error goes to the
 * activity's error handler.
 */
package app.profile

import android.content.Intent
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.profile.AccountSafeActivity
import com.tt.tosport.ui.user.LoginActivity
import kotlinx.coroutines.flow.FlowCollector

class AccountSafeEventCollector(private val activity: AccountSafeActivity) : FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) {
                    activity.progressDialog.show()
                } else {
                    activity.progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                // Logout runs first, then the login screen starts, and finish removes this screen
                // so Back does not return to it.
                activity.logout(null)
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
            is Event.ErrorEvent -> {
                activity.handleErrorMessage(activity, value.error)
            }
            null -> {}
        }
    }
}
