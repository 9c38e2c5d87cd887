/*
 * Robolectric tests that open the basketball league, game, team and player screens against the
 * gateway that GatewayTest resets, and check what they show. The checks cover tab titles, a live
 * score, team and player rankings by filter, season lines sorted by a legend key, the server's
 * error toast, a season picked in a team table, and a knockout dialog restored after recreation.
 * Before each test, the sport type is set to basketball and a session is started. Data arrives
 * asynchronously, so each step polls with Screens.waitUntil before it asserts.
 */
package com.tt.tosport.ui.basketball

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import app.network.AppConfig
import app.playerlist.PlayerDataAdapter
import app.teamdetail.adapters.PlayerDataAdapter as TeamPlayerDataAdapter
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment
import com.tt.tosport.ui.basketball.selvanor.BBKnockoutDialogFragment
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import com.tt.tosport.ui.basketball.selvanor.LeaguePlayerFragment
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.basketball.selvanor.LeagueTeamFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamLineUpFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamPointsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import com.tt.tosport.ui.teamdetail.TeamContestFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Jobs I3-I5: the basketball league, team and player pages show the server's data. */
class BasketballPagesTest : GatewayTest() {
    /**
     * A getter, so each use reads the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun basketball() {
        // The sport type is global, so it is set before the session starts and before any screen
        // opens.
        AppConfig.sportType = SportType.BASKETBALL
        Screens.startSession()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun aLeaguePageShowsTheLeagueAndItsSeason() {
        // The league name extra is empty, so the name checked next can only come from the loaded
        // league data.
        val intent = Intent(app, BBSelvaNorActivity::class.java).putExtra("leagueName", "").putExtra("leagueId", "2001")
        val screen = Screens.open(BBSelvaNorActivity::class.java, intent)
        Screens.waitUntil("the league") { screen.binding.tvLeagueName.text.toString() == "National Basketball Circuit" }
        Screens.waitUntil("the season") { screen.binding.txtToolBarTitle.text.isNotEmpty() }
        // A local function, so each poll finds the fragment afresh; the pager creates the fragment
        // later, and until then the count falls back to 0.
        fun table() = screen.supportFragmentManager.fragments.filterIsInstance<LeaguePointsFragment>().firstOrNull()
        Screens.waitUntil("the table") { (table()?.pointsAdapter?.itemCount ?: 0) > 0 }
        // The five tabs, in order, as titles resolved from their string ids.
        assertEquals(listOf(R.string.league_tab_overview, R.string.league_tab_standings, R.string.league_tab_matches, R.string.tab_title_player,
            R.string.s_score_shooter_team).map { screen.getString(it) }, Screens.tabTitles(screen.binding.tabLayout))

        // The live game of the round, with its score.
        val matches = Screens.showTab<ScoreScheduleFragment>(screen, screen.binding.tabLayout, screen.binding.viewPager, R.string.league_tab_matches)
        // Waits for the team's name before reading the row, so the scores are checked on a bound
        // row.
        Screens.waitUntil("the live game") { "Summit Bears" in Screens.texts(matches.requireView()) }
        val row = Screens.texts(matches.requireView(), shownOnly = true)
        // Both scores are shown and the delayed label is not, so the live game is shown as under
        // way.
        assertTrue(row.toString(), row.containsAll(listOf("51", "47")) && screen.getString(R.string.s_match_status_start_delayed) !in row)

        // The players' tab next to it has loaded meanwhile; shown later, it lists them, per game.
        Screens.waitUntil("the players") {
            // Waits until the fragment has a view and the view model's player value is no longer
            // the loading event, so the tab shown later already holds its data.
            screen.supportFragmentManager.fragments.any { it is LeaguePlayerFragment && it.view != null } && screen.viewModel.leaguePlayer.value != Event.LoadingEvent(true)
        }
        val players = Screens.showTab<LeaguePlayerFragment>(screen, screen.binding.tabLayout, screen.binding.viewPager, R.string.tab_title_player)
        Screens.waitUntil("the players' figures") { Screens.texts(players.requireView()).containsAll(listOf("Felix Zimmer", "31.0")) }
        val teams = Screens.showTab<LeagueTeamFragment>(screen, screen.binding.tabLayout, screen.binding.viewPager, R.string.s_score_shooter_team)
        Screens.waitUntil("the teams' figures") { Screens.texts(teams.requireView()).containsAll(listOf("Metro Hawks", "104.0")) }
        // Their filters are the basketball figures: rebounds ranks the teams, and the players, by theirs.
        val rebounds = teams.requireView().findViewById<RadioButton>(R.id.rbShot)
        assertEquals(screen.getString(R.string.stats_avg_rebounds), rebounds.text.toString())
        rebounds.performClick()
        // The header label follows the chosen filter.
        assertEquals(rebounds.text.toString(), text(teams.requireView(), R.id.tvDataType))
        // The full team order after the rebounds filter is applied.
        assertEquals(listOf("Metro Hawks", "Bay Comets", "Lakeside Kings", "Summit Bears"), teams.leagueTeamAdapter.items.map { it.name })
        // The rbAst filter reorders the players as well; only the leader is checked.
        players.requireView().findViewById<RadioButton>(R.id.rbAst).performClick()
        assertEquals("David Quinn", players.leaguePlayerAdapter.items.first().name)
        // Field goal % ranks the teams by it (56.3, 54.3, 52.9, 30.2), not by their free throw %.
        teams.requireView().findViewById<RadioButton>(R.id.rbDribblesWon).performClick()
        assertEquals(listOf("Summit Bears", "Metro Hawks", "Bay Comets", "Lakeside Kings"), teams.leagueTeamAdapter.items.map { it.name })
    }

    @Test
    fun theLiveGamesCrestOpensTheTeamPageWhoseTabsListTheData() {
        // Opens the game page directly by its match id.
        val game = Screens.open(BallMatchDetailActivity::class.java, Intent(app, BallMatchDetailActivity::class.java).putExtra("match_id", "500017"))
        Screens.waitUntil("the game") { game.binding.txtZdScore.text.toString() == "51" }
        // Tapping the crest image starts the team page; Screens.follow returns the activity that
        // was started.
        game.binding.imgZd.performClick()
        val screen = Screens.follow(game, BBTeamDetailActivity::class.java)
        Screens.waitUntil("the team") { text(screen.window.decorView, R.id.tvTeamName) == "Summit Bears" }
        Screens.waitUntil("the team's tabs") { screen.binding.tabLayout.tabCount > 0 }
        assertEquals(listOf(R.string.tab_title_general, R.string.tab_title_match, R.string.tab_title_point, R.string.tab_title_team,
            R.string.tab_title_statistics).map { screen.getString(it) }, Screens.tabTitles(screen.binding.tabLayout))
        val tabs = screen.binding.tabLayout
        val pager = screen.binding.viewPager

        val games = Screens.showTab<TeamContestFragment>(screen, tabs, pager, R.string.tab_title_match)
        // The team's game ids, flattened over days and competitions, must be exactly these two, in
        // this order.
        Screens.waitUntil("the team's games") { games.matches.flatMap { day -> day.competitionInfos.flatMap { it.matchInfos } }.map { it.matchId } == listOf("500017", "500018") }
        val table = Screens.showTab<BBTeamPointsFragment>(screen, tabs, pager, R.string.tab_title_point)
        // The expected names are read from the gateway's teams for competition 2001, so the check
        // follows the data and not a fixed list.
        val teams = gateway.data.where("teams", "competitionId", "2001").map { it.get("teamName").asString }
        Screens.waitUntil("the league's table") { Screens.texts(table.requireView()).containsAll(teams) }
        // The players' lines per game of the season's box scores (one game so far: Victor Torres did not play).
        val statistics = Screens.showTab<BBTeamStatisticsFragment>(screen, tabs, pager, R.string.tab_title_statistics)
        // Player name and points pairs read straight from the adapter's data, in the order shown.
        fun lines() = (statistics._binding.recyclerView.adapter as TeamPlayerDataAdapter).dataList.map { it.playerName to it.points }
        Screens.waitUntil("the players' lines") { lines().isNotEmpty() }
        // The lines are ordered by points per game, highest first.
        assertEquals(listOf("Nils Silva" to "15.0", "Victor Evans" to "13.0", "Victor Dias" to "10.0", "Wes Evans" to "8.0"), lines())
        // Data in the adapter does not prove it is drawn, so this waits until the leader's name
        // and points are visible.
        Screens.waitUntil("the figures shown") { Screens.texts(statistics.requireView(), shownOnly = true).containsAll(listOf("Nils Silva", "15.0")) }

        // The line-up lists the squad; a player's row opens his page.
        val lineUp = Screens.showTab<BBTeamLineUpFragment>(screen, tabs, pager, R.string.tab_title_team)
        // The squad, in the order of the gateway's data for team 20013; the line-up must match it
        // exactly.
        val squad = gateway.data.where("players", "teamId", "20013").map { it.get("playerName").asString }
        Screens.waitUntil("the squad") { lineUp.items.map { it.playerName } == squad }
        // Taps adapter position 1, the second player, so the opened page must show squad[1].
        Screens.row(lineUp.binding.recyclerView, 1).performClick()
        val player = Screens.follow(screen, BBPlayerActivity::class.java)
        Screens.waitUntil("the player") { text(player.window.decorView, R.id.tvPlayerName) == squad[1] }
    }

    @Test
    fun aPlayerPageShowsThePlayerAndAnUnknownOneTheServersMessage() {
        val intent = Intent(app, BBPlayerActivity::class.java)
            .putExtra("teamId", "20011").putExtra("playerId", "2001101").putExtra("season", "2001-2025")
        val screen = Screens.open(BBPlayerActivity::class.java, intent)
        Screens.waitUntil("the player") { text(screen.window.decorView, R.id.tvPlayerName) == "Felix Zimmer" }
        assertEquals("Metro Hawks", text(screen.window.decorView, R.id.tvPlayerIntro))
        // The statistics: a line per season, its figures per game under the legend's keys; a key sorts the seasons by it.
        screen.binding().tabLayout.getTabAt(1)!!.select()
        val statistics = Screens.fragment<BBPlayerStatisticsFragment>(screen)
        Screens.waitUntil("the seasons") { statistics._binding.recyclerView.adapter!!.itemCount > 0 }
        fun seasons() = (statistics._binding.recyclerView.adapter as PlayerDataAdapter).mData.map { it.seasonYear }
        // By default, the newer season comes first.
        assertEquals(listOf("2025/2026", "2024/2025"), seasons())
        // The first line's MIN, PTS and REB: this season's one game, 34 minutes, 31 points, 4 rebounds.
        fun figures() = Screens.texts(statistics._binding.legendContainer).take(3)
        Screens.waitUntil("the figures") { figures().isNotEmpty() }
        assertEquals(listOf("MIN", "PTS", "REB"), Screens.texts(statistics._binding.llLegend).take(3))
        assertEquals(listOf("34.0", "31.0", "4.0"), figures())
        // Last season (one line of 32 minutes, 24 points, 5 rebounds) leads in rebounds, this one in points.
        fun tap(key: String) = (statistics._binding.llLegend.getChildAt(0) as ViewGroup).children.first { text(it, R.id.tvKey) == key }.performClick()
        tap("REB")
        // Sorting by rebounds moves last season's line to the top.
        Screens.waitUntil("the seasons by rebounds") { figures() == listOf("32.0", "24.0", "5.0") }
        assertEquals(listOf("2024/2025", "2025/2026"), seasons())
        tap("PTS")
        Screens.waitUntil("the seasons by points") { figures() == listOf("34.0", "31.0", "4.0") }
        assertEquals(listOf("2025/2026", "2024/2025"), seasons())

        // A copy of the intent keeps the team and season extras and changes only the player id, to
        // one the server does not know.
        val unknown = Screens.open(BBPlayerActivity::class.java, Intent(intent).putExtra("playerId", "404"))
        Screens.waitUntil("the server's message") { Screens.toastText() == "No such player" }
        // After the error, no pager adapter is set, so no tabs are shown.
        assertEquals(null, unknown.binding().viewPager.adapter)
    }

    @Test
    fun aTeamTappedInTheTableOfAPickedSeasonOpensOnThatSeason() {
        val intent = Intent(app, BBTeamDetailActivity::class.java).putExtra("teamId", "20013").putExtra("leagueId", "2001").putExtra("season", "2001-2025")
        val screen = Screens.open(BBTeamDetailActivity::class.java, intent)
        Screens.waitUntil("the team's tabs") { screen.binding.tabLayout.tabCount > 0 }
        val table = Screens.showTab<BBTeamPointsFragment>(screen, screen.binding.tabLayout, screen.binding.viewPager, R.string.tab_title_point)
        // The played counts of every team row, flattened over all groups of the table.
        fun played() = table.pointsAdapter!!.currentList.flatMap { group -> group.details.map { it.played } }
        fun pick(row: Int, what: String, shown: (List<Int>) -> Boolean) {
            table._binding.llSelectSeason.performClick()
            // laidOut forces a layout, so the season list's view holder exists before it is
            // tapped.
            Screens.laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rcView)).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            Screens.waitUntil(what) { played().isNotEmpty() && shown(played()) }
        }
        Screens.waitUntil("this season's table") { played().any { it > 0 } }
        // Last season (no games: every team 0 played), then this one again: the table's row is then
        // bound on a row the list used before.
        pick(1, "last season's table") { it.all { n -> n == 0 } }
        pick(0, "this season's table again") { it.any { n -> n > 0 } }
        // Row 0 of the outer list is a group, and its inner list's row 0 is a team row.
        val group = Screens.laidOut(table._binding.rcPoints).findViewHolderForAdapterPosition(0)!!.itemView
        Screens.laidOut(group.findViewById(R.id.rcPoints)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The team page opened from the table carries the picked season, which is again this
        // season.
        assertEquals("2001-2025", Screens.follow(screen, BBTeamDetailActivity::class.java).intent.getStringExtra("season"))
    }

    @Test
    fun aKnockoutTiesMatchListComesBackAfterRecreation() {
        val intent = Intent(app, BBSelvaNorActivity::class.java).putExtra("leagueName", "").putExtra("leagueId", "2001")
        val controller = Robolectric.buildActivity(BBSelvaNorActivity::class.java, intent).setup()
        Screens.waitUntil("the league") { controller.get().binding.tvLeagueName.text.toString() == "National Basketball Circuit" }
        // No basketball cup is in the stand-in's data, so no bracket opens the dialog: it is shown on
        // the league page with a tie's two games, as the bracket's season link carries them.
        val games = gateway.data.where("matches", "ballType", "2").take(2).map { Gson().fromJson(it, LeagueKnockoutResponse.BBMatchBean::class.java) }
        // The tag is how the test finds the dialog again after recreation.
        BBKnockoutDialogFragment.newInstance(games).show(controller.get().supportFragmentManager, "KnockoutDialogFragment")
        Screens.waitUntil("the tie's games") { (controller.get().supportFragmentManager.findFragmentByTag("KnockoutDialogFragment") as BBKnockoutDialogFragment).view != null }

        controller.recreate()
        // Set inside the wait's lambda, so the instance found there can be used once the wait
        // ends.
        var dialog: BBKnockoutDialogFragment? = null
        Screens.waitUntil("the restored list") {
            dialog = controller.get().supportFragmentManager.findFragmentByTag("KnockoutDialogFragment") as? BBKnockoutDialogFragment
            dialog?.view != null
        }
        val shown = Screens.texts(Screens.laidOut(dialog!!.binding.rcView))
        // Both team names of each game appear in the restored list, so the games came back through
        // the dialog's saved state.
        assertTrue(shown.toString(), shown.containsAll(games.flatMap { listOf(it.homeName, it.awayName) }))
    }
}
