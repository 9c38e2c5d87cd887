/*
 * Tests the three login routes from the login chooser: e-mail and password, Google and Facebook.
 * Every test starts as a guest through the @Before session and opens the chooser as the profile's
 * login entry does. assertLoggedInAs ties the stored preferences to the gateway. The stored user
 * id must be the account's, the stored token must map back to the same user, and AppConfig must
 * report logged in with that same token.
 */
package com.tt.tosport.ui.user

import android.app.Activity
import android.content.Intent
import app.network.AppConfig
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.services.FacebookLoginService
import standin.services.GoogleSignInService

/** Jobs L1-L3: logging in with e-mail and password, with Google and with Facebook. */
class LoginTest : GatewayTest() {
    /**
     * Runs before every test, so each one begins without a stored session.
     */
    @Before
    fun guest() = Screens.startSession()

    /** The login chooser as the profile's login entry opens it. */
    private fun chooser(): MultipleLoginActivity = Screens.open(
        MultipleLoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MultipleLoginActivity::class.java).putExtra("is_reload", false)
    )

    /**
     * Goes through the chooser's e-mail button instead of opening LoginActivity directly, then
     * types both fields and taps login. The caller waits on the outcome.
     */
    private fun emailLogin(email: String, password: String): LoginActivity {
        val chooser = chooser()
        chooser.binding.btnEmail.performClick()
        val login = Screens.follow(chooser, LoginActivity::class.java)
        login.binding.txtEmail.setText(email)
        login.binding.txtPassword.setText(password)
        login.binding.btnLogin.performClick()
        return login
    }

    /** The session the app stored is [email]'s account, and the gateway accepts its token. */
    private fun assertLoggedInAs(email: String) {
        val user = gateway.state.users.byEmail(email)!!
        val prefs = Screens.prefs()
        assertEquals(user.id, prefs.getString("userId", null))
        assertEquals(user, gateway.state.users.byToken(prefs.getString("token", "")!!))
        assertTrue(AppConfig.loggedIn)
        assertEquals(prefs.getString("token", null), AppConfig.token)
    }

    @Test
    fun emailLoginWithTheRightPasswordStoresTheSession() {
        gateway.state.users.register("ana@example.com", "Secret-123")
        val login = emailLogin("ana@example.com", "Secret-123")
        Screens.waitUntil("the login") { login.isFinishing }
        assertLoggedInAs("ana@example.com")
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStoresNothing() {
        gateway.state.users.register("ana@example.com", "Secret-123")
        val login = emailLogin("ana@example.com", "Wrong-456")
        // A wrong password shows the error toast and keeps the screen open. It also leaves the
        // stored token empty and AppConfig logged out.
        Screens.waitUntil("the error") { Screens.toastText() == "Incorrect email or password" }
        assertFalse(login.isFinishing)
        assertEquals("", Screens.prefs().getString("token", ""))
        assertFalse(AppConfig.loggedIn)
    }

    @Test
    fun anEmptyFieldShowsItsOwnMessage() {
        // Each empty field has its own toast. The second call opens a fresh chooser and login
        // screen.
        emailLogin("", "Secret-123")
        Screens.waitUntil("the error") { Screens.toastText() == "Please enter your email" }
        emailLogin("ana@example.com", "")
        Screens.waitUntil("the error") { Screens.toastText() == "Please enter your password" }
    }

    @Test
    fun googleSignInLogsInThroughThirdLogin() {
        // The Google service is given the account before the button is tapped, so the sign-in the
        // button starts returns that account.
        GoogleSignInService.signIn("gil@example.com")
        val chooser = chooser()
        chooser.binding.btnGoogle.performClick()
        Screens.waitUntil("the Google login") { chooser.isFinishing }
        assertLoggedInAs("gil@example.com")
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
    }

    @Test
    fun facebookLoginLogsInThroughThirdLogin() {
        val chooser = chooser()
        chooser.binding.btnFacebook.performClick()
        // Facebook answers only after the tap, once the chooser has started its login, and the
        // chooser finishes on success.
        FacebookLoginService.answer(chooser, "fay@example.com")
        Screens.waitUntil("the Facebook login") { chooser.isFinishing }
        assertLoggedInAs("fay@example.com")
    }
}
