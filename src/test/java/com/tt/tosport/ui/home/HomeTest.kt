/*
 * Tests MainActivity's home fragment, NewHomeFragment, against HomeArea and gateway state.
 * startHome builds the activity through a Robolectric controller and keeps it, so a test can later
 * pause, stop and destroy it. openHome also waits until a BannerItem appears, which marks the
 * lists as loaded. Checks then read the adapter items (banners, hot leagues, recommended, today's
 * RollItems) or real rows made by scrolling and laying them out. Bookmarks, live pushes, filters,
 * errors and the sport switch are all checked end to end: against gateway state, the adapter, or
 * the activity started next.
 */
package com.tt.tosport.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.collect.BannerItem
import app.collect.HotItem
import app.collect.RecommendItem
import app.collect.RollItem
import app.network.AppConfig
import app.network.ReviewStore
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import com.tt.tosport.ui.home.favorite.FavoriteSuccess
import com.tt.tosport.ui.home.favorite.HomeFavoritePickerDialog
import com.tt.tosport.ui.home.favorite.OptionItem
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import standin.server.Favourite
import standin.server.Owners
import standin.server.areas.HomeArea

/** The home screen as MainActivity opens it, against the stand-in gateway's HomeArea. */
class HomeTest : GatewayTest() {

    /** The home's activity, whose lifecycle a test drives on as the system would. */
    private lateinit var homeActivity: ActivityController<MainActivity>

    /**
     * Home is opened directly instead of through the splash, so the sport the splash would set is
     * set here first. setup() runs create, start and resume, and the activity is expected to hold
     * exactly one NewHomeFragment.
     */
    private fun startHome(): Pair<MainActivity, NewHomeFragment> {
        Screens.startSession()
        // The sport the splash screen loads from the stored choice (football unless switched).
        AppConfig.currentSportType = SportType.fromBallType(ReviewStore.getInstance(RuntimeEnvironment.getApplication()).getOrDefault("myBallType", "1"))
        homeActivity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = homeActivity.get()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
    }

    private fun openHome(): Pair<MainActivity, NewHomeFragment> = startHome().also { (_, home) -> waitForLists(home) }

    /**
     * The banner item is used as the sign that the home lists have arrived.
     */
    private fun waitForLists(home: NewHomeFragment) =
        Screens.waitUntil("the home lists") { home.adapter?.items?.any { it is BannerItem } == true }

    /**
     * The match ids of today's rows, in the order the adapter holds them.
     */
    private fun rollIds(home: NewHomeFragment) = home.homeAdapter.items.filterIsInstance<RollItem>().map { it.data.matchId }

    /** Scrolls the home list to [position] and returns its row once laid out. */
    private fun row(home: NewHomeFragment, position: Int): View = row(home.binding!!.recyclerView, position)

    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView only creates view holders for positions it has laid out, so the test
        // scrolls there and waits for the holder.
        list.scrollToPosition(position)
        Screens.waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the bookmark icon of today's row of [matchId]. */
    private fun tapBookmark(home: NewHomeFragment, matchId: String) {
        // If the match is not among today's rows, the index is -1 and no row will be found for it.
        val position = home.homeAdapter.items.indexOfFirst { it is RollItem && it.data.matchId == matchId }
        row(home, position).findViewById<View>(R.id.ivMatchCollect).performClick()
    }

    /** The match ids "my matches" shows (null while loading). */
    private fun myMatches(home: NewHomeFragment) =
        (home.favoriteViewModel.uiState.value.matches as? FavoriteSuccess)?.items?.map { it.matchId }

    /** Lays out a list that lives outside the activity's window (popup, bottom sheet) and returns its row. */
    private fun laidOutRow(list: RecyclerView, position: Int): View {
        // These lists are not attached to the activity's window, so they are measured and laid out
        // by hand at 600 × 1200 to create their rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 1200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun homeShowsBannersHotLeaguesRecommendedAndTodaysMatches() {
        val (_, home) = openHome()
        val items = home.homeAdapter.items
        // Banners: the hot leagues' open matches, live first; the other lists from their endpoints.
        assertEquals(listOf("500005", "500011", "500004"), items.filterIsInstance<BannerItem>().single().data.take(3).map { it.matchId })
        assertTrue(items.filterIsInstance<HotItem>().flatMap { it.data }.any { it.leagueName == "Atlantic Premier League" })
        assertTrue(items.filterIsInstance<RecommendItem>().single().data.any { it.leagueName == "Sierra Liga" })
        assertTrue(rollIds(home).containsAll(listOf("500004", "500005", "500011")))
        // 500001 is in the gateway's data but is not among today's matches.
        assertTrue("500001" !in rollIds(home))
        // The banner row's pager shows its pages.
        val pager = home.binding!!.recyclerView.findViewById<View>(R.id.vpMatch)
        // isShown needs the pager and all its parents to be visible, not only the pager itself.
        assertTrue(pager.isShown)
    }

    @Test
    fun bookmarkingTodaysMatchReachesTheServerAndShowsUnderMyMatches() {
        val user = loginAs("fan@example.com")
        val (_, home) = openHome()
        tapBookmark(home, "500004")
        Screens.waitUntil("the bookmark on the server") {
            gateway.state.favourites.list(Owners.user(user)).any { it.bizId == "500004" }
        }
        // The bookmark also has to reach the favourites' view model, which lists today's
        // bookmarked matches.
        Screens.waitUntil("my matches of today") { myMatches(home)?.contains("500004") == true }
    }

    @Test
    fun aRefusedBookmarkIsUndoneOnItsRowAndShowsTheServersMessage() {
        val user = loginAs("fan@example.com")
        val (_, home) = openHome()
        // The failure is set after the lists have loaded, so only the bookmark request is refused.
        gateway.area(HomeArea::class.java).failure = "Bookmarks are unavailable"
        tapBookmark(home, "500004")
        Screens.waitUntil("the refusal") { Screens.toastText() == "Bookmarks are unavailable" }
        // The row's bookmark flag goes back to false once the server refuses.
        assertFalse(home.homeAdapter.items.filterIsInstance<RollItem>().single { it.data.matchId == "500004" }.data.bookmark)
        assertTrue(gateway.state.favourites.list(Owners.user(user)).isEmpty())
    }

    @Test
    fun bookmarkingAsAGuestKeepsTheBookmarkOnTheServerUnderTheGuest() {
        // The guest of this device (its FCM token, as Screens.startSession sets it); guests bookmark through `sport/add`.
        val traveller = gateway.state.travellers.forDevice("fcm-token-of-this-device")
        // Stored before home opens, so the bookmark is made as this traveller and not as a
        // logged-in user.
        Screens.prefs().edit().putString("traveller_token", traveller.token).commit()
        val (_, home) = openHome()
        tapBookmark(home, "500004")
        Screens.waitUntil("the guest's bookmark on the server") {
            gateway.state.favourites.contains(Owners.traveller(traveller), Favourite(Favourite.MATCH, "1", "500004"))
        }
    }

    @Test
    fun liveScorePushedOverSseUpdatesItsRow() {
        val (_, home) = openHome()
        // Only the score and status of 500011 are pushed. The row must take the new home score of
        // 2 without the lists being reloaded.
        gateway.area(HomeArea::class.java).pushLive("1", JsonObject().apply {
            addProperty("matchId", "500011"); addProperty("homeScores", 2); addProperty("awayScores", 1); addProperty("statusId", 3)
        })
        Screens.waitUntil("the pushed score") {
            home.homeAdapter.items.filterIsInstance<RollItem>().any { it.data.matchId == "500011" && it.data.homeScores == 2 }
        }
    }

    @Test
    fun tappingABannerOpensItsMatch() {
        val (activity, home) = openHome()
        val pager = home.binding!!.recyclerView.findViewById<ViewPager2>(R.id.vpMatch)
        // ViewPager2 keeps its pages in an inner RecyclerView, its only child.
        val pages = pager.getChildAt(0) as RecyclerView
        Screens.waitUntil("the banner page") { pages.findViewHolderForAdapterPosition(pager.currentItem) != null }
        // The page on show is tapped, and it is expected to be match 500005, the first banner.
        pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name, started.component?.className)
        assertEquals("500005", started.getStringExtra("match_id"))
    }

    @Test
    fun favouritesPickerAndFilterChipsNarrowMyMatches() {
        val owner = Owners.user(loginAs("fan@example.com"))
        // A followed league and a bookmarked match, so that each filter below keeps exactly one of
        // them.
        gateway.state.favourites.add(owner, Favourite(Favourite.LEAGUE, "1", "1002"))
        gateway.state.favourites.add(owner, Favourite(Favourite.MATCH, "1", "500004"))
        val (_, home) = openHome()
        // All follows of today: Sierra Liga's live match and the bookmarked one.
        Screens.waitUntil("my matches") { myMatches(home)?.toSet() == setOf("500011", "500004") }
        // The tab row is scrolled into view so that its binding, holding the filter controls, is
        // created.
        row(home, home.homeAdapter.items.indexOf(home.tabState))
        home.tabBinding!!.containerFavoriteFilter.performClick()
        // Looked up by tag on each call, because the picker is shown as a child dialog only after
        // the tap.
        fun picker() = home.childFragmentManager.findFragmentByTag("HomeFavoritePicker") as? HomeFavoritePickerDialog
        Screens.waitUntil("the picker's leagues") { picker()?.adapter?.currentList?.any { it is OptionItem } == true }
        val picker = picker()!!
        val league = picker.adapter.currentList.indexOfFirst { it is OptionItem && it.data.name == "Sierra Liga" }
        // Choosing Sierra Liga in the picker narrows the list to that league's match.
        laidOutRow(picker.binding!!.rvFavoritePicker, league).performClick()
        Screens.waitUntil("the leagues filter") { myMatches(home) == listOf("500011") }
        // The chip of bookmarked matches (the second fixed filter).
        row(home.tabBinding!!.rvFavoriteFilters, 1).performClick()
        Screens.waitUntil("the matches filter") { myMatches(home) == listOf("500004") }
    }


    @Test
    fun aServerErrorOnTheHomeListsShowsTheRetryScreenWhichReloadsThem() {
        val area = gateway.area(HomeArea::class.java)
        // The failure is set before home starts, so the first load of the lists fails and the
        // error screen shows.
        area.failure = "Service unavailable"
        val (activity, home) = startHome()
        Screens.waitUntil("the error screen") { activity.findViewById<View>(R.id.inflateNoInternetFullScreen)?.isShown == true }
        // Cleared before the retry, so the reload succeeds.
        area.failure = null
        activity.findViewById<View>(R.id.inflateNoInternetFullScreen).performClick()
        waitForLists(home)
        // After a successful reload the error screen is hidden again.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.inflateNoInternetFullScreen).visibility)
    }

    @Test
    fun switchingToBasketballRestartsHomeOnBasketballData() {
        val (activity, home) = openHome()
        // The sport name opens a popup of sports. Its list lives in the popup's own window, so it
        // is laid out by hand, and position 1 is expected to be basketball.
        home.binding!!.tvTypeName.performClick()
        val popup = shadowOf(activity.application).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rvSportType)
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 600)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Choosing a sport finishes this home and starts a new one under the new sport.
        assertTrue(activity.isFinishing)
        assertEquals(SportType.BASKETBALL, AppConfig.currentSportType)
        // The old home pauses, the restarted one starts, then the old one stops and goes.
        homeActivity.pause()
        val restarted = Screens.open(MainActivity::class.java, shadowOf(activity).nextStartedActivity)
        homeActivity.stop().destroy()
        val bbHome = restarted.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        Screens.waitUntil("the basketball lists") { bbHome.adapter?.items?.any { it is BannerItem } == true }
        // The basketball home's first row is the basketball game 500017.
        assertEquals(listOf("500017"), rollIds(bbHome).take(1))
        assertEquals(restarted.getString(R.string.str_basketball), bbHome.binding!!.tvTypeName.text.toString())
        // The basketball live stream pushes a score to its row.
        gateway.area(HomeArea::class.java).pushLive("2", JsonObject().apply {
            addProperty("matchId", "500017"); addProperty("homeScores", 55); addProperty("awayScores", 47); addProperty("statusId", 5)
        })
        Screens.waitUntil("the pushed basketball score") {
            // The row of 500017 must show the pushed home score of 55.
            bbHome.homeAdapter.items.filterIsInstance<RollItem>().any { it.data.matchId == "500017" && it.data.homeScores == 55 }
        }
    }
}
