/*
 * These tests cover logging out and an expired session, both ending on the gateway and in local
 * state. @Before logs in, starts the session and captures AppConfig.token. Later checks use that
 * token to ask the gateway whether it still maps to a user, or to revoke it. Logout is confirmed
 * through the profile fragment's "TipsDialog". The session-ended notice is MainActivity's
 * "LogoutDialog", shown when its intent carries "extra_show_logout_dialog". Two tests recreate the
 * activity with a dialog open and check that it comes back and still works.
 */
package com.tt.tosport.ui.profile

import android.content.Intent
import android.view.View
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.dialog.TipsDialog
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.user.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs L9 and L11: logging out, and being sent to login when the session has expired. */
class SessionTest : GatewayTest() {
    /**
     * Holds the logged-in token from before any logout; byToken(token) returning null later shows
     * the server ended that session.
     */
    private lateinit var token: String

    @Before
    fun loggedIn() {
        loginAs("ana@example.com")
        Screens.startSession()
        // Read only after startSession, so it holds the session's token.
        token = AppConfig.token
    }

    @Test
    fun logoutEndsTheSessionAndTheAppContinuesAsAGuest() {
        val profile = Screens.open(ProfileActivity::class.java)
        profile.fragment._binding.tvLogout.performClick()
        // Waits for the dialog's view, not just its fragment, because the confirm button is looked
        // up in that view.
        Screens.waitUntil("the question") {
            (profile.fragment.parentFragmentManager.findFragmentByTag("TipsDialog") as TipsDialog?)?.view != null
        }
        val tips = profile.fragment.parentFragmentManager.findFragmentByTag("TipsDialog") as TipsDialog
        tips.requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        // The logout call, the screen's logged-out views (shown once the app has taken the answer) and the guest's
        // traveller token may come in any order: all are waited for.
        Screens.waitUntil("the logout") {
            Screens.prefs().getString("traveller_token", "").orEmpty().isNotEmpty() && gateway.state.users.byToken(token) == null &&
                profile.fragment._binding.clNotLogin.visibility == View.VISIBLE
        }
        // After logout, the saved token is "", AppConfig.loggedIn is false and the logged-out
        // panel is shown.
        assertEquals("", Screens.prefs().getString("token", ""))
        assertFalse(AppConfig.loggedIn)
        assertEquals(View.VISIBLE, profile.fragment._binding.clNotLogin.visibility)
    }

    @Test
    fun anExpiredLoginSendsTheUserToLogin() {
        // Revoked only on the gateway while the app still holds the token, so the next
        // authenticated call, the nickname save, meets an expired login.
        gateway.state.users.revoke(token)
        val edit = Screens.open(ModifyNickNameActivity::class.java)
        edit.binding.etNickName.setText("AnaMaria7")
        edit.binding.tvSave.performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // returns it.
        Screens.waitUntil("the expired login") { shadowOf(edit).peekNextStartedActivity() != null }
        val next = shadowOf(edit).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The login screen must be started with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", Screens.prefs().getString("token", ""))
        assertFalse(AppConfig.loggedIn)
    }

    @Test
    fun theSessionEndedNoticeComesBackAfterRecreationAndStillCloses() {
        // The extra asks MainActivity to show the session-ended notice as it starts.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("extra_show_logout_dialog", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        Screens.waitUntil("the notice") { controller.get().supportFragmentManager.findFragmentByTag("LogoutDialog")?.view != null }
        controller.recreate()
        val main = controller.get()
        Screens.waitUntil("the restored notice") { main.supportFragmentManager.findFragmentByTag("LogoutDialog")?.view != null }
        main.supportFragmentManager.findFragmentByTag("LogoutDialog")!!.requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        // The notice counts as closed once the fragment manager no longer finds the tag.
        Screens.waitUntil("the notice closed") { main.supportFragmentManager.findFragmentByTag("LogoutDialog") == null }
    }

    @Test
    fun theLogoutQuestionComesBackAfterRecreationAndStillLogsOut() {
        val controller = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        controller.get().fragment._binding.tvLogout.performClick()
        Screens.waitUntil("the question") { controller.get().supportFragmentManager.findFragmentByTag("TipsDialog")?.view != null }
        controller.recreate()
        val profile = controller.get()
        Screens.waitUntil("the restored question") { profile.supportFragmentManager.findFragmentByTag("TipsDialog")?.view != null }
        (profile.supportFragmentManager.findFragmentByTag("TipsDialog") as TipsDialog).requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        // The logout must land in both places: the gateway no longer knows the token, and the
        // saved token is "".
        Screens.waitUntil("the logout") { gateway.state.users.byToken(token) == null && Screens.prefs().getString("token", "") == "" }
        assertFalse(AppConfig.loggedIn)
    }
}
