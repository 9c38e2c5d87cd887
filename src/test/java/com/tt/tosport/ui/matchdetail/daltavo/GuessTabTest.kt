package com.tt.tosport.ui.matchdetail.daltavo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nornevio.DaltaVoItem
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchScreens
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import standin.server.Owners
import standin.server.areas.BettingArea

/**
 * The guess tab and the bet cart of a match (issue 13): its markets, adding and removing a selection,
 * single and combo bets that take points (and the refusal without enough). The history test waits in
 * src/test/pending (GuessTabHistoryTest.kt.txt).
 */
// A phone of common height: on Robolectric's default 470dp screen the match header leaves the tab's list no room.
@Config(qualifiers = "w411dp-h891dp")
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
        Screens.waitUntil("the guess markets") { tab.norneVioAdapter.currentList.isNotEmpty() }
        return activity to tab
    }

    /** The outcome [column] ("home", "draw", "over", ...) of market [code] as the tab holds it now. */
    private fun outcome(tab: DaltaVoFragment, code: Int, column: String): DaltaVoItem =
        tab.norneVioAdapter.currentList.first { it.key.oddsTypeCode == code }.rows
            .flatMap { it.buttons }.filterNotNull().first { it.columnKey == column }

    /** Taps the cell of outcome [column] of market [code]. */
    private fun tap(tab: DaltaVoFragment, code: Int, column: String) {
        val list = tab.requireBinding.rvList
        val row = tab.norneVioAdapter.currentList.indexOfFirst { it.key.oddsTypeCode == code }
        list.scrollToPosition(row)
        Screens.waitUntil("market $code") { list.findViewHolderForAdapterPosition(row) != null }
        var cell: View = findCell(list.findViewHolderForAdapterPosition(row)!!.itemView, outcome(tab, code, column).oddsText)
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
    }

    private fun findCell(view: View, price: String): View {
        if (view is TextView && view.text.toString() == price) return view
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
        assertEquals(listOf(2, 7, 3), tab.norneVioAdapter.currentList.map { it.key.oddsTypeCode })
        assertTrue(tab.requireBinding.rvList.adapter!!.itemCount >= 3)
        assertEquals(View.VISIBLE, tab.requireBinding.rvList.visibility)
    }

    @Test
    fun anOutcomeTapAddsItToTheCartAndASecondRemovesIt() {
        login(0)
        val (activity, tab) = guess("500006")
        tap(tab, 2, "home")
        Screens.waitUntil("the selection in the cart") { gateway.area<BettingArea>().carts[owner]?.size == 1 }
        Screens.waitUntil("the outcome marked") { outcome(tab, 2, "home").isSelected }
        activity.supportFragmentManager.findFragmentByTag("DravaRenDialog")?.let { (it as DravaRenDialogFragment).dismiss() }
        tap(tab, 2, "home")
        Screens.waitUntil("the selection removed") { gateway.area<BettingArea>().carts[owner].isNullOrEmpty() }
        Screens.waitUntil("the outcome unmarked") { !outcome(tab, 2, "home").isSelected }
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
}
