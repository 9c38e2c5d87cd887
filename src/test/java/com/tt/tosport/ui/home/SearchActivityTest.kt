package com.tt.tosport.ui.home

import android.view.View
import app.network.AppConfig
import app.network.ReviewStore
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job B8: the search screen asks the server for leagues, teams and matches and keeps the word in the history. */
class SearchActivityTest : GatewayTest() {
    /**
     * The order matters: the session starts before the screen opens, and the text is set before
     * the click that reads it.
     */
    private fun search(word: String): SearchActivity {
        Screens.startSession()
        val screen = Screens.open(SearchActivity::class.java)
        screen.binding.searchWidget.etSearch.setText(word)
        screen.binding.searchWidget.ivSearch.performClick()
        return screen
    }

    @Test
    fun searchingAWordShowsTheMatchingLeaguesAndKeepsItInTheHistory() {
        AppConfig.sportType = SportType.FOOTBALL
        val screen = search("Premier")
        Screens.waitUntil("the results") { screen.searchLeagueAdapter.items.isNotEmpty() }
        assertEquals(listOf("Atlantic Premier League"), screen.searchLeagueAdapter.items.map { it.competitionName })
        Screens.waitUntil("the matches") { screen.searchMatchAdapter.items.isNotEmpty() }
        // Expects the nine ids 500001 to 500009; sorting makes the check independent of the order
        // the matches arrive in.
        assertEquals((1..9).map { "50000$it" }, screen.searchMatchAdapter.items.mapNotNull { it.matchId }.sorted())
        assertEquals(View.GONE, screen.binding.rvHistory.visibility)
        // The history is stored as a JSON array of words.
        assertEquals("[\"Premier\"]", ReviewStore.getInstance(screen).get("search_history"))

        val again = Screens.open(SearchActivity::class.java)
        assertEquals(listOf("Premier"), again.searchHistoryAdapter.items)
    }

    @Test
    fun anEmptySearchAsksForAWordAndStoresNothing() {
        // An empty word must raise a toast and leave the results empty.
        val screen = search("")
        assertEquals("请输入搜索内容", Screens.toastText())
        assertTrue(screen.searchLeagueAdapter.items.isEmpty())
        assertEquals("", ReviewStore.getInstance(screen).get("search_history"))
    }
}
