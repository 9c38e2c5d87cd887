package com.tt.tosport.ui.matchdetail.daltavo

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.MyPointsActivity
import com.tt.tosport.ui.matchdetail.MatchScreens
import com.tt.tosport.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/**
 * What becomes of a bet placed from the guess tab (issue 13): the cart's stake and reward (a combo's
 * total odds in the history test) and the placed bet's announcement (E7), and once its match has
 * ended, the bet settled in the history (E5) and in the profile's record of the last 7 days (E4); the
 * history's market and side of a bet and its sport tabs.
 */
class GuessTabHistoryTest : GuessTest() {
    /** Ends match [matchId] with the score [home]-[away] in the stand-in's data. */
    private fun end(matchId: String, home: Int, away: Int) = gateway.data.find("matches", "matchId", matchId)!!.run {
        // Only the status and the two scores change. The rest of the match's data stays as it was.
        addProperty("statusId", 8); addProperty("homeScore", home); addProperty("awayScore", away)
    }

    /** A single bet of 10 points on the home side of match 500006 (football). */
    private fun betOnTheHomeSide() {
        // 100 points cover the 10-point stake.
        login(100)
        val (activity, tab) = guess("500006")
        tap(tab, 2, "home")
        val cart = cart(activity)
        cart.binding.editAmount.text = "10"
        cart.binding.btnQuery.performClick()
        // This returns once the server holds the bet, so callers can end the match and expect it
        // settled.
        Screens.waitUntil("the bet") { gateway.state.bets.list(owner).isNotEmpty() }
    }

    @Test
    fun theCartShowsTheStakeAndRewardAndThePlacedBetIsAnnounced() {
        login(100)
        val (activity, tab) = guess("500006")
        tap(tab, 2, "home")
        // The price is read from the tab before the cart opens, so the expected reward uses the
        // odds shown.
        val odds = outcome(tab, 2, "home").oddsText.toDouble()
        val cart = cart(activity)
        cart.binding.editAmount.text = "10"
        // Waiting on the stake text first makes sure the typed amount has reached the cart before
        // the reward is compared.
        Screens.waitUntil("the reward") { cart.binding.tvBetMoney.text.toString() == "10.00" }
        // The reward is stake times odds to two places, in the US locale so the decimal mark is a
        // point. For example, odds of 1.85 give "18.50".
        assertEquals(String.format(Locale.US, "%.2f", 10 * odds), cart.binding.tvGuessMoney.text.toString())
        cart.binding.btnQuery.performClick()
        Screens.waitUntil("the announcement") { Screens.toastText() == activity.getString(R.string.str_bet_place_success) }
    }

    @Test
    fun theHistoryShowsTheSettledBetsResult() {
        login(100)
        // This selection stays in the cart while the second match is opened, so the cart then
        // holds two selections.
        val (_, first) = guess("500006")
        tap(first, 2, "home")
        val home = outcome(first, 2, "home").oddsText.toDouble()
        val (activity, tab) = guess("500007")
        tap(tab, 2, "away")
        val cart = cart(activity)
        cart.binding.flCombo.performClick()
        cart.binding.editAmount.text = "10"
        // The cart's combo result (E7): the product of the two prices.
        val total = Math.floor(home * outcome(tab, 2, "away").oddsText.toDouble() * 100) / 100
        Screens.waitUntil("the combo's odds") { cart.binding.tvTotalOdds.text.toString() == String.format(Locale.US, "%.2f", total) }
        cart.binding.btnQuery.performClick()
        Screens.waitUntil("the combo bet") { gateway.state.bets.list(owner).isNotEmpty() }
        // Both matches end as bet on: the combo wins.
        end("500006", 2, 0)
        end("500007", 0, 1)
        val points = Screens.open(MyPointsActivity::class.java)
        // Settlement shows up when the history lists "Win".
        Screens.waitUntil("the bet history") { MatchScreens.texts(points.window.decorView).any { it == "Win" } }
        val bet = gateway.state.bets.list(owner).single()
        assertEquals("won", bet.get("status").asString)
        // Of the 100 points, 10 were staked. A balance above 90 means a return was credited.
        assertTrue(gateway.state.points.balance(owner) > 90)
        // The bet's return amount must appear somewhere in the shown history.
        assertFalse(MatchScreens.texts(points.window.decorView).none { it.contains(bet.get("returnAmount").asString) })
    }

    @Test
    fun theRecordCountsTheSettledBet() {
        betOnTheHomeSide()
        end("500006", 2, 0)
        val page = Screens.open(ProfileActivity::class.java).fragment._binding
        // With one settled bet that won, the win rate is 100%.
        Screens.waitUntil("the record") { page.tvBets.text.toString() == "1" }
        assertEquals("100%", page.tvWinRate.text.toString())
    }

    @Test
    fun theHistoryNamesTheMarketAndSideBetOnAndItsSportTabsFilterItsBets() {
        betOnTheHomeSide()
        val points = Screens.open(MyPointsActivity::class.java)
        Screens.waitUntil("the bet history") { points.pointAdapter.itemCount == 1 }
        val row = Screens.row(points._binding.recyclerView, 1)
        assertEquals("1X2", row.findViewById<TextView>(R.id.tvOddsType).text.toString())
        assertEquals("Southfield Albion", row.findViewById<TextView>(R.id.txtTeamBet).text.toString())
        val sports = points.findViewById<TabLayout>(R.id.tabSportsType)
        // Tab 2 holds none of these bets, so the bet list empties and the empty adapter shows its
        // single row. Tab 1 brings the football bet back.
        sports.getTabAt(2)!!.select()
        Screens.waitUntil("no basketball bets, the empty row") { points.pointAdapter.itemCount == 0 && points.pointEmpty.itemCount == 1 }
        sports.getTabAt(1)!!.select()
        Screens.waitUntil("the football bet") { points.pointAdapter.itemCount == 1 && points.pointEmpty.itemCount == 0 }
    }
}
