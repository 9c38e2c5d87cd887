/*
 * Suspends while collecting the login view model's logout flow, giving each value to
 * LogoutCollector.
 */
package app.profile

import com.tt.tosport.ui.profile.ProfileFragment

class LogoutFlowCollector(
    private val fragment: ProfileFragment
) {

    suspend fun collectLogout() {
        fragment.loginViewModel.getLogoutFlow().collect(
            LogoutCollector(fragment)
        )
    }
}
