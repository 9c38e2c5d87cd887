package com.tt.tosport.ui.matchdetail.daltavo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchScreens
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.server.Owners
import standin.server.areas.BettingArea

/**
 * The guess tab and the bet cart of a match (issue 13): its markets, adding and removing a selection,
 * single and combo bets that take points (and the refusal without enough), the 7-day record and the
 * bet history, a settled bet's result.
 */
class GuessTabTest : GatewayTest() {
    private lateinit var owner: String

    private fun login(points: Long) {
        val user = loginAs("better@example.com")
        owner = Owners.user(user)
        if (points > 0) gateway.state.points.add(owner, points, "task", "Test points")
        Screens.startSession()
    }

    private fun guess(matchId: String): Pair<MatchDetailActivity, DaltaVoFragment> {
        val activity = MatchScreens.open(gateway, matchId)
        val tab = MatchScreens.tab(activity, DaltaVoFragment::class.java)
        Screens.waitUntil("the guess markets") { tab.items.isNotEmpty() }
        return activity to tab
    }

    /** Taps the outcome [field] ("home", "draw", "over", ...) of market [code]. */
    private fun tap(tab: DaltaVoFragment, code: Int, field: String) {
        val list = tab.requireBinding.rvList
        val row = tab.betAdapter.currentList.indexOfFirst { it.oddsTypeCode == code }
        list.scrollToPosition(row)
        Screens.waitUntil("market $code") { list.findViewHolderForAdapterPosition(row) != null }
        val outcome = tab.items[row].outcomes.first { it.oddsFieldType == field }
        val holder = list.findViewHolderForAdapterPosition(row)!!
        findCell(holder.itemView, outcome.oddsMap["eu"]!!).performClick()
    }

    private fun findCell(view: View, price: String): View {
        if (view is TextView && view.text.toString() == price) return view.parent as View
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) runCatching { return findCell(view.getChildAt(i), price) }
        error("no cell showing $price")
    }

    private fun cart(activity: MatchDetailActivity): DravaRenDialogFragment {
        activity.binding.flBetCart.performClick()
        var cart: DravaRenDialogFragment? = null
        Screens.waitUntil("the bet cart") {
            cart = activity.supportFragmentManager.findFragmentByTag("DravaRenDialog") as DravaRenDialogFragment?
            cart?.view != null && cart!!.adapter.items.isNotEmpty()
        }
        return cart!!
    }

    @Test
    fun listsTheMatchsMarkets() {
        login(0)
        val (_, tab) = guess("500006")
        assertEquals(listOf(2, 7, 3), tab.items.map { it.oddsTypeCode })
        assertTrue(tab.requireBinding.rvList.adapter!!.itemCount >= 3)
        assertEquals(View.VISIBLE, tab.requireBinding.rvList.visibility)
    }

    @Test
    fun anOutcomeTapAddsItToTheCartAndASecondRemovesIt() {
        login(0)
        val (activity, tab) = guess("500006")
        tap(tab, 2, "home")
        Screens.waitUntil("the selection in the cart") { gateway.area<BettingArea>().carts[owner]?.size == 1 }
        Screens.waitUntil("the outcome marked") { tab.items.first { it.oddsTypeCode == 2 }.outcomes.first { it.oddsFieldType == "home" }.isInCart }
        activity.supportFragmentManager.findFragmentByTag("DravaRenDialog")?.let { (it as DravaRenDialogFragment).dismiss() }
        tap(tab, 2, "home")
        Screens.waitUntil("the selection removed") { gateway.area<BettingArea>().carts[owner].isNullOrEmpty() }
        Screens.waitUntil("the outcome unmarked") { !tab.items.first { it.oddsTypeCode == 2 }.outcomes.first { it.oddsFieldType == "home" }.isInCart }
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
        assertEquals(70L, gateway.state.points.balance(owner))
        cart.dismiss()

        val (activity2, tab2) = guess("500007")
        tap(tab2, 2, "away")
        tap(tab2, 3, "over")
        cart = cart(activity2)
        cart.binding.flCombo.performClick()
        cart.binding.editAmount.text = "90"
        cart.binding.btnQuery.performClick()
        Screens.waitUntil("the refusal") { Screens.toastText() == "Insufficient points" }
        assertEquals(70L, gateway.state.points.balance(owner))
        assertEquals(1, gateway.state.bets.list(owner).size)
    }

    @Test
    fun theRecordAndTheHistoryListWhatWasPlacedAndASettledBetShowsItsResult() {
        login(100)
        val (activity, tab) = guess("500006")
        tap(tab, 2, "home")
        val cart = cart(activity)
        cart.binding.editAmount.text = "10"
        cart.binding.btnQuery.performClick()
        Screens.waitUntil("the bet") { gateway.state.bets.list(owner).isNotEmpty() }
        // The match ends 2-0 in the data: the home bet wins.
        gateway.data.find("matches", "matchId", "500006")!!.apply {
            addProperty("statusId", 8); addProperty("homeScore", 2); addProperty("awayScore", 0)
        }
        val points = Screens.open(com.tt.tosport.ui.MyPointsActivity::class.java)
        Screens.waitUntil("the bet history") { MatchScreens.texts(points.window.decorView).any { it == "Win" } }
        val bet = gateway.state.bets.list(owner).single()
        assertEquals("won", bet.get("status").asString)
        assertTrue(gateway.state.points.balance(owner) > 90)
        assertFalse(MatchScreens.texts(points.window.decorView).none { it.contains(bet.get("returnAmount").asString) })
    }
}
