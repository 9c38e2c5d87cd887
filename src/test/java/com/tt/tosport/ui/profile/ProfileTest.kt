/*
 * Checks the profile screen against data placed in the test gateway. It covers the logged-in
 * header with points and bet figures, refilling AI uses for points, the guest's login entry, the
 * share intent and storing the odds format. Each test seeds gateway state for the owner before
 * opening ProfileActivity, then reads the fragment's binding, waiting for the loads that finish
 * after the screen opens.
 */
package com.tt.tosport.ui.profile

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.tt.tosport.R
import com.tt.tosport.dialog.AiRechargeConfirmDialog
import com.tt.tosport.dialog.OddsFormatDialog
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.user.MultipleLoginActivity
import app.network.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.server.Owners
import standin.server.areas.AiArea

/** Jobs M1, M6, M7, J4 and E4's card: the profile page, refilling the AI uses, sharing the app, the odds format. */
class ProfileTest : GatewayTest() {
    /**
     * A bet record with a status, its odds and the current time.
     */
    private fun bet(status: String, odds: String) = JsonObject().apply {
        addProperty("status", status)
        addProperty("odds", odds)
        addProperty("time", System.currentTimeMillis())
    }

    @Test
    fun theProfileShowsTheUsersNameBalanceAndWeek() {
        val user = loginAs("ana@example.com")
        user.nickname = "Ana"
        // The nickname is set both on the gateway user and in the "user_nickname" preference.
        Screens.prefs().edit().putString("user_nickname", "Ana").commit()
        Screens.startSession()
        val owner = Owners.user(user)
        gateway.state.points.add(owner, 1250, "task", "Daily tasks")
        listOf(bet("won", "2.00"), bet("won", "1.50"), bet("lost", "2.50"), bet("open", "3.00"))
            .forEach { gateway.state.bets.add(owner, it) }

        val profile = Screens.open(ProfileActivity::class.java)
        val page = profile.fragment._binding
        // The balance is shown with two decimals, so 1250 points read "1250.00".
        Screens.waitUntil("the balance") { page.tvCoin.text.toString() == "1250.00" }
        assertEquals("Ana", page.tvNickName.text.toString())
        // The open bet is not counted: 3 bets are settled.
        assertEquals("3", page.tvBets.text.toString())
        // Two won of 3 settled is 66.7%, shown as 66%, so the rate is cut down rather than
        // rounded.
        assertEquals("66%", page.tvWinRate.text.toString())
        // The average covers only the settled bets: (2.00 + 1.50 + 2.50) / 3 = 2.00. Counting the
        // open bet would give 2.25.
        assertEquals("2.00", page.tvAveOdds.text.toString())
    }

    @Test
    fun aRefillOfTheAiUsesForPointsShowsOnTheProfile() {
        val owner = Owners.user(loginAs("ai@example.com"))
        Screens.startSession()
        gateway.state.points.add(owner, 100, "task", "Daily tasks")
        // The user starts with 8 uses left and 100 points.
        gateway.area<AiArea>().setRemainingUses(owner, 8)

        val profile = Screens.open(ProfileActivity::class.java)
        val page = profile.fragment._binding
        Screens.waitUntil("the AI uses") { page.tvRemainingUsage.text.toString() == "8" && page.tvCoin.text.toString() == "100.00" }
        page.btnRecharge.performClick()
        fun dialog() = profile.fragment.childFragmentManager.findFragmentByTag("AiRechargeConfirmDialog") as AiRechargeConfirmDialog?
        Screens.waitUntil("the refill dialog") { dialog()?.view != null }
        // tvRightBtn is the dialog's confirm button.
        dialog()!!.requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        // A refill raises the uses from 8 to 10.
        Screens.waitUntil("the refilled uses") { page.tvRemainingUsage.text.toString() == "10" }
        // At 10 uses the refill button is disabled.
        assertFalse(page.btnRecharge.isEnabled)
        assertEquals(profile.getString(R.string.str_recharge_success), Screens.toastText())
        // The two added uses cost 2 × AiArea.CREDITS_PER_USE, taken from the 100 points.
        assertEquals(100L - 2 * AiArea.CREDITS_PER_USE, gateway.state.points.balance(owner))
    }

    @Test
    fun aGuestSeesTheLoginEntry() {
        Screens.startSession()
        val profile = Screens.open(ProfileActivity::class.java)
        val page = profile.fragment._binding
        // With no login, only the guest block is visible.
        assertEquals(View.VISIBLE, page.clNotLogin.visibility)
        assertEquals(View.GONE, page.clLogin.visibility)
        page.tvLogin.performClick()
        assertEquals(MultipleLoginActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
    }

    @Test
    fun shareSendsTheDownloadLinkOfTheAppLanguage() {
        Screens.startSession()
        val profile = Screens.open(ProfileActivity::class.java)
        profile.fragment._binding.clShare.performClick()
        // The share goes through a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        val chooser = shadowOf(profile).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the download address with AppConfig.defaultLanguage as its path
        // segment.
        assertEquals("https://scoreapp.example/${AppConfig.defaultLanguage}/download", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theOddsFormatChoiceIsStored() {
        Screens.startSession()
        val profile = Screens.open(ProfileActivity::class.java)
        profile.fragment._binding.clOddFormat.performClick()
        // The profile adds the dialog to its parent fragment manager under the tag
        // "OddsFormatDialog", so the test waits there until its view exists.
        Screens.waitUntil("the odds formats") {
            (profile.fragment.parentFragmentManager.findFragmentByTag("OddsFormatDialog") as OddsFormatDialog?)?.view != null
        }
        val dialog = profile.fragment.parentFragmentManager.findFragmentByTag("OddsFormatDialog") as OddsFormatDialog
        dialog.requireView().findViewById<View>(com.tt.tosport.R.id.clHongKongOdds).performClick()
        // Choosing the Hong Kong format sets AppConfig.oddsType to 2 and stores "2" under
        // "oddsType", without any confirm step.
        assertEquals(2, AppConfig.oddsType)
        assertEquals("2", Screens.prefs().getString("oddsType", null))
    }
}
