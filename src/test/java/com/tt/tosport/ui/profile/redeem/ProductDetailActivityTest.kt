/*
 * Tests the redeem shop's product detail, the redeem flow and the redeem records against the
 * gateway's points and order state. Each test goes through open, which logs a shop user in,
 * credits a chosen balance and starts the session. It then opens product 3001 with an explicit
 * intent and waits for the product's name. The balance decides the case: with 100 points the
 * button is refused, while with 800 the redeem uses 500 and leaves 300.
 */
package com.tt.tosport.ui.profile.redeem

import android.content.Intent
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.Owners

/** The redeem shop's product (jobs N4, N5, N6): its detail, redeeming it for points, and the records. */
class ProductDetailActivityTest : GatewayTest() {
    /**
     * Set by open and read by the tests to query the gateway's points and orders for the same
     * user.
     */
    private lateinit var owner: String

    private fun open(balance: Long): ProductDetailActivity {
        owner = Owners.user(loginAs("shop@example.com"))
        // The balance is credited before the session starts and before the screen opens, so the
        // screen's first balance read already includes it.
        gateway.state.points.add(owner, balance, "bonus", "Welcome bonus")
        Screens.startSession()
        // The intent carries the productId and themeIndex extras, as the shop list's click sends
        // productId.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java)
            .putExtra("productId", "3001").putExtra("themeIndex", 0)
        val screen = Screens.open(ProductDetailActivity::class.java, intent)
        // The wait is for the product's name rather than for the activity to start, because the
        // details arrive asynchronously.
        Screens.waitUntil("the product") { screen._binding.tvName.text.toString() == "Coffee voucher" }
        return screen
    }

    @Test
    fun aProductShowsItsDetailAndTooFewPointsAreRefused() {
        val screen = open(100)

        // With 100 points the button shows the insufficient-points string and stays disabled.
        Screens.waitUntil("the balance") { screen._binding.tvAvailablePoint.text.toString() == "100" }
        assertEquals(screen.getString(R.string.str_insufficient_points), screen._binding.btnRedeem.text.toString())
        assertFalse(screen._binding.btnRedeem.isEnabled)
    }

    @Test
    fun redeemingWithEnoughPointsLowersTheBalanceAndShowsTheResult() {
        val screen = open(800)
        // The test waits until the button is enabled, so that the click below has an effect.
        Screens.waitUntil("the redeemable SKU") { screen._binding.btnRedeem.isEnabled }

        screen._binding.btnRedeem.performClick()
        // The result screen starts after the redeem answer arrives. peek leaves the pending intent
        // in place for Screens.follow to take.
        Screens.waitUntil("the result") { shadowOf(screen).peekNextStartedActivity() != null }

        val result = Screens.follow(screen, RedeemResultActivity::class.java)
        // Worked numbers: 800 credited minus the 500 shown as used leaves 300 on the gateway, and
        // one order is recorded.
        assertEquals("500", result._binding.tvPointsUse.text.toString())
        assertEquals(300L, gateway.state.points.balance(owner))
        assertEquals(1, gateway.state.redeemOrders.list(owner).size)
    }

    @Test
    fun theRedeemRecordsListWhatWasRedeemed() {
        val screen = open(800)
        Screens.waitUntil("the redeemable SKU") { screen._binding.btnRedeem.isEnabled }
        screen._binding.btnRedeem.performClick()
        // This waits on the gateway's order list rather than the UI, so the records screen opened
        // next finds the order.
        Screens.waitUntil("the redeem") { gateway.state.redeemOrders.list(owner).isNotEmpty() }

        val records = Screens.open(RedeemRecordActivity::class.java)
        Screens.waitUntil("the records") { records.redeemRecordAdapter.itemCount == 1 }
        assertEquals("Coffee voucher", records.redeemRecordAdapter.snapshot().items.single().productName)
        // childCount checks that the row was laid out in the RecyclerView, not only held by the
        // adapter.
        assertEquals(1, records._binding.recyclerView.childCount)
        // A code voucher is issued at once: not under "waiting to be issued", under "completed".
        records._binding.tabLayout.getTabAt(1)!!.select()
        // The count on tab 1 drops to 0 before tab 2 is selected, so each wait reflects a single
        // tab's load.
        Screens.waitUntil("the waiting records") { records.redeemRecordAdapter.itemCount == 0 }
        records._binding.tabLayout.getTabAt(2)!!.select()
        Screens.waitUntil("the completed records") { records.redeemRecordAdapter.itemCount == 1 }
    }
}
