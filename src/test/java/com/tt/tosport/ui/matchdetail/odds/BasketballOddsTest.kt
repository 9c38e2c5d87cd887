package com.tt.tosport.ui.matchdetail.odds

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.daltavo.adapter.TwoWayBetViewHolder
import app.network.AppConfig
import app.network.OddsViewHelper
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import standin.server.Owners
import standin.server.areas.BettingArea

/** Job E6: a basketball game's odds tab lists the bookmakers' prices; its guess tab lists the game's markets and takes a bet. */
// A phone of common height: on Robolectric's default 470dp screen the match header leaves the tab's list no room.
@Config(qualifiers = "w411dp-h891dp")
class BasketballOddsTest : GatewayTest() {
    private val matchId = "500018"

    @Test
    fun theOddsTabListsTheBookmakersPricesAndTheGuessTabTakesABet() {
        val owner = Owners.user(loginAs("better@example.com"))
        gateway.state.points.add(owner, 100, "task", "Test points")
        Screens.startSession()
        // The sport as home's sport picker sets it; a game row then opens the basketball page.
        AppConfig.currentSportType = SportType.BASKETBALL
        val match = gateway.data.find("matches", "matchId", matchId)!!
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        OddsViewHelper.startMatchDetailActivity(from, matchId, match.get("homeName").asString, match.get("awayName").asString)
        val screen = Screens.follow(from, BallMatchDetailActivity::class.java)
        Screens.waitUntil("the game's tabs") { screen.binding.tabLayout.tabCount > 0 }
        val odds = Screens.showTab<BBOddsFragmentNew>(screen, screen.binding.tabLayout, screen.binding.viewPager, R.string.tab_title_odds)
        val child = odds.oddsChildFragment!!
        // The wait needs the list filled with oddsType "1", which it names the moneyline.
        Screens.waitUntil("the bookmakers' moneyline") { child.displayList.isNotEmpty() && child.oddsType == "1" }
        Screens.waitUntil("the market filters") { odds.binding.tabLayout.tabCount > 0 }
        assertEquals(listOf("Moneyline", "Point spread", "Total points"), Screens.tabTitles(odds.binding.tabLayout))
        // The expected rows are this game's odds of type 1 in the gateway's data.
        val rows = gateway.data.obj("odds").getAsJsonArray(matchId).map { it.asJsonObject }.filter { it.get("type").asInt == 1 }
        // The shown list must hold the same company ids, in ascending order.
        assertEquals(rows.map { it.get("companyId").asInt }.sorted(), child.displayList.map { it.companyId })
        // Each price cell frames its price with the (transparent) rise/fall tags.
        val shown = Screens.texts(Screens.laidOut(child.binding.root.findViewById<RecyclerView>(R.id.rvList)), shownOnly = true).joinToString(" ")
        // Only each row's away price is checked.
        rows.forEach { assertTrue(shown, shown.contains(it.get("awayWinOdds").asString)) }

        // The guess tab: the game's moneyline, point spread and total points.
        val guess = Screens.showTab<DaltaVoFragment>(screen, screen.binding.tabLayout, screen.binding.viewPager, R.string.str_bet_happly_guess)
        Screens.waitUntil("the guess markets") { guess.betAdapter.currentList.isNotEmpty() }
        // The market codes must be exactly these, in this order.
        assertEquals(listOf(1, 4, 3), guess.betAdapter.currentList.map { it.oddsTypeCode })

        // A tap on the moneyline's home price puts it in the cart; the cart takes a single bet of 30 points.
        val markets = Screens.laidOut(guess.requireBinding.rvList)
        (markets.findViewHolderForAdapterPosition(0) as TwoWayBetViewHolder).itemOneLayout.performClick()
        Screens.waitUntil("the selection in the cart") { gateway.area<BettingArea>().carts[owner]?.size == 1 }
        // The cart button shows only once the cart has a selection.
        Screens.waitUntil("the cart button") { screen.binding.flBetCart.isShown }
        screen.binding.flBetCart.performClick()
        var cart: DravaRenDialogFragment? = null
        Screens.waitUntil("the bet cart") {
            cart = screen.supportFragmentManager.findFragmentByTag("DravaRenDialog") as DravaRenDialogFragment?
            cart?.view != null && cart!!.adapter.items.isNotEmpty()
        }
        cart!!.binding.editAmount.text = "30"
        cart!!.binding.btnQuery.performClick()
        Screens.waitUntil("the bet") { gateway.state.bets.list(owner).size == 1 }
        // 100 - 30 = 70.
        assertEquals(70L, gateway.state.points.balance(owner))
    }
}
