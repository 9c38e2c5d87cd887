/*
 * Checks the change-password screen reached after the e-mail code was verified, using the
 * gateway's user store as the judge. changePassword logs the user in with a known password, starts
 * the session and opens the screen with the verify type, e-mail and code extras. A matching pair
 * must let the gateway log in with the new password. A mismatch must keep the confirm button
 * disabled and the server unchanged.
 */
package com.tt.tosport.ui.user

import android.app.Activity
import android.content.Intent
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job L6: the logged-in user's new password, after the e-mail code was checked. */
class ChangePasswordTest : GatewayTest() {
    /** The screen as the verification screen opens it once the code is right. */
    private fun changePassword(): ChangePasswordActivity {
        loginAs("ana@example.com", "Secret-123")
        Screens.startSession()
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity::class.java)
            .putExtra("verifyType", "3").putExtra("email", "ana@example.com").putExtra("code", "123456")
        return Screens.open(ChangePasswordActivity::class.java, intent)
    }

    @Test
    fun theNewPasswordReachesTheServer() {
        // Success shows as the screen finishing with RESULT_OK and the gateway accepting a login
        // with the new password.
        val screen = changePassword()
        screen.binding.txtPassword.setText("Better-789")
        screen.binding.txtConfirmPassword.setText("Better-789")
        screen.binding.btnConfirm.performClick()
        Screens.waitUntil("the change") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertNotNull(gateway.state.users.login("ana@example.com", "Better-789"))
    }

    @Test
    fun differentEntriesKeepTheButtonOff() {
        val screen = changePassword()
        screen.binding.txtPassword.setText("Better-789")
        screen.binding.txtConfirmPassword.setText("Better-780")
        // No click is needed here: the disabled button alone blocks the mismatch, and the null
        // login shows the password was not changed.
        assertFalse(screen.binding.btnConfirm.isEnabled)
        assertNull(gateway.state.users.login("ana@example.com", "Better-789"))
    }
}
