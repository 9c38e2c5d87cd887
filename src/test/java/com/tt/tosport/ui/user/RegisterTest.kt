/*
 * Tests account registration and password reset by driving the activities and then checking the
 * gateway's state: users, login results, stored tokens and e-mail codes. Each test starts as a
 * guest. When one screen starts another, Screens.follow opens the started activity, and the
 * EmailVerifySteps helpers take the gateway along with the verification screen to complete the
 * puzzle and the code step. One test rebuilds the verification screen through its own controller
 * to check that the puzzle survives recreation.
 */
package com.tt.tosport.ui.user

import app.network.AppConfig
import com.tt.tosport.dialog.PuzzleVerificationDialog
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs L4 and L5: a new account (form, slider puzzle, e-mail code) and a forgotten password. */
class RegisterTest : GatewayTest() {
    /**
     * Runs before every test, so no test starts logged in or sees another test's session.
     */
    @Before
    fun guest() = Screens.startSession()

    /** A new address and password typed into the form and sent, up to the verification screen's start. */
    private fun submitTheForm(): RegisterActivity {
        // Used by the registration and recreation tests; the address and password typed here are
        // the ones that later log in.
        val register = Screens.open(RegisterActivity::class.java)
        register.binding.txtEmail.setText("new@example.com")
        register.binding.txtPassword.setText("Secret-123")
        register.binding.btnNext.performClick()
        // The next screen starts only after the gateway has answered, since a taken address is
        // refused at this step, so the start is awaited rather than asserted at once.
        Screens.waitUntil("the verification screen") { shadowOf(register).peekNextStartedActivity() != null }
        return register
    }

    @Test
    fun registrationGoesThroughPuzzleAndCodeToALoggedInAccount() {
        val register = submitTheForm()
        val verify = Screens.follow(register, EmailVerifyActivity::class.java)
        // Registration opens the verification screen with type "1"; the forgotten-password flow
        // opens the same screen with "2".
        assertEquals("1", verify.type)

        EmailVerifySteps.solvePuzzle(gateway, verify)
        EmailVerifySteps.typeCode(gateway, verify, "new@example.com")
        // The verification screen finishing marks the end of registration; the checks below run
        // only after that.
        Screens.waitUntil("the new account") { verify.isFinishing }

        val user = gateway.state.users.byEmail("new@example.com")!!
        // The token saved in preferences must resolve to the same user that the address finds, so
        // the app stays logged in as the new account.
        assertEquals(user, gateway.state.users.byToken(Screens.prefs().getString("token", "")!!))
        assertTrue(AppConfig.isLoggedIn)
        assertEquals(MainActivity::class.java.name, shadowOf(verify).nextStartedActivity.component?.className)
        // The new password is the account's from now on.
        assertNotNull(gateway.state.users.login("new@example.com", "Secret-123"))
    }

    @Test
    fun aTakenAddressIsRefusedBeforeAnyCodeIsSent() {
        // The address is taken by writing straight to the gateway's state, without going through
        // the form.
        gateway.state.users.register("ana@example.com", "Secret-123")
        val register = Screens.open(RegisterActivity::class.java)
        register.binding.txtEmail.setText("ana@example.com")
        register.binding.txtPassword.setText("Other-456")
        register.binding.btnNext.performClick()
        Screens.waitUntil("the error") { Screens.toastText() == "This email is already registered" }
        // A refused address must stop the flow completely: no verification screen is started and
        // no e-mail code is stored for it.
        assertNull(shadowOf(register).peekNextStartedActivity())
        assertNull(gateway.state.users.emailCode("ana@example.com"))
    }

    @Test
    fun aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        gateway.state.users.register("ana@example.com", "Secret-123")
        val forgot = Screens.open(ForgotPasswordActivity::class.java)
        forgot.binding.txtEmail.setText("ana@example.com")
        forgot.binding.btnRequest.performClick()
        val verify = Screens.follow(forgot, EmailVerifyActivity::class.java)
        // This type makes the verification screen go on to the new-password screen instead of
        // logging in.
        assertEquals("2", verify.type)

        EmailVerifySteps.solvePuzzle(gateway, verify)
        EmailVerifySteps.typeCode(gateway, verify, "ana@example.com")
        Screens.waitUntil("the new-password screen") { shadowOf(verify).peekNextStartedActivity() != null }
        val reset = Screens.follow(verify, ResetForgotPasswordActivity::class.java)
        reset.binding.txtPassword.setText("Better-789")
        reset.binding.txtConfirmPassword.setText("Better-789")
        reset.binding.btnConfirm.performClick()
        // The reset counts as done only when the success view is visible.
        Screens.waitUntil("the reset") { reset.binding.llSuc.visibility == android.view.View.VISIBLE }

        assertNotNull(gateway.state.users.login("ana@example.com", "Better-789"))
        // After the reset, the old password must no longer log in.
        assertNull(gateway.state.users.login("ana@example.com", "Secret-123"))
    }

    @Test
    fun aMalformedAddressGetsNoVerificationScreen() {
        val forgot = Screens.open(ForgotPasswordActivity::class.java)
        // The address has no @.
        forgot.binding.txtEmail.setText("ana.example.com")
        forgot.binding.btnRequest.performClick()
        // The check runs right after the click with no wait, so the refusal must happen before any
        // request is sent.
        assertNull(shadowOf(forgot).peekNextStartedActivity())
        assertFalse(Screens.toastText().isNullOrEmpty())
    }

    @Test
    fun thePuzzleComesBackAfterRecreationAndStillSendsTheCode() {
        val register = submitTheForm()
        // Builds the verification screen from the intent the form started, under its own
        // controller so that it can be recreated.
        val controller = Robolectric.buildActivity(EmailVerifyActivity::class.java, shadowOf(register).nextStartedActivity).setup()
        Screens.waitUntil("the slider puzzle") { controller.get().puzzleDialog?.isAdded == true }

        // recreate() destroys the activity and builds a new instance, as a configuration change
        // does.
        controller.recreate()
        val verify = controller.get()
        // The new instance must fetch a fresh captcha key and show the dialog's view again before
        // the puzzle can be solved.
        Screens.waitUntil("the new captcha") { verify.uniqueKey.isNotEmpty() && verify.puzzleDialog?.view != null }
        // The restored dialog must not sit next to a second one added by the new instance.
        assertEquals(1, verify.supportFragmentManager.fragments.count { it is PuzzleVerificationDialog })
        EmailVerifySteps.solvePuzzle(gateway, verify)
        // A stored code proves that the dialog restored after recreation still sends the code
        // request.
        Screens.waitUntil("the e-mail code") { gateway.state.users.emailCode("new@example.com") != null }
    }
}
