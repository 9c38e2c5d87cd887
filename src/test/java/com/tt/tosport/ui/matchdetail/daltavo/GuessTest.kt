package com.tt.tosport.ui.matchdetail.daltavo

import android.view.View
import android.widget.TextView
import app.nornevio.DaltaVoItem
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.matchdetail.MatchScreens
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import org.robolectric.annotation.Config
import standin.server.Owners

/**
 * The guess tests' steps (issue 13): a logged-in user with points, a match's guess tab, its outcome cells
 * and the bet cart. A phone of common height: on Robolectric's default 470dp screen the match header
 * leaves the tab's list no room.
 */
@Config(qualifiers = "w411dp-h891dp")
abstract class GuessTest : GatewayTest() {
    /**
     * Set by login. Reading it before login throws.
     */
    protected lateinit var owner: String

    protected fun login(points: Long) {
        val user = loginAs("better@example.com")
        owner = Owners.user(user)
        // With zero, no points are granted, and the user has only what the account already holds.
        if (points > 0) gateway.state.points.add(owner, points, "task", "Test points")
        // The session starts only after the points are in place.
        Screens.startSession()
    }

    protected fun guess(matchId: String): Pair<MatchDetailActivity, DaltaVoFragment> {
        val activity = MatchScreens.openInSession(gateway, matchId)
        val tab = MatchScreens.showTab<DaltaVoFragment>(activity, R.string.str_bet_happly_guess)
        Screens.waitUntil("the guess markets") { tab.norneVioAdapter.currentList.isNotEmpty() }
        return activity to tab
    }

    /** The outcome [column] ("home", "draw", "over", ...) of market [code] as the tab holds it now. */
    protected fun outcome(tab: DaltaVoFragment, code: Int, column: String): DaltaVoItem =
        tab.norneVioAdapter.currentList.first { it.key.oddsTypeCode == code }.rows
            .flatMap { it.buttons }.filterNotNull().first { it.columnKey == column }

    /** Taps the cell of outcome [column] of market [code]. */
    protected fun tap(tab: DaltaVoFragment, code: Int, column: String) {
        val list = tab.requireBinding.rvList
        val row = tab.norneVioAdapter.currentList.indexOfFirst { it.key.oddsTypeCode == code }
        // The market's row may be off screen. It is scrolled to, then awaited until it has a view
        // holder.
        list.scrollToPosition(row)
        Screens.waitUntil("market $code") { list.findViewHolderForAdapterPosition(row) != null }
        // The cell is found by the price it shows. If two outcomes share a price, the first one in
        // view order is found.
        var cell: View = findCell(list.findViewHolderForAdapterPosition(row)!!.itemView, outcome(tab, code, column).oddsText)
        // The price text itself may have no listener, so the search climbs to the nearest ancestor
        // that has one.
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()
    }

    private fun findCell(view: View, price: String): View {
        if (view is TextView && view.text.toString() == price) return view
        // A child branch without the price throws. runCatching moves on to the next child, so the
        // first match depth-first is returned.
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) runCatching { return findCell(view.getChildAt(i), price) }
        error("no cell showing $price")
    }

    protected fun cart(activity: MatchDetailActivity): DravaRenDialogFragment {
        activity.binding.flBetCart.performClick()
        var cart: DravaRenDialogFragment? = null
        Screens.waitUntil("the bet cart") {
            cart = activity.supportFragmentManager.findFragmentByTag("DravaRenDialog") as DravaRenDialogFragment?
            cart?.view != null && cart!!.adapter.items.isNotEmpty()
        }
        return cart!!
    }
}
