/*
 * These tests open the football league page through SelvaNorActivity.launch from a bare activity,
 * as the app's own navigation does. Each tab's content is checked against the fixed data the test
 * gateway serves for league 1001 and cup 1003. openLeague starts a session, sets the sport,
 * launches the page and returns once its tabs exist. showTab then selects a tab by its title
 * resource and returns its fragment with the expected type. Tests wait on adapter or list contents
 * before asserting, tap rows that Screens.laidOut has laid out, and read the intent the page
 * started. Other tests cover recreation with a dialog open, following a league and an unknown
 * league id.
 */
package com.tt.tosport.ui.selvanor

import app.network.AppConfig
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.player.PlayerActivity
import com.tt.tosport.ui.selvanor.knockout.KnockoutDialogFragment
import com.tt.tosport.ui.selvanor.knockout.KnockoutFragment
import com.tt.tosport.ui.selvanor.knockout.KnockoutRoundFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.Favourite

/** The football league page, opened as the app opens it (SelvaNorActivity.launch), against the stand-in gateway. */
class SelvaNorActivityTest : GatewayTest() {

    /**
     * Starts the session, sets the sport, launches the page from a throwaway activity and waits
     * for its tabs, in that order.
     */
    private fun openLeague(id: String, name: String): SelvaNorActivity {
        Screens.startSession()
        // AppConfig is global, so the sport is set before the launch reads it.
        AppConfig.currentSportType = SportType.FOOTBALL // the sport picked at home
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SelvaNorActivity.launch(from, name, id)
        val activity = Screens.follow(from, SelvaNorActivity::class.java)
        // Tabs are built only after the league data arrives, so callers get an activity whose tabs
        // can be selected.
        Screens.waitUntil("the league's tabs") { activity.binding.tabLayout.tabCount > 0 }
        return activity
    }

    /**
     * The reified T lets callers name the fragment type they expect; title is the tab's string
     * resource.
     */
    private inline fun <reified T : Fragment> showTab(activity: SelvaNorActivity, title: Int): T =
        Screens.showTab(activity, activity.binding.tabLayout, activity.binding.viewPager, title)

    @Test
    fun aLeaguePageShowsItsNameSeasonAndTabsAndAnotherSeasonReloadsIt() {
        val activity = openLeague("1001", "Atlantic Premier League")
        assertEquals("Atlantic Premier League", activity.binding.tvLeagueName.text.toString())
        // The page opens on the 2025/2026 season.
        assertEquals("2025/2026", activity.binding.tvLeftSeason.text.toString())
        // Compares the localized titles in order: overview, standings, matches, then top scorers.
        assertEquals(
            listOf(R.string.league_tab_overview, R.string.league_tab_standings, R.string.league_tab_matches, R.string.league_tab_shooter)
                .map { activity.getString(it) },
            Screens.tabTitles(activity.binding.tabLayout),
        )

        activity.binding.tvLeftSeason.performClick()
        // The season picker is a Dialog, so it is taken from ShadowDialog's latest one.
        val picker = ShadowDialog.getLatestDialog()
        val rows = Screens.laidOut(picker.findViewById(R.id.rcView))
        // Row 1 is the earlier season; the wait checks the new seasonId "1001-2024" and that the
        // tabs were rebuilt.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Screens.waitUntil("the earlier season") { activity.currentSeason?.seasonId == "1001-2024" && activity.binding.tabLayout.tabCount > 0 }
        assertEquals("2024/2025", activity.binding.tvLeftSeason.text.toString())
        val standings = showTab<PointsFragment>(activity, R.string.league_tab_standings)
        // The earlier season's standings show the noData view.
        Screens.waitUntil("the earlier season's table") { standings.view != null && standings._binding.noData.visibility == android.view.View.VISIBLE }
    }

    @Test
    fun theOverviewShowsTheSeasonsFigures() {
        val activity = openLeague("1001", "Atlantic Premier League")
        val overview = showTab<SelvaNorMainFragment>(activity, R.string.league_tab_overview)
        assertEquals("Zane Costa", overview.binding.tvMostPlayer.text.toString())
        // The home share is formatted through league_detail_home with "33%".
        assertEquals(activity.getString(R.string.league_detail_home, "33%"), overview.binding.tvPlayerHome.text.toString())
        // The average is shown as a plain Double string, with no rounding.
        assertEquals("2.3333333333333335", overview.binding.tvAvgGoals.text.toString())
    }

    @Test
    fun standingsShowTheTableAndACupsGroups() {
        val league = openLeague("1001", "Atlantic Premier League")
        val standings = showTab<PointsFragment>(league, R.string.league_tab_standings)
        Screens.waitUntil("the table") { standings.pointsAdapter.groups.isNotEmpty() }
        // single() also asserts that the league's table is one group.
        val rows = standings.pointsAdapter.groups.single().pointList
        assertEquals(6, rows.size)
        assertEquals("Southfield Albion", rows.first().teamName)
        assertEquals(3, rows.first().points)

        // A second page in the same test: the cup's standings are split into its group-stage
        // groups.
        val cup = openLeague("1003", "Continental Cup")
        val groups = showTab<PointsFragment>(cup, R.string.league_tab_standings)
        Screens.waitUntil("the cup's groups") { groups.pointsAdapter.groups.isNotEmpty() }
        assertEquals(listOf("Group stage-A", "Group stage-B"), groups.pointsAdapter.groups.map { it.groupName })
    }

    @Test
    fun fixturesListByRoundAndOpenAMatch() {
        val activity = openLeague("1001", "Atlantic Premier League")
        val fixtures = showTab<ScoreScheduleFragment>(activity, R.string.league_tab_matches)
        Screens.waitUntil("the round's matches") { fixtures.matchGroups.isNotEmpty() }
        // The fixtures open on round 2, with its matches in this order.
        assertEquals(activity.getString(R.string.league_week_round, "2"), fixtures.binding.tvRound.text.toString())
        assertEquals(listOf("500005", "500004", "500006"), fixtures.matchGroups.flatMap { it.matchInfos }.map { it.matchId })

        // Picking a round takes two steps, here and again for the cup: set currentStep to 3, then
        // call onSelected with the round's index and title. Index 2 pairs with round 3 and index 1
        // with round 2.
        fixtures.currentStep = 3
        fixtures.onSelected(2, activity.getString(R.string.league_week_round, "3"))
        Screens.waitUntil("round 3") { fixtures.matchGroups.flatMap { it.matchInfos }.any { it.matchId == "500007" } }

        val days = Screens.laidOut(fixtures.binding.recyclerViewMatch)
        // Each day row holds a nested RecyclerView, so both the outer and inner lists are laid out
        // before their rows can be clicked.
        val firstDay = days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        Screens.laidOut(firstDay).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity takes the recorded intent, and its "match_id" extra names the tapped
        // match.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name, started.component!!.className)
        assertEquals("500007", started.getStringExtra("match_id"))
    }

    @Test
    fun topScorersListAndOpenAPlayer() {
        val activity = openLeague("1001", "Atlantic Premier League")
        val scorers = showTab<ShooterFragment>(activity, R.string.league_tab_shooter)
        Screens.waitUntil("the scorers") { scorers.shooterAdapter.items.isNotEmpty() }
        assertEquals("Victor Meyer", scorers.shooterAdapter.items.first().playerName)
        assertEquals(7, scorers.shooterAdapter.items.first().goals)

        Screens.laidOut(scorers.binding.rcShooter).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        // The player page gets both the player id and the league id as extras.
        assertEquals("1001310", started.getStringExtra("playerId"))
        assertEquals("1001", started.getStringExtra("competitionId"))
    }

    @Test
    fun theKnockoutBracketShowsItsRoundsAndATiesMatches() {
        val activity = openLeague("1003", "Continental Cup")
        val bracket = showTab<KnockoutFragment>(activity, R.string.league_tab_knockout)
        // adapter stays null until the rounds arrive, hence the null-safe check.
        Screens.waitUntil("the rounds") { bracket.adapter?.rounds?.isNotEmpty() == true }
        assertEquals(listOf("Semi-finals", "Final"), bracket.adapter!!.rounds.map { it.nameEN })
        assertEquals("Knockout stage", bracket._binding.txtMatchRound.text.toString())

        var round: KnockoutRoundFragment? = null
        // The ViewPager creates round pages lazily, so this polls for the first one whose view
        // exists.
        Screens.waitUntil("the first round's page") {
            round = bracket.childFragmentManager.fragments.filterIsInstance<KnockoutRoundFragment>().firstOrNull { it.view != null }
            round != null
        }
        // The two semi-finals that meet in the final show as one pair.
        assertEquals(listOf("500014" to "500015"), round!!.matchAdapter.items.map { it.matchId to it.cupAwayMatch?.matchId })

        // The final, the cup's round 2 in its fixtures, opens its own match page.
        val fixtures = showTab<ScoreScheduleFragment>(activity, R.string.league_tab_matches)
        Screens.waitUntil("the first round") { fixtures.matchGroups.isNotEmpty() }
        fixtures.currentStep = 3
        fixtures.onSelected(1, activity.getString(R.string.league_week_round, "2"))
        // Round 2 of the cup holds only the final, match 500022.
        Screens.waitUntil("the final") { fixtures.matchGroups.flatMap { it.matchInfos }.map { it.matchId } == listOf("500022") }
        val day = Screens.laidOut(fixtures.binding.recyclerViewMatch).findViewHolderForAdapterPosition(0)!!.itemView
        Screens.laidOut(day.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Screens.follow builds the MatchDetailActivity that the tap started, so its loaded views
        // can be read.
        val match = Screens.follow(activity, MatchDetailActivity::class.java)
        // The match loads asynchronously, so the test waits for the league name before comparing.
        Screens.waitUntil("the match") { match.binding.tvLeagueName.text.isNotEmpty() }
        assertEquals("Continental Cup", match.binding.tvLeagueName.text.toString())
        assertEquals("Harbor City FC", match.binding.txtZdName.text.toString())
        assertEquals("Atlético Costa", match.binding.txtKdName.text.toString())
    }

    @Test
    fun aTiesMatchListComesBackAfterRecreation() {
        // Repeats openLeague's steps but builds a controller from the started intent, so the page
        // can be recreated.
        Screens.startSession()
        AppConfig.currentSportType = SportType.FOOTBALL
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SelvaNorActivity.launch(from, "Continental Cup", "1003")
        val controller = Robolectric.buildActivity(SelvaNorActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        Screens.waitUntil("the league's tabs") { controller.get().binding.tabLayout.tabCount > 0 }
        val bracket = showTab<KnockoutFragment>(controller.get(), R.string.league_tab_knockout)
        var round: KnockoutRoundFragment? = null
        Screens.waitUntil("the first round's page") {
            round = bracket.childFragmentManager.fragments.filterIsInstance<KnockoutRoundFragment>().firstOrNull { it.view != null }
            // Also waits for the round's matches, which the dialog below is built from.
            round != null && round!!.matchAdapter.items.isNotEmpty()
        }
        // The stand-in sends no tie of several matches, so the dialog is shown as the bracket's tap shows one, with the round's matches.
        val matches = round!!.matchAdapter.items.toList()
        KnockoutDialogFragment.newInstance(matches).show(controller.get().supportFragmentManager, "KnockoutDialogFragment")
        Screens.waitUntil("the tie's matches") { controller.get().supportFragmentManager.findFragmentByTag("KnockoutDialogFragment")?.view != null }

        // After recreation, the dialog is looked up again by its tag on the new activity.
        controller.recreate()
        var dialog: KnockoutDialogFragment? = null
        Screens.waitUntil("the restored list") {
            dialog = controller.get().supportFragmentManager.findFragmentByTag("KnockoutDialogFragment") as? KnockoutDialogFragment
            dialog?.view != null
        }
        val shown = Screens.texts(Screens.laidOut(dialog!!._binding.rcView))
        // The shown texts are the failure message; every home and away name must appear among
        // them.
        assertTrue(shown.toString(), shown.containsAll(matches.flatMap { listOf(it.homeName, it.awayName) }))
    }

    @Test
    fun followingTheLeagueReachesTheServer() {
        // The user is logged in first; openLeague then starts the session.
        val user = loginAs("fan@example.com")
        val activity = openLeague("1001", "Atlantic Premier League")
        activity.binding.imgCollect.performClick()
        Screens.waitUntil("the follow") {
            gateway.state.favourites.list(standin.server.Owners.user(user)).contains(Favourite(Favourite.LEAGUE, "1", "1001"))
        }
        // The page's own result must then mark the league as bookmarked.
        Screens.waitUntil("the followed icon") { activity.result?.leagueIntro?.bookmark == true }
    }

    @Test
    fun anUnknownLeagueShowsNoTabs() {
        Screens.startSession()
        AppConfig.currentSportType = SportType.FOOTBALL // the sport picked at home
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SelvaNorActivity.launch(from, "Nowhere League", "9999")
        val activity = Screens.follow(from, SelvaNorActivity::class.java)
        // The hidden progress dialog marks the end of the failed request, after which no tabs have
        // been built.
        Screens.waitUntil("the failed request") { !activity.progressDialog.isShowing }
        assertEquals(0, activity.binding.tabLayout.tabCount)
    }
}
