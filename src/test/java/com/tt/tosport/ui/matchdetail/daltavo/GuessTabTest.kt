/*
 * Tests drive a match's guess tab and its bet cart on Robolectric against the test gateway, using
 * helpers inherited from GuessTest (login, guess, tap, outcome, cart, owner). Each test logs in,
 * opens a match's guess tab with guess, then taps outcomes by market code and side. Results are
 * checked in two places: the gateway's betting area or points state, and the screen's views.
 * Gateway updates arrive asynchronously, so each check waits with Screens.waitUntil before
 * asserting. The points test shows the balance rule: with login(100), a 30-point single bet leaves
 * 70, and a 90-point combo is then refused.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.daltavo.adapter.TwoWayBetViewHolder
import app.network.AppConfig
import app.network.OddsViewHelper
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import standin.server.areas.BettingArea

/**
 * The guess tab and the bet cart of a match (issue 13): its markets, adding and removing a selection,
 * single and combo bets that take points (and the refusal without enough). Its steps are in GuessTest.
 */
class GuessTabTest : GuessTest() {
    @Test
    fun listsTheMatchsMarkets() {
        login(0)
        val (_, tab) = guess("500006")
        // The markets must come in exactly this order for match 500006, with oddsTypeCode 2, then
        // 7, then 3, because assertEquals compares whole lists.
        assertEquals(listOf(2, 7, 3), tab.norneVioAdapter.currentList.map { it.key.oddsTypeCode })
        // The RecyclerView needs at least one row per market, and the check allows more rows than
        // markets.
        assertTrue(tab.requireBinding.rvList.adapter!!.itemCount >= 3)
        assertEquals(View.VISIBLE, tab.requireBinding.rvList.visibility)
    }

    @Test
    fun aTapOnAMarketsTitleHidesItsOutcomesAndASecondShowsThem() {
        login(0)
        // A basketball game's guess tab lists its markets with the title-tap toggle.
        AppConfig.currentSportType = SportType.BASKETBALL
        val match = gateway.data.find("matches", "matchId", "500018")!!
        // A bare activity, built and set up, serves only as the context the detail screen is
        // started from; Screens.follow then builds the activity it started.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        OddsViewHelper.startMatchDetailActivity(from, "500018", match.get("homeName").asString, match.get("awayName").asString)
        val screen = Screens.follow(from, BallMatchDetailActivity::class.java)
        // Tabs are added after the screen loads, so the test waits for them before picking the
        // guess tab by its title resource.
        Screens.waitUntil("the game's tabs") { screen.binding.tabLayout.tabCount > 0 }
        val tab = Screens.showTab<DaltaVoFragment>(screen, screen.binding.tabLayout, screen.binding.viewPager, R.string.str_bet_happly_guess)
        Screens.waitUntil("the guess markets") { tab.betAdapter.currentList.isNotEmpty() }
        // laidOut forces a layout pass so position 0 has a view holder, and the cast expects the
        // first market to use the two-way layout.
        val market = Screens.laidOut(tab.requireBinding.rvList).findViewHolderForAdapterPosition(0) as TwoWayBetViewHolder
        assertEquals(View.VISIBLE, market.group.visibility)
        // Each title click flips the outcome group: VISIBLE, then GONE, then VISIBLE again.
        market.titleLayout.performClick()
        assertEquals(View.GONE, market.group.visibility)
        market.titleLayout.performClick()
        assertEquals(View.VISIBLE, market.group.visibility)
    }

    @Test
    fun anOutcomeTapAddsItToTheCartAndASecondRemovesIt() {
        login(0)
        val (activity, tab) = guess("500006")
        // Taps the "home" outcome of the market with code 2, the first market listed for this
        // match.
        tap(tab, 2, "home")
        // Carts are keyed by owner, and a size of 1 means this single selection reached the
        // gateway.
        Screens.waitUntil("the selection in the cart") { gateway.area<BettingArea>().carts[owner]?.size == 1 }
        Screens.waitUntil("the outcome marked") { outcome(tab, 2, "home").isSelected }
        Screens.waitUntil("the page's cart button") { activity.binding.flBetCart.visibility == View.VISIBLE }
        // Dismisses the DravaRenDialog if adding a selection showed it, so the second tap reaches
        // the tab; ?.let makes this a no-op when there is no dialog.
        activity.supportFragmentManager.findFragmentByTag("DravaRenDialog")?.let { (it as DravaRenDialogFragment).dismiss() }
        tap(tab, 2, "home")
        // isNullOrEmpty accepts both a removed cart entry and an empty list.
        Screens.waitUntil("the selection removed") { gateway.area<BettingArea>().carts[owner].isNullOrEmpty() }
        Screens.waitUntil("the outcome unmarked") { !outcome(tab, 2, "home").isSelected }
        Screens.waitUntil("the page's cart button hidden") { activity.binding.flBetCart.visibility == View.GONE }
    }

    @Test
    fun singleAndComboBetsTakeThePointsAndTooFewAreRefused() {
        login(100)
        val (activity, tab) = guess("500006")
        tap(tab, 2, "home")
        var cart = cart(activity)
        cart.binding.editAmount.text = "30"
        cart.binding.btnQuery.performClick()
        Screens.waitUntil("the single bet") { gateway.state.bets.list(owner).size == 1 }
        // The starting balance of 100, minus the 30 staked, leaves 70.
        assertEquals(70L, gateway.state.points.balance(owner))
        cart.dismiss()

        val (activity2, tab2) = guess("500007")
        tap(tab2, 2, "away")
        tap(tab2, 3, "over")
        cart = cart(activity2)
        // The cart now holds two selections, "away" on market 2 and "over" on market 3, and
        // flCombo switches it to a combo bet.
        cart.binding.flCombo.performClick()
        cart.binding.editAmount.text = "90"
        cart.binding.btnQuery.performClick()
        // A stake of 90 is more than the 70 left, so the bet is refused with this toast.
        Screens.waitUntil("the refusal") { Screens.toastText() == "Insufficient points" }
        // After the refusal, the balance is still 70 and only the first single bet is recorded.
        assertEquals(70L, gateway.state.points.balance(owner))
        assertEquals(1, gateway.state.bets.list(owner).size)
    }

    @Test
    fun theCartsHeaderCountsTheBetsInItsList() {
        login(0)
        val (activity, tab) = guess("500007")
        tap(tab, 2, "away")
        Screens.waitUntil("the selection in the cart") { gateway.area<BettingArea>().carts[owner]?.size == 1 }
        val cart = cart(activity)
        // With one selection in the cart, the header count is visible and reads "1".
        assertEquals(View.VISIBLE, cart.binding.tvBetCnt.visibility)
        assertEquals("1", cart.binding.tvBetCnt.text.toString())
    }
}
