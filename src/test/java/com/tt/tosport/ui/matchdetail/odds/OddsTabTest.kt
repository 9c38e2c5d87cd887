/*
 * Drives the match screen's odds tab and checks what it shows against the gateway's own odds data
 * for one match. openOdds opens the match, picks the odds tab and waits until the child list has
 * rows. The tests then read the child's displayList, lay out its RecyclerView with shown to read
 * the on-screen text, and switch markets with select. rows gives the expected rows of one market
 * type from the same JSON, so every assertion compares the screen with the data served. Later
 * tests go through the bookmaker picker and the market-line chooser, and the odds-format dialog
 * writes AppConfig and preferences.
 */
package com.tt.tosport.ui.matchdetail.odds

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.AppConfig
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import com.tt.tosport.dialog.OddsFormatDialog
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.matchdetail.MatchScreens
import com.tt.tosport.ui.matchdetail.odds.child.OddsChildFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The odds tab of a match (issue 12): bookmakers' prices per market, a bookmaker's history, absent markets, hidden bookmakers, the odds format. */
// A phone of common height: on Robolectric's default 470dp screen the match header leaves the tab's list no room.
@Config(qualifiers = "w411dp-h891dp")
class OddsTabTest : GatewayTest() {
    /**
     * The same id opens the match screen and keys the gateway's odds array, so the expected rows
     * and the shown rows describe one match.
     */
    private val matchId = "500006"

    /**
     * Keeps the match's rows of one market type. The tests pair type 1 with the tab open at start,
     * type 2 with the str_oods_type_type5 tab and type 3 with the str_oods_type_type3 tab.
     */
    private fun rows(type: Int) = gateway.data.obj("odds").getAsJsonArray(matchId).map { it.asJsonObject }
        .filter { it.get("type").asInt == type }

    /**
     * Returns both the tab and its child. The wait stops callers from reading displayList or the
     * list before the first load has filled the adapter.
     */
    private fun openOdds(): Pair<OddsFragmentNew, OddsChildFragment> {
        val tab = MatchScreens.tab(MatchScreens.open(gateway, matchId), OddsFragmentNew::class.java)
        // The tab must already have created its child when MatchScreens.tab returns, or the !!
        // throws.
        val child = tab.childFragment!!
        Screens.waitUntil("the bookmakers' odds") { child.binding.root.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount > 0 }
        return tab to child
    }

    /** What the list shows, every row laid out. */
    private fun shown(child: OddsChildFragment): String {
        val list = child.binding.root.findViewById<RecyclerView>(R.id.rvList)
        // The width is exactly 1080px and the height spec is 0, which is UNSPECIFIED. The list
        // therefore measures to the height of all its rows, and the layout binds every row, not
        // only those a screen would fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, list.measuredHeight)
        // The texts are joined by spaces, so callers check prices with contains.
        return MatchScreens.texts(list).joinToString(" ")
    }

    private fun select(tab: OddsFragmentNew, label: String) {
        val tabs = tab.binding.tabLayout
        // Snapshots the list before the click. The wait passes only once the list is non-empty and
        // differs from this copy, so a market whose rows equal the current ones would never pass.
        val before = tab.childFragment!!.displayList.toList()
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == label }.select()
        Screens.waitUntil("market $label") { tab.childFragment!!.displayList.let { it.isNotEmpty() && it != before } }
    }

    @Test
    fun listsEachBookmakersPricesOfEachMarket() {
        val (tab, child) = openOdds()
        // One displayed row per type-1 row of the match.
        assertEquals(rows(1).size, child.displayList.size)
        // shown is called again for each row, so every check lays out the whole list afresh.
        rows(1).forEach { assertTrue(shown(child).contains(it.get("homeWinOdds").asString)) }
        select(tab, tab.getString(R.string.str_oods_type_type5))
        rows(2).forEach { assertTrue(shown(child).contains(it.get("awayWinOdds").asString)) }
        select(tab, tab.getString(R.string.str_oods_type_type3))
        rows(3).forEach { assertTrue(shown(child).contains(it.get("overOdds").asString)) }
    }

    @Test
    fun aBookmakersRowOpensItsHistory() {
        val (_, child) = openOdds()
        // Position 0 has a view holder only because the list was laid out at the taller height
        // that @Config sets. The click makes the child create oddsDialog, which the !! below
        // relies on.
        child.binding.root.findViewById<RecyclerView>(R.id.rvList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = child.oddsDialog!!
        // The dialog is shown before its history arrives, so the test waits for oddsList to fill.
        Screens.waitUntil("the odds history") { dialog.oddsList.isNotEmpty() }
        assertTrue(dialog.isShowing)
        // The first history entry's home price must equal the first type-1 row's home price.
        assertEquals(rows(1).first().get("homeWinOdds").asString, dialog.oddsList.first().homeWinOdds)
    }

    @Test
    fun aMarketTheMatchLacksIsNotOffered() {
        val (tab, _) = openOdds()
        // The market tabs can appear after the list has loaded, so the labels are read only once
        // there are some.
        Screens.waitUntil("the market tabs") { tab.binding.tabLayout.tabCount > 0 }
        val labels = (0 until tab.binding.tabLayout.tabCount).map { tab.binding.tabLayout.getTabAt(it)!!.text.toString() }
        assertTrue(labels.contains(tab.getString(R.string.str_oods_type_type1)))
        assertFalse(labels.contains(tab.getString(R.string.str_oods_type_type4)))
    }

    @Test
    fun aHiddenBookmakerLeavesTheListAndStaysHidden() {
        val (tab, child) = openOdds()
        // The first bookmaker is the main one, which stays; the second can be hidden.
        val hidden = child.displayList[1].companyId
        // The filter icon adds the bookmaker picker to the tab's child fragment manager under the
        // tag "OddsCompanyFragment".
        tab.binding.ivFilterCompany.performClick()
        var picker: com.tt.tosport.ui.matchdetail.odds.child.OddsCompanyFragment? = null
        Screens.waitUntil("the bookmaker picker") {
            picker = tab.childFragmentManager.findFragmentByTag("OddsCompanyFragment") as com.tt.tosport.ui.matchdetail.odds.child.OddsCompanyFragment?
            picker?.view != null
        }
        val companies = picker!!.requireView().findViewById<RecyclerView>(R.id.rcView)
        // A measure of 0,0 is unspecified on both axes. The layout at 1080x2000 then gives the
        // picker rows holders to click.
        companies.measure(0, 0); companies.layout(0, 0, 1080, 2000)
        // Clicks the picker's second entry. The test expects this entry to be the bookmaker it
        // took from displayList[1].
        companies.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        picker!!.dismiss()
        Screens.waitUntil("the list without the bookmaker") { child.displayList.none { it.companyId == hidden } }
        // The hidden set is stored per sport type, read here with the tab view model's sportType.
        assertTrue(AppConfig.loadHiddenCompanies(tab.requireContext(), tab.viewModel.sportType).contains(hidden))
        // A fresh match screen builds a new tab and child, so the bookmaker can stay out only
        // through the stored setting.
        val (_, again) = openOdds()
        assertTrue(again.displayList.none { it.companyId == hidden })
    }

    @Test
    fun aChosenMarketLineShowsOnlyThatLinesPrices() {
        val (tab, child) = openOdds()
        select(tab, tab.getString(R.string.str_oods_type_type5))
        // The bookmakers' handicap lines come from the server (getCompanyMarketLine).
        Screens.waitUntil("the market lines") { child.marketLinesByType["2"]!!.isNotEmpty() }
        // The line chooser is a plain dialog, so it is taken from ShadowDialog rather than from a
        // fragment manager.
        child.binding.root.findViewById<View>(R.id.linSelectPk).performClick()
        val chooser = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val lines = chooser.findViewById<RecyclerView>(R.id.rcView)
        lines.measure(0, 0); lines.layout(0, 0, 1080, 2000)
        // The order is: the "all" entry, the two lines of the market's rows ascending, then
        // cancel. That puts "0.5" at adapter position 2.
        assertEquals(listOf(tab.getString(R.string.str_bet_type_all), "0.0", "0.5", tab.getString(R.string.dialog_btn_cancel)), MatchScreens.texts(lines))
        lines.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Handicaps are compared as numbers, so "0.50" would match as well as "0.5".
        val onLine = rows(2).filter { it.get("handicap").asString.toDouble() == 0.5 }
        // The displayed bookmakers must equal the rows on that line, in the same order.
        Screens.waitUntil("the prices on the line") { child.displayList.map { it.companyId } == onLine.map { it.get("companyId").asInt } }
        assertEquals("0.5", child.binding.root.findViewById<TextView>(R.id.tvMarketLine).text.toString())
        val shown = shown(child)
        // single() also requires that exactly one bookmaker quotes the 0.5 line.
        assertTrue(shown.contains(onLine.single().get("homeWinOdds").asString))
        (rows(2) - onLine.toSet()).forEach { assertFalse(shown.contains(it.get("homeWinOdds").asString)) }
    }

    @Test
    fun theOddsFormatChangesTheShownPricesByTheAppsConversion() {
        // The profile tab opens this dialog; the match screen hosts it here (the main screen is the home area's).
        val activity = MatchScreens.open(gateway, matchId)
        // The dialog is shown on the match activity's own fragment manager under the tag "format".
        val dialog = OddsFormatDialog()
        dialog.show(activity.supportFragmentManager, "format")
        Screens.waitUntil("the odds formats") { dialog.view != null }
        // Both the in-memory setting and the stored preference are asserted right after the tap,
        // with no wait or confirm step, so the choice must be written synchronously.
        dialog.requireView().findViewById<View>(R.id.clHongKongOdds).performClick()
        assertEquals(2, AppConfig.oddsType)
        assertEquals("2", Screens.prefs().getString("oddsType", null))
        // The guess tab shows each price in the chosen format.
        dialog.dismiss()
        val guess = MatchScreens.tab(activity, com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment::class.java)
        Screens.waitUntil("the guess markets") { guess.norneVioAdapter.currentList.isNotEmpty() }
        // Flattens the first market's rows into their buttons, drops empty slots and takes the
        // button whose columnKey is "home".
        val home = guess.norneVioAdapter.currentList.first().rows.flatMap { it.buttons }.filterNotNull().first { it.columnKey == "home" }
        // A Hong Kong price is the decimal one less the stake.
        assertEquals(String.format(java.util.Locale.US, "%.2f", home.rawOdds - 1), home.oddsText)
        val shown = MatchScreens.texts(guess.requireBinding.rvList)
        assertTrue(shown.contains(home.oddsText))
        // The unconverted decimal price must be absent from the list.
        assertFalse(shown.contains(String.format(java.util.Locale.US, "%.2f", home.rawOdds)))
    }
}
