package com.tt.tosport.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.tt.tosport.ui.home.favorite.FavoriteSuccess
import standin.server.Owners

/** The home screen as MainActivity opens it, against the stand-in gateway's HomeArea. */
class HomeTest : GatewayTest() {

    private fun openHome(): Pair<MainActivity, NewHomeFragment> {
        Screens.startSession()
        // The sport the splash screen loads from the stored choice (football unless switched).
        AppConfig.currentSportType = SportType.fromBallType(ReviewStore.getInstance(RuntimeEnvironment.getApplication()).getOrDefault("myBallType", "1"))
        val activity = Screens.open(MainActivity::class.java)
        val home = activity.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        Screens.waitUntil("the home lists") { home.adapter?.items?.any { it is BannerItem } == true }
        return activity to home
    }

    private fun rollIds(home: NewHomeFragment) = home.homeAdapter.items.filterIsInstance<RollItem>().map { it.data.matchId }

    @Test
    fun homeShowsBannersHotLeaguesRecommendedAndTodaysMatches() {
        val (_, home) = openHome()
        val items = home.homeAdapter.items
        // Banners: the hot leagues' open matches, live first; the other lists from their endpoints.
        assertEquals(listOf("500005", "500011", "500004"), items.filterIsInstance<BannerItem>().single().data.take(3).map { it.matchId })
        assertTrue(items.filterIsInstance<HotItem>().flatMap { it.data }.any { it.leagueName == "Atlantic Premier League" })
        assertTrue(items.filterIsInstance<RecommendItem>().single().data.any { it.leagueName == "Sierra Liga" })
        assertTrue(rollIds(home).containsAll(listOf("500004", "500005", "500011")))
        assertTrue("500001" !in rollIds(home))
        // The banner row's pager shows its pages.
        val pager = home.binding!!.recyclerView.findViewById<View>(R.id.vpMatch)
        assertTrue(pager.isShown)
    }

    @Test
    fun bookmarkingTodaysMatchReachesTheServerAndShowsUnderMyMatches() {
        val user = loginAs("fan@example.com")
        val (_, home) = openHome()
        val list = home.binding!!.recyclerView
        val position = home.homeAdapter.items.indexOfFirst { it is RollItem && it.data.matchId == "500006" }
        list.scrollToPosition(position)
        Screens.waitUntil("the row of 500006") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivMatchCollect).performClick()
        Screens.waitUntil("the bookmark on the server") {
            gateway.state.favourites.list(Owners.user(user)).any { it.bizId == "500006" }
        }
        Screens.waitUntil("my matches of today") {
            (home.favoriteViewModel.uiState.value.matches as? FavoriteSuccess)?.items?.any { it.matchId == "500006" } == true
        }
    }

    @Test
    fun switchingToBasketballRestartsHomeOnBasketballData() {
        val (activity, home) = openHome()
        home.binding!!.tvTypeName.performClick()
        val popup = shadowOf(activity.application).latestPopupWindow
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rvSportType)
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 600)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(SportType.BASKETBALL, AppConfig.currentSportType)
        val restarted = Screens.open(MainActivity::class.java, shadowOf(activity).nextStartedActivity)
        val bbHome = restarted.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        Screens.waitUntil("the basketball lists") { bbHome.adapter?.items?.any { it is BannerItem } == true }
        assertEquals(listOf("500017"), rollIds(bbHome).take(1))
        assertEquals(restarted.getString(R.string.str_basketball), bbHome.binding!!.tvTypeName.text.toString())
    }
}
