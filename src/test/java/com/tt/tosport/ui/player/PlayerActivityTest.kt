/*
 * Opens the football player screen with the extras playerId, teamId, season and competitionId,
 * then checks its header, its three tabs and the error path against the test gateway. openPlayer
 * sets the current sport, builds the activity through an ActivityController kept in screen, and
 * waits until the tab layout has tabs. showTab selects a tab and returns the fragment shown. Each
 * test waits for its fragment's asynchronous load before asserting.
 */
package com.tt.tosport.ui.player

import app.network.AppConfig
import android.content.Intent
import androidx.fragment.app.Fragment
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.sealed.Event
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The football player page, opened with the intent the scorer and squad lists build, against the stand-in gateway. */
class PlayerActivityTest : GatewayTest() {
    /**
     * Set only by openPlayer. The statistics test uses it to stop and restart the activity.
     */
    private lateinit var screen: ActivityController<PlayerActivity>

    private fun openPlayer(playerId: String, teamId: String): PlayerActivity {
        Screens.startSession()
        AppConfig.currentSportType = SportType.FOOTBALL // the sport picked at home
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("playerId", playerId).putExtra("teamId", teamId).putExtra("season", "1001-2025").putExtra("competitionId", "1001")
        // setup() runs the activity through create, start, resume and visible before the test
        // reads any view.
        screen = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        val activity = screen.get()
        Screens.waitUntil("the player's tabs") { activity.binding.tabLayout.tabCount > 0 }
        return activity
    }

    private inline fun <reified T : Fragment> showTab(activity: PlayerActivity, index: Int): T {
        activity.binding.tabLayout.getTabAt(index)!!.select()
        return Screens.fragment(activity)
    }

    @Test
    fun aPlayersPageShowsTheProfileHeader() {
        val activity = openPlayer("1001110", "10011")
        assertEquals("Oscar Zimmer", activity.binding.tvPlayerName.text.toString())
        assertEquals("Harbor City FC", activity.binding.tvPlayerIntro.text.toString())
        // Three tabs are shown: overview, matches and statistics, at indices 0, 1 and 2 as the
        // tests below use them.
        assertEquals(3, activity.binding.tabLayout.tabCount)
    }

    @Test
    fun theOverviewListsTheTransfers() {
        val activity = openPlayer("1001110", "10011")
        val overview = showTab<PlayerSummaryFragment>(activity, 0)
        Screens.waitUntil("the transfers") { overview.items.isNotEmpty() }
        // Every transfer loaded must name the team moved to.
        assertTrue(overview.items.all { it.toTeamName.isNotEmpty() })
    }

    @Test
    fun recentMatchesListAndOpenAMatch() {
        val activity = openPlayer("1001110", "10011")
        val matches = showTab<PlayerContestFragment>(activity, 1)
        // The matches list nests three levels deep: days, then leagues within a day, then match
        // rows within a league. Each level is laid out before its first holder is read.
        Screens.waitUntil("the matches") { matches._binding.recyclerView.adapter!!.itemCount > 0 }
        val day = Screens.laidOut(matches._binding.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val leagues = Screens.laidOut(day.findViewById(R.id.recyclerView))
        val rows = Screens.laidOut(leagues.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.recyclerView))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name, started.component!!.className)
        // The chosen row's match id reaches the match screen as the "match_id" extra.
        assertEquals("500001", started.getStringExtra("match_id"))
    }

    @Test
    fun statisticsChangeWithTheChosenSeason() {
        val activity = openPlayer("1001110", "10011")
        val statistics = showTab<PlayerStatisticsFragment>(activity, 2)
        // tvMg reads "3" for the season passed in the intent.
        Screens.waitUntil("this season's figures") { statistics.binding.tvMg.text.toString() == "3" }

        statistics.binding.competitionSeasonFilter.llSelectSeason.performClick()
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The picker's second entry is the earlier season, shown afterwards as "2024/2025".
        Screens.laidOut(picker.findViewById(R.id.rcView)).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The user leaves the screen before the figures arrive; back, the tab shows them.
        screen.pause().stop()
        // Waits until the statistics event is no longer a loading event, so the answer lands while
        // the activity is stopped.
        Screens.waitUntil("the answer") { activity.viewModel.value.playerStatistics.value != Event.LoadingEvent(true) }
        screen.start().resume()
        // The earlier season's figure "9" must appear once the activity is resumed.
        Screens.waitUntil("the earlier season's figures") { statistics.binding.tvMg.text.toString() == "9" }
        assertEquals("2024/2025", statistics.binding.competitionSeasonFilter.tvSeason.text.toString())
    }

    @Test
    fun anUnknownPlayerShowsTheServersMessage() {
        Screens.startSession()
        AppConfig.currentSportType = SportType.FOOTBALL // the sport picked at home
        // Leaves out the season and competition extras and uses a player id the gateway rejects.
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("playerId", "1").putExtra("teamId", "10011")
        Screens.open(PlayerActivity::class.java, intent)
        Screens.waitUntil("the message") { Screens.toastText() == "No such player" }
    }
}
