/*
 * Drives the points screen against the test gateway. Each test logs a user in and seeds gateway
 * state (a point balance or a bet), starts a session, opens MyPointsActivity, and then polls with
 * Screens.waitUntil until the screen shows what the gateway served. Seeding and login come before
 * Screens.startSession and Screens.open, so the screen's first load already sees the data. The
 * claim test checks the balance on screen and again in gateway state, so a change made only in the
 * view would not pass.
 */
package com.tt.tosport.ui

import android.widget.CompoundButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import android.widget.TextView
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import standin.server.Owners

/** My points (jobs N1, N2): the balance, the tasks and the history, and claiming a task's reward. */
class MyPointsActivityTest : GatewayTest() {

    /**
     * Seeds the whole balance as one "bonus" entry, so open(120) starts the screen at exactly 120
     * before any task reward is claimed.
     */
    private fun open(balance: Long): MyPointsActivity {
        val owner = Owners.user(loginAs("points@example.com"))
        gateway.state.points.add(owner, balance, "bonus", "Welcome bonus")
        Screens.startSession()
        return Screens.open(MyPointsActivity::class.java)
    }

    /**
     * Yields null instead of throwing when the view is absent, so a waitUntil condition keeps
     * polling while the layout fills in.
     */
    private fun MyPointsActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun myPointsShowTheBalanceAndTheTasks() {
        val screen = open(120)

        // Waiting on the balance shows the points data has loaded before the task rewards are read
        // without waiting.
        Screens.waitUntil("the balance") { screen.text(R.id.txtPointBalance) == "120" }
        assertEquals("+10", screen.text(R.id.txtDailyPointReward))
        assertEquals("+30", screen.text(R.id.txtDailyPointReward2))
        assertEquals(screen.getString(R.string.btn_claim), screen.text(R.id.btnConfirm))
    }

    @Test
    fun claimingADailyTaskRaisesTheBalanceOnce() {
        val screen = open(120)
        Screens.waitUntil("the tasks") { screen.text(R.id.txtPointBalance) == "120" }

        // The claim is expected to move the balance from 120 to 130, which is the +10 shown on the
        // first task.
        screen.findViewById<CompoundButton>(R.id.btnConfirm).performClick()
        Screens.waitUntil("the reward") { screen.text(R.id.txtPointBalance) == "130" }
        // The claimed task's button turns disabled, so the tap cannot be repeated from the screen.
        assertFalse(screen.findViewById<CompoundButton>(R.id.btnConfirm).isEnabled)

        // Calls the claim directly and bypasses the disabled button, so the gateway's refusal of a
        // second claim is what gets tested.
        screen.receivePoint("1")
        Screens.waitUntil("the refusal") { Screens.toastText() == "This reward has already been claimed" }
        // The server-side balance is still 130, so the refused second claim added nothing.
        assertEquals(130L, gateway.state.points.balance(Owners.user(gateway.state.users.byEmail("points@example.com")!!)))
    }

    @Test
    fun theHistoryShowsASettledBet() {
        val owner = Owners.user(loginAs("history@example.com"))
        // One leg of the bet; the team names and the score the row shows come from the gateway's
        // data for match 500001, not from these fields.
        val leg = JsonObject().apply {
            addProperty("matchId", "500001"); addProperty("sportsType", "1"); addProperty("oddsType", 2)
            addProperty("marketName", "1X2"); addProperty("field", "home"); addProperty("teamBetSide", 3)
            addProperty("newTeamBetSide", ""); addProperty("label", "Home"); addProperty("odds", "2.00"); addProperty("result", 0)
        }
        // The row's amount of 100 is the stake of 50 at odds of 2.00.
        gateway.state.bets.add(owner, JsonObject().apply {
            addProperty("betMode", 1); addProperty("betAmount", 50); addProperty("odds", "2.00")
            addProperty("status", "pending"); addProperty("time", System.currentTimeMillis()); add("legs", JsonArray().apply { add(leg) })
        })
        Screens.startSession()

        val screen = Screens.open(MyPointsActivity::class.java)
        Screens.waitUntil("the history") { screen.pointAdapter.itemCount == 1 }
        val row = Screens.row(screen._binding.recyclerView, 1)
        // The names and the 2 : 1 score are looked up by the match id, since the leg carries
        // neither.
        assertEquals("Harbor City FC vs Riverside United (2 : 1)", row.findViewById<TextView>(R.id.teamVS).text.toString())
        assertEquals("W", row.findViewById<TextView>(R.id.txtMatchStatus).text.toString())
        assertEquals("100", row.findViewById<TextView>(R.id.txtBalance).text.toString())
    }
}
