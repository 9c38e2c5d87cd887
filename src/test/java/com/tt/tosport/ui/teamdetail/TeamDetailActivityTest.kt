/*
 * Drives the team detail screen under Robolectric against the gateway that GatewayTest provides.
 * Most tests open the screen through openTeam, switch to one tab's fragment with showTab, and poll
 * with Screens.waitUntil until that fragment's data has arrived before asserting on its views.
 * Some tests also read the gateway's state directly, such as favourites, to check that a tap
 * reached the server. The activity controller is kept in a field so a test can move the screen
 * through stop and start while a request is in flight.
 */
package com.tt.tosport.ui.teamdetail

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tt.tosport.R
import com.tt.tosport.sealed.Event
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.server.Favourite
import standin.server.Owners

/** The football team page, opened with the intent the standings rows build (teamId, leagueId, season), against the stand-in gateway. */
class TeamDetailActivityTest : GatewayTest() {
    /**
     * Set only by openTeam, and used by the statistics test to pause, stop, start and resume the
     * screen; reading it before openTeam has run throws UninitializedPropertyAccessException.
     */
    private lateinit var screen: ActivityController<TeamDetailActivity>

    /**
     * Tests pass only the team id, so every team test shares the default league and season. The
     * method returns only after the tab layout has at least one tab, because the tests then pick
     * tabs by their titles.
     */
    private fun openTeam(teamId: String, leagueId: String = "1001", season: String = "1001-2025"): TeamDetailActivity {
        Screens.startSession()
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity::class.java)
            .putExtra("teamId", teamId).putExtra("leagueId", leagueId).putExtra("season", season)
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist when the wait below starts.
        screen = Robolectric.buildActivity(TeamDetailActivity::class.java, intent).setup()
        val activity = screen.get()
        Screens.waitUntil("the team's tabs") { activity.binding.tabLayout.tabCount > 0 }
        return activity
    }

    /**
     * The title is a string resource id. The reified type lets each test name the fragment class
     * it expects back, so the test can reach that fragment's binding and fields without a cast.
     */
    private inline fun <reified T : Fragment> showTab(activity: TeamDetailActivity, title: Int): T =
        Screens.showTab(activity, activity.binding.tabLayout, activity.binding.viewPager, title)

    @Test
    fun aTeamsPageShowsItsNameLeagueAndTabs() {
        val activity = openTeam("10011")
        assertEquals("Harbor City FC", activity.binding.tvTeamName.text.toString())
        // Both the set and the order of the six titles are fixed, so reordering, adding or
        // renaming a tab fails this test.
        assertEquals(
            listOf(R.string.tab_title_general, R.string.tab_title_match, R.string.tab_title_point, R.string.tab_title_player,
                R.string.tab_title_team, R.string.tab_title_statistics).map { activity.getString(it) },
            Screens.tabTitles(activity.binding.tabLayout),
        )
    }

    @Test
    fun theOverviewShowsTheTeamsDetails() {
        val activity = openTeam("10011")
        // The summary tab reads its values from the server's team record; the three checks cover
        // the stadium, coach and founding-year fields.
        val overview = showTab<TeamSummaryFragment>(activity, R.string.tab_title_general)
        assertEquals("Harbor Stadium", overview._binding.tvHomeStadium.text.toString())
        assertEquals("Mark Ellison", overview._binding.tvHeadCoach.text.toString())
        assertEquals("1890", overview._binding.tvCreateTime.text.toString())
    }

    @Test
    fun fixturesAndResultsListTheTeamsMatchesByDay() {
        val activity = openTeam("10011")
        val matches = showTab<TeamContestFragment>(activity, R.string.tab_title_match)
        // The fragment fills its list asynchronously after it is shown, so the test must wait
        // here; comparing the ids at once would see an empty list.
        Screens.waitUntil("the matches") { matches.matches.isNotEmpty() }
        // Flattens days, then competitions, then matches, in the order the fragment holds them.
        // The expected list therefore checks which five matches appear and also that they are
        // ordered across days.
        val ids = matches.matches.flatMap { day -> day.competitionInfos.flatMap { it.matchInfos } }.map { it.matchId }
        assertEquals(listOf("500001", "500006", "500007", "500014", "500022"), ids)
    }

    @Test
    fun pullingTheMatchesToRefreshReloadsThemAndStopsTheSpinner() {
        val activity = openTeam("10011")
        val matches = showTab<TeamContestFragment>(activity, R.string.tab_title_match)
        Screens.waitUntil("the matches") { matches.matches.isNotEmpty() }
        // A user's pull: the layout shows its spinner and calls its listener.
        matches._binding.refreshLayout.isRefreshing = true
        // SwipeRefreshLayout has no public getter for its listener, so the private field is read
        // by reflection and its onRefresh is called directly.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(matches._binding.refreshLayout, "mListener").onRefresh()
        // Both conditions are needed: the list alone may still hold the old matches, while
        // LoadingEvent(false) in the view model marks that the reload has finished.
        Screens.waitUntil("the reloaded matches") {
            matches.matches.isNotEmpty() && matches.viewModel.matchList.value == Event.LoadingEvent(false)
        }
        // Runs the main-looper tasks still queued after the load, such as the one that hides the
        // spinner, before isRefreshing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(matches._binding.refreshLayout.isRefreshing)
    }

    @Test
    fun standingsShowTheTableWithTheTeamMarked() {
        val activity = openTeam("10011")
        val standings = showTab<TeamPointsFragment>(activity, R.string.tab_title_point)
        // First opened (no table type picked yet), the cup view: the league's table is its one group.
        Screens.waitUntil("the table") { (standings.pointsAdapter.groups.firstOrNull()?.pointList?.size ?: 0) == 6 }
        // The toggle's first tap shows the league view, with the team's row under the table.
        standings._binding.btnChangeData.performClick()
        // The team's own row is part of the activity's layout, not the fragment's, so the wait and
        // the checks read activity.binding.
        Screens.waitUntil("the team's row") { activity.binding.conBottomPoint.visibility == View.VISIBLE }
        assertEquals("Harbor City FC", activity.binding.tvPointTeamName.text.toString())
        assertEquals("3", activity.binding.tvPoints.text.toString())
    }

    @Test
    fun theSquadAndTheLineUpListThePlayers() {
        val activity = openTeam("10011")
        val squad = showTab<TeamPlayerFragment>(activity, R.string.tab_title_player)
        // The adapter is attached before its data arrives, so the wait checks the item count; the
        // !! fails the test if no adapter is attached at all.
        Screens.waitUntil("the squad") { squad._binding.recyclerView.adapter!!.itemCount > 0 }
        assertEquals(11, squad._binding.recyclerView.adapter!!.itemCount)

        val lineUp = showTab<TeamLineUpFragment>(activity, R.string.tab_title_team)
        Screens.waitUntil("the line-up") { lineUp.lineUpList.isNotEmpty() }
        // all {} is true on an empty list, which is why the wait above requires a non-empty
        // line-up first.
        assertTrue(lineUp.lineUpList.all { it.teamId == "10011" })
    }

    @Test
    fun statisticsShowTheTeamsSeasonFigures() {
        val activity = openTeam("10011")
        val statistics = showTab<TeamStatisticsFragment>(activity, R.string.tab_title_statistics)
        Screens.waitUntil("the figures") { statistics.binding.tvAttack.text.toString() != "-" } // the layout's placeholder
        assertEquals("17", statistics.binding.tvAttack.text.toString())
        // The season filter starts on the current season.
        assertEquals("2025/2026", statistics.binding.competitionSeasonFilter.tvSeason.text.toString())

        // The earlier season is picked and the user leaves the screen before its figures arrive: back, the tab shows them.
        statistics.binding.competitionSeasonFilter.llSelectSeason.performClick()
        // Opens the season dialog and taps adapter position 1, the second season in its list. The
        // view holder exists only after the list has been laid out.
        Screens.laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rcView)).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The screen is stopped right after the pick, so the statistics answer arrives while no
        // observer is active.
        screen.pause().stop()
        // Waits for the view model to hold something other than the loading state, meaning the
        // answer has been stored while the screen was stopped.
        Screens.waitUntil("the answer") { activity.viewModel.teamStatistics.value != Event.LoadingEvent(true) }
        // On restart the fragment must show the value the view model stored while stopped; the
        // wait below checks for the figures' container, and the asserts that follow check the
        // second season's values.
        screen.start().resume()
        Screens.waitUntil("the earlier season's figures") { statistics.binding.containerJinGong.visibility == View.VISIBLE }
        assertEquals("0", statistics.binding.tvAttack.text.toString())
        assertEquals("2024/2025", statistics.binding.competitionSeasonFilter.tvSeason.text.toString())
    }

    @Test
    fun followingTheTeamReachesTheServerAndShowsAsFollowed() {
        // The returned user is the key under which the gateway stores the favourites checked
        // below.
        val user = loginAs("fan@example.com")
        val activity = openTeam("10011")
        activity.binding.imgCollect.performClick()
        Screens.waitUntil("the follow") {
            // Checks the server side first: the follow is recorded under this user's owner key, as
            // a team favourite for this team id.
            gateway.state.favourites.list(Owners.user(user)).contains(Favourite(Favourite.TEAM, "1", "10011"))
        }
        // Then the screen's own result must also turn to followed, so the UI is shown to reflect
        // the server's answer.
        Screens.waitUntil("the followed state") { activity.teamDetailResult?.bookmark == true }
    }

    @Test
    fun anUnknownTeamShowsTheServersMessage() {
        Screens.startSession()
        // Only a team id is given, and it is not one the gateway knows. Screens.open is used
        // instead of openTeam, which would wait for tabs that never appear.
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity::class.java).putExtra("teamId", "1")
        Screens.open(TeamDetailActivity::class.java, intent)
        // The toast must carry the server's error text unchanged.
        Screens.waitUntil("the message") { Screens.toastText() == "No such team" }
    }
}
