package com.tt.tosport.ui.matchdetail

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.network.AppConfig
import app.network.OddsViewHelper
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.Screens
import org.robolectric.Robolectric
import standin.server.GatewayServer

/** Opening a match the way the app does (a match row's tap) and moving to one of its tabs. */
object MatchScreens {
    fun open(gateway: GatewayServer, matchId: String): MatchDetailActivity {
        // The names and sport come from the gateway's data, so the intent carries what a match row
        // would pass. An unknown id fails at the !!.
        val match = gateway.data.find("matches", "matchId", matchId)!!
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A ballType of "2" opens the basketball side. Any other value opens football.
        OddsViewHelper.startMatchDetailActivity(
            from, matchId, match.get("homeName").asString, match.get("awayName").asString,
            sportType = if (match.get("ballType").asString == "2") SportType.BASKETBALL else SportType.FOOTBALL,
        )
        return Screens.follow(from, MatchDetailActivity::class.java)
    }

    /** Shows the tab of fragment [type] and gives the fragment once it has its view. */
    fun <T : Fragment> tab(activity: MatchDetailActivity, type: Class<T>): T {
        // The pager's adapter is set only once the match loads. Until then a missing adapter
        // counts as no pages.
        Screens.waitUntil("the match's tabs") { activity.binding.viewPager.adapter?.itemCount ?: 0 > 0 }
        val fragments = (activity.binding.viewPager.adapter as com.tt.tosport.ui.matchdetail.adapter.MatchDetailPagerAdapter).fragmentSpecs
        // Tabs are matched by fragment class and the first spec of that class wins. A missing one
        // fails with the check's message.
        val position = fragments.indexOfFirst { it.first == type }
        check(position >= 0) { "the match has no ${type.simpleName} tab" }
        // With no smooth scroll, the page switches at once.
        activity.binding.viewPager.setCurrentItem(position, false)
        var fragment: T? = null
        Screens.waitUntil(type.simpleName) {
            // A fragment is returned only once its view exists, because tests read its binding
            // straight away.
            fragment = activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null }
            fragment != null
        }
        return fragment!!
    }

    /** Match [matchId] opened on the football side of home, in the session the start loads, once its tabs are there. */
    fun openInSession(gateway: GatewayServer, matchId: String): MatchDetailActivity {
        // The session is loaded, and the sport set to football as home's picker would set it,
        // before the page opens.
        Screens.startSession()
        // Football is set before the page opens.
        AppConfig.currentSportType = SportType.FOOTBALL
        val activity = open(gateway, matchId)
        Screens.waitUntil("the match's tabs") { activity.binding.tabLayout.tabCount > 0 }
        return activity
    }

    /** Shows the tab titled [title] and gives its fragment once it has its view. */
    inline fun <reified T : Fragment> showTab(activity: MatchDetailActivity, title: Int): T =
        Screens.showTab(activity, activity.binding.tabLayout, activity.binding.viewPager, title)

    /** Every visible text under [view], in order. */
    fun texts(view: View): List<String> = Screens.texts(view, shownOnly = true)
}
