package app.profile

import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.profile.ProfileFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The logout request's result on the profile page: success or failure, the session ends here
 * (the user is logged out locally even when the server call fails).
 */
class LogoutCollector(private val fragment: ProfileFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Other events, such as loading, are ignored; handleLogout runs once for each success or
        // error.
        when (value) {
            is Event.SuccessEvent, is Event.ErrorEvent -> fragment.handleLogout(null)
            else -> {}
        }
    }
}
