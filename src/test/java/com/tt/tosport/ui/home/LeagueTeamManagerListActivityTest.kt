package com.tt.tosport.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.league.flattenLeagueItems
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.server.Favourite
import standin.server.Owners

/** Job B9: the manager lists hot leagues and countries; a team followed there becomes one of my teams. */
class LeagueTeamManagerListActivityTest : GatewayTest() {
    /** The sport the user picked at home (football here). */
    @Before
    fun football() {
        // Set in @Before, so it is in place before each test opens the screen.
        AppConfig.sportType = SportType.FOOTBALL
    }

    @Test
    fun followingATeamOfACountrysLeagueShowsItInMyTeams() {
        val user = loginAs("fan@example.com")
        Screens.startSession()
        val screen = Screens.open(LeagueTeamManagerListActivity::class.java)
        val rows = screen.adapter.data
        // Picks the first row of the given type; first throws when no row matches.
        fun group(type: Int) = rows.first { it.type == type }
        // Waits for both the type 3 and type 5 groups, not just one of them.
        Screens.waitUntil("hot leagues and countries") { group(3).subList.isNotEmpty() && group(5).subList.isNotEmpty() }
        assertEquals(listOf("1001", "1002"), group(3).subList.map { it.id })
        assertEquals(listOf("44", "34", "0"), group(5).subList.map { it.id })

        // A user taps the country row, then its league's arrow, then the team's bookmark.
        val window = screen.window.decorView
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        val country = group(5).subList.first()
        // A lambda, run again on each lookup: flattenLeagueItems turns the nested groups into
        // adapter positions, and === finds this exact country object, so its position is still
        // found after rows above it expand.
        val countryRow = { row(list, flattenLeagueItems(screen.adapter.data).indexOfFirst { it === country }) }
        shown(window, countryRow).performClick()
        // Checks isLoadingChildren as well as subList, so the wait ends only once the load the tap
        // started has finished.
        Screens.waitUntil("the country's leagues") { country.subList.isNotEmpty() && !country.isLoadingChildren }
        val league = country.subList.single()
        // The league is row 0 of the rvList nested inside the country row; the result is null
        // until the country row is laid out, and shown keeps retrying.
        val leagueRow = { countryRow()?.let { row(it.findViewById(R.id.rvList), 0) } }
        assertEquals("Atlantic Premier League", shown(window, leagueRow).findViewById<TextView>(R.id.tvLeague).text.toString())
        shown(window, leagueRow).findViewById<View>(R.id.ivArrow).performClick()
        Screens.waitUntil("the league's teams") { league.subList.isNotEmpty() && !league.isLoadingChildren }
        val team: LeagueTeamManager = league.subList.first { it.id == "10011" }
        // Uses the team's index in league.subList as its position in rv_teams, so the nested list
        // must keep the model's order.
        val teamRow = shown(window) { leagueRow()?.let { row(it.findViewById(R.id.rv_teams), league.subList.indexOf(team)) } }
        assertEquals("Harbor City FC", teamRow.findViewById<TextView>(R.id.tvTeam).text.toString())
        teamRow.findViewById<View>(R.id.ivCollect).performClick()
        // The follow counts as done once the gateway holds a TEAM favourite for id 10011 under
        // this user.
        Screens.waitUntil("the follow") { gateway.state.favourites.contains(Owners.user(user), Favourite(Favourite.TEAM, "1", "10011")) }

        // Reloads the followed groups through the view model with empty parameters instead of
        // through the UI.
        screen.viewModel.getUserCollectLeagueList(hashMapOf())
        Screens.waitUntil("my teams") { group(22).subList.isNotEmpty() }
        assertEquals(listOf("10011"), group(22).subList.map { it.id })
        // isCollect is nullable; == true fails on null as well as on false.
        assertTrue(team.isCollect == true)
    }

    /** Row [position] of [list] as laid out now, if any. */
    private fun row(list: RecyclerView, position: Int): View? = list.findViewHolderForAdapterPosition(position)?.itemView

    /** The row [find] reaches once [screen], laid out on a tall window, shows it (a nested list gets new rows on each bind). */
    private fun shown(screen: View, find: () -> View?): View {
        var found: View? = null
        Screens.waitUntil("the row") {
            // Measures and lays out at exactly 1080x5000 on every poll, so rows far down the
            // nested lists exist; this is repeated because a nested list gets new rows on each
            // bind.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, 1080, 5000)
            // isShown is true only when the view and all of its ancestors are visible and
            // attached.
            found = find()?.takeIf { it.isShown }
            found != null
        }
        return found!!
    }

    @Test
    fun myTeamsListsTheFollowedTeamsAndATapUnfollowsOne() {
        val user = loginAs("fan@example.com")
        val follow = Favourite(Favourite.TEAM, "1", "10011")
        // Seeded before startSession, so the session's first load already sees the follow.
        gateway.state.favourites.add(Owners.user(user), follow)
        Screens.startSession()
        val manager = Screens.open(LeagueTeamManagerListActivity::class.java)
        manager.findViewById<View>(R.id.clMyTeam).performClick()
        val screen = Screens.follow(manager, MyTeamEditListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        Screens.waitUntil("my teams") { list.adapter?.itemCount == 1 }
        // An explicit layout creates the child views, so getChildAt(0) returns a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        assertEquals("Harbor City FC", row.findViewById<TextView>(R.id.tvTeam).text.toString())
        // A tap on the row itself unfollows; the check reads the gateway's favourites, not the
        // screen.
        row.performClick()
        Screens.waitUntil("the unfollow") { !gateway.state.favourites.contains(Owners.user(user), follow) }
    }

    @Test
    fun myLeaguesListsTheFollowedLeagues() {
        val user = loginAs("fan@example.com")
        gateway.state.favourites.add(Owners.user(user), Favourite(Favourite.LEAGUE, "1", "1002"))
        Screens.startSession()
        val manager = Screens.open(LeagueTeamManagerListActivity::class.java)
        manager.findViewById<View>(R.id.clMyLeague).performClick()
        val screen = Screens.follow(manager, MyLeagueEditListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        Screens.waitUntil("my leagues") { list.adapter?.itemCount == 1 }
        // A hidden noData view means the list is showing the one followed league.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.noData).visibility)
    }
}
