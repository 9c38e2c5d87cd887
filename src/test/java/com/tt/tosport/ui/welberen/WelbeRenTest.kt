/*
 * Tests the expert follow-plan screens, all loaded from the gateway's WelbeRenArea data: the
 * marketplace sheet, the home card, a match's plans tab, an expert's page and the bet sheet.
 * Screens are shown as the app shows them, and each test waits until a controller's uiState
 * reports loaded before it reads plans. marketplace shows the sheet under a fixed tag and returns
 * it once loaded. The bet tests open the bet sheet from it and check the gateway's bets, the
 * points balance or the refusal toast. A plan pushed over the gateway's stream must appear in an
 * open list.
 */
package com.tt.tosport.ui.welberen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.collect.FollowPlansItem
import app.network.AppConfig
import app.network.OddsViewHelper
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.home.NewHomeFragment
import com.google.gson.JsonParser
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Owners
import standin.server.areas.WelbeRenArea
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The expert follow-plan screens, opened as the app opens them, against the stand-in gateway. */
class WelbeRenTest : GatewayTest() {

    /**
     * Provides a plain FragmentActivity host, built only after the session starts.
     */
    private fun host(): FragmentActivity {
        Screens.startSession()
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** The host the app shows the plans in is one of its BaseActivity screens (it toasts a refusal). */
    class Host : BaseActivity() {
        /**
         * The empty body makes this host ignore network state changes.
         */
        override fun onNetworkStateChanged(isConnected: Boolean) {}
    }

    /**
     * Looks the fragment up by its tag on every poll, because show() adds it in a later
     * transaction. Returns only once the fragment's uiState reports loaded.
     */
    private fun marketplace(activity: FragmentActivity = host()): WelbeRenMarketplaceFragment {
        WelbeRenMarketplaceFragment().show(activity.supportFragmentManager, "follow_plan_marketplace")
        var fragment: WelbeRenMarketplaceFragment? = null
        Screens.waitUntil("the plans") {
            fragment = activity.supportFragmentManager.findFragmentByTag("follow_plan_marketplace") as WelbeRenMarketplaceFragment?
            fragment?.controller?.uiState?.value?.loaded == true
        }
        return fragment!!
    }

    @Test
    fun theMarketplaceListsThePlansAndAPlanPushedOverTheStreamAppears() {
        val fragment = marketplace()
        // Before the push there are three plans, in the gateway's order.
        assertEquals(listOf("880001", "880002", "880003"), fragment.controller.uiState.value.plans.map { it.id })

        // The pushed plan has a new id and name, so seeing its name proves it arrived over the
        // stream.
        gateway.area<WelbeRenArea>().pushPlan(JsonParser.parseString(
            """{"id": "880009", "name": "Late pick", "authorId": "7002", "joinable": true,
               "legs": [{"matchId": "500009", "playName": "1x2", "selectionName": "Home", "odds": "2.00", "companyId": 3}]}"""
        ).asJsonObject)
        // The plan goes in above the card in view, as a list keeps its place: the user scrolls up to it.
        val list = fragment.binding!!.rvPlans
        // Each poll idles the main looper for a second so the stream can deliver. It then scrolls
        // to the top, because the new card lands above the one in view.
        Screens.waitUntil("the pushed plan") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            list.scrollToPosition(0)
            list.findViewHolderForAdapterPosition(0)?.itemView?.let { "Late pick" in Screens.texts(it) } == true
        }
    }

    @Test
    fun homesFollowPlansCardShowsThePlansAndATapOpensOne() {
        Screens.startSession()
        // The sport type is set before the home screen opens, so home loads its football content.
        AppConfig.currentSportType = SportType.FOOTBALL
        val home = Screens.open(MainActivity::class.java).supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        Screens.waitUntil("the follow-plans card") {
            // The card counts only once its plans are non-empty, and singleOrNull rejects more
            // than one card.
            home.adapter?.items?.filterIsInstance<FollowPlansItem>()?.singleOrNull()?.state?.plans?.isNotEmpty() == true
        }
        val list = home.binding!!.recyclerView
        val position = home.homeAdapter.items.indexOfFirst { it is FollowPlansItem }
        // Scrolls to the card so that its nested rv_plans gets laid out, since off-screen rows
        // have no view holder.
        list.scrollToPosition(position)
        // The nested list binds after the outer row, so the wait is for the inner list's first
        // holder.
        Screens.waitUntil("the card's first plan") {
            list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<RecyclerView>(com.tt.tosport.R.id.rv_plans)
                ?.findViewHolderForAdapterPosition(0) != null
        }
        val plans = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(com.tt.tosport.R.id.rv_plans)
        assertTrue("Harbor double" in Screens.texts(plans.findViewHolderForAdapterPosition(0)!!.itemView))
        plans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tap shows the detail in the home fragment's child fragment manager, and it is looked
        // up right after the click.
        val detail = home.childFragmentManager.findFragmentByTag("follow_plan_detail") as WelbeRenDetailFragment
        assertTrue("Harbor double" in Screens.texts(detail.requireView()))
    }

    @Test
    fun aMatchsPlansTabListsThatMatchsPlans() {
        Screens.startSession()
        AppConfig.currentSportType = SportType.FOOTBALL
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opens the match as the app does from an odds view, and Screens.follow builds the started
        // MatchDetailActivity.
        OddsViewHelper.startMatchDetailActivity(from, "500008", "Riverside United", "Westbrook Town")
        val activity = Screens.follow(from, MatchDetailActivity::class.java)
        Screens.waitUntil("the match's tabs") { activity.binding.tabLayout.tabCount > 0 }
        // The plans tab is found by its title string rather than a fixed index.
        val tab = (0 until activity.binding.tabLayout.tabCount).first {
            activity.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(com.tt.tosport.R.id.txtTitle).text.toString() ==
                activity.getString(com.tt.tosport.R.string.follow_plan_match_recommendations)
        }
        // Passing false switches pages without smooth scrolling.
        activity.binding.viewPager.setCurrentItem(tab, false)
        var fragment: MatchFollowPlansFragment? = null
        Screens.waitUntil("the match's plans") {
            // Several MatchFollowPlansFragment instances may exist, and the one with a view is
            // taken as the shown page.
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<MatchFollowPlansFragment>().firstOrNull { it.view != null }
            fragment?.controller?.uiState?.value?.loaded == true
        }
        // Only plan 880002 is listed for match 500008.
        assertEquals(listOf("880002"), fragment!!.controller.uiState.value.plans.map { it.id })
    }

    @Test
    fun anExpertsPageShowsTheRecordAndPlans() {
        val fragment = marketplace()
        val plan = fragment.controller.uiState.value.plans.first()
        // Opens the author's page through the marketplace's launcher, as a tap would. It lands in
        // the marketplace's child fragments under "expert_profile".
        MarketplaceExpertProfileLauncher(fragment).invoke(plan.author!!)
        var profile: ExpertProfileFragment? = null
        Screens.waitUntil("the expert's page") {
            profile = fragment.childFragmentManager.findFragmentByTag("expert_profile") as ExpertProfileFragment?
            profile?.profileController?.uiState?.value?.author != null
        }
        val state = profile!!.profileController.uiState.value
        assertEquals("Lena Ortiz", state.author!!.name)
        assertEquals(72, state.author!!.hitRate)
        assertEquals(listOf("880001", "880002"), state.plans.map { it.id })
    }

    @Test
    fun followingAPlanWithPointsShowsItsLegsPlacesItsBetsAndLowersTheBalance() {
        val user = loginAs("follower@example.com")
        val owner = Owners.user(user)
        // 500 points are credited, so a 50 stake leaves 450.
        gateway.state.points.add(owner, 500, "test", "start")
        val fragment = marketplace()
        val plan = fragment.controller.uiState.value.plans.first()
        WelbeRenBetFragment.show(fragment, plan)
        val sheet = fragment.childFragmentManager.findFragmentByTag("follow_plan_bet") as WelbeRenBetFragment
        // The sheet shows the date of each leg's match (the plan's first leg is on match 500006).
        val legs = Screens.laidOut(sheet.requireView().findViewById(com.tt.tosport.R.id.rcView))
        // The expected text is the start-time label plus the kick-off's ISO date in the JVM's
        // default zone, so the check holds in any zone the tests run in.
        val kickOff = Instant.ofEpochSecond(gateway.data.find("matches", "matchId", "500006")!!.get("matchTime").asLong)
        assertEquals("${sheet.getString(com.tt.tosport.R.string.str_bet_start_time)} ${DateTimeFormatter.ISO_LOCAL_DATE.format(kickOff.atZone(ZoneId.systemDefault()))}",
            legs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.tt.tosport.R.id.tv_start_time).text.toString())
        sheet.requireView().findViewById<TextView>(com.tt.tosport.R.id.edit_amount).text = "50"
        sheet.requireView().findViewById<View>(com.tt.tosport.R.id.btnQuery).performClick()
        Screens.waitUntil("the bet") { gateway.state.bets.list(owner).isNotEmpty() }
        assertEquals(450L, gateway.state.points.balance(owner))
        // One bet is recorded, and it carries two legs.
        assertEquals(2, gateway.state.bets.list(owner).single().getAsJsonArray("legs").size())
    }

    @Test
    fun followingAPlanWithTooFewPointsShowsTheRefusal() {
        // This user is given no points, so the 50 stake below is refused.
        loginAs("broke@example.com")
        Screens.startSession()
        // Uses Host, a BaseActivity, so the refusal toast has an app screen to show from.
        val fragment = marketplace(Robolectric.buildActivity(Host::class.java).setup().get())
        val plan = fragment.controller.uiState.value.plans.first()
        WelbeRenBetFragment.show(fragment, plan)
        val sheet = fragment.childFragmentManager.findFragmentByTag("follow_plan_bet") as WelbeRenBetFragment
        sheet.requireView().findViewById<TextView>(com.tt.tosport.R.id.edit_amount).text = "50"
        sheet.requireView().findViewById<View>(com.tt.tosport.R.id.btnQuery).performClick()
        Screens.waitUntil("the refusal") { Screens.toastText() == "Insufficient points" }
    }
}
