/*
 * Opens football matches through MatchScreens and checks the header, the live event stream,
 * bookmarking, head-to-head results, line-ups, news, sharing and the links to league and team
 * pages, plus the layout of PipWebActivity. Most tests use match 500004; the line-up test uses
 * 500001, and the picture-in-picture test opens its activity with no match. Tab content loads
 * asynchronously, so tests poll with Screens.waitUntil before asserting, and navigation is checked
 * on the intents Robolectric records instead of on started screens.
 */
package com.tt.tosport.ui.matchdetail

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.JsonObject
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.ui.teamdetail.TeamDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.server.Owners
import standin.server.areas.MatchDetailArea
import java.time.Duration

/** The football match detail screen, opened as the app opens it, against the stand-in gateway. */
class MatchDetailTest : GatewayTest() {

    @Test
    fun openingAMatchShowsItsTeamsScoreStatusAndTabs() {
        val activity = MatchScreens.openInSession(gateway, "500004")

        assertEquals("Riverside United", activity.binding.txtZdName.text.toString())
        assertEquals("Northgate Rovers", activity.binding.txtKdName.text.toString())
        // The gateway's score for this match is 1 to 0.
        assertEquals("1", activity.binding.txtZdScore.text.toString())
        assertEquals("0", activity.binding.txtKdScore.text.toString())
        assertEquals("Atlantic Premier League", activity.binding.tvLeagueName.text.toString())
        // Only checks that a status is shown, not which.
        assertTrue(activity.binding.txtStatus.text.isNotEmpty())
        val titles = Screens.tabTitles(activity.binding.tabLayout)
        assertEquals(activity.getString(R.string.tab_title_match_status), titles.first())
        assertTrue(titles.contains(activity.getString(R.string.tab_title_group_chat)))
        assertTrue(titles.contains(activity.getString(R.string.tab_title_scoreboard)))
    }

    @Test
    fun anEventPushedOverTheStreamAppearsInTheLiveListAndUpdatesTheScore() {
        val activity = MatchScreens.openInSession(gateway, "500004")
        val status = MatchScreens.showTab<MatchStatusFragment>(activity, R.string.tab_title_match_status)
        // Either state is enough: the event list may start empty, so the view existing also ends
        // the wait.
        Screens.waitUntil("the events") { status.eventItems.isNotEmpty() || status.view != null }

        // Pushed after the screen is up, so only the event stream can bring it to the app.
        gateway.area<MatchDetailArea>().pushEvent("500004", JsonObject().apply {
            addProperty("type", 1)
            addProperty("position", 2)
            addProperty("time", 71)
            addProperty("playerName", "Late Equaliser")
        })
        // The stream is long-polled: the app reconnects 5 s after each answer.
        Screens.waitUntil("the pushed goal") {
            // Each poll moves the main looper's clock on by 1 s, so a reconnect 5 s after an
            // answer is reached after about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The pushed event must lift the away score from 0 to 1 and appear in the live list.
            activity.binding.txtKdScore.text.toString() == "1" && status.eventItems.any { it.playerName == "Late Equaliser" }
        }
        assertEquals("1", activity.binding.txtZdScore.text.toString())
    }

    @Test
    fun bookmarkingTheMatchFromItsHeaderReachesTheServer() {
        val user = loginAs("fan@example.com")
        val activity = MatchScreens.openInSession(gateway, "500004")
        // Waits until the match data is shown, so the bookmark tap acts on a loaded screen.
        Screens.waitUntil("the match") { activity.binding.txtZdScore.text.toString() == "1" }
        activity.binding.containerMatchCollect.performClick()
        Screens.waitUntil("the bookmark on the server") {
            // The bookmark must be in the gateway's favourites for this user, keyed by match id.
            gateway.state.favourites.list(Owners.user(user)).any { it.bizId == "500004" }
        }
    }

    @Test
    fun headToHeadShowsPastResults() {
        val activity = MatchScreens.openInSession(gateway, "500004")
        val board = MatchScreens.showTab<ScoreBoardFragment>(activity, R.string.tab_title_scoreboard)
        Screens.waitUntil("the past results") { board.historyAdapter.itemCount > 0 }
        // The first tab is the teams' head-to-head: their earlier meetings, newest first.
        assertEquals(listOf("400101", "400102", "400103"), board.historyAdapter.arrPlayerStat.map { it.matchId })
        // The count label matches the three listed meetings.
        assertEquals("3", board._binding.tvMatchSize.text.toString())
        // The home side's record in them: two wins (one on penalties), a draw, and the opponent's wins.
        assertEquals(activity.getString(R.string.s_chat_history_win, 2), board._binding.tvWin.text.toString())
        assertEquals(activity.getString(R.string.s_chat_history_draw, 1), board._binding.tvDraw.text.toString())
        // The losses label is built here from s_chat_history_win with 0.
        assertEquals(activity.getString(R.string.s_chat_history_win, 0), board._binding.tvLose.text.toString())
    }

    @Test
    fun lineUpsShowBothTeams() {
        val activity = MatchScreens.openInSession(gateway, "500001")
        val lineUp = MatchScreens.showTab<TeamLineUpFragment>(activity, R.string.tab_title_team)
        // The pitch must have a width and more than one child, so the players have been placed.
        Screens.waitUntil("the players on the pitch") { lineUp.view!!.width > 0 && lineUp._binding.conParent2.childCount > 1 }
        assertEquals("Harbor City FC", lineUp._binding.tvHomeName.text.toString())
        assertEquals("Riverside United", lineUp._binding.tvAwayName.text.toString())
        // One child of conParent2 is not a player; the other 22 are both teams' players.
        assertEquals(22, lineUp._binding.conParent2.childCount - 1)
    }

    @Test
    fun newsListsTheCompetitionsArticlesAndOneOpens() {
        val activity = MatchScreens.openInSession(gateway, "500004")
        val news = MatchScreens.showTab<NewsFragment>(activity, R.string.str_tab_news)
        Screens.waitUntil("the news") { news.newsList.isNotEmpty() }
        assertTrue(news.newsList.all { it.title.isNotEmpty() })
        val first = news.newsList.first()
        val list = news.binding!!.recyclerView
        // Laid out so the first row is bound and can be tapped.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var dialog: NewsDetailDialog? = null
        Screens.waitUntil("the article") {
            // The article opens as a NewsDetailDialog under the tag NewsWebViewFragment in the
            // news fragment's child manager.
            dialog = news.childFragmentManager.findFragmentByTag("NewsWebViewFragment") as? NewsDetailDialog
            dialog?.binding != null
        }
        assertEquals(first.title, dialog!!.binding!!.tvTitle.text.toString())
        // The dialog loads the tapped article's own detail URL.
        assertEquals(first.detailUrl, dialog!!.url)
    }

    @Test
    fun shareSendsTheMatchLink() {
        val activity = MatchScreens.openInSession(gateway, "500004")
        activity.binding.imgTitleShare.performClick()
        // The share button starts a chooser; the real send intent sits inside it as EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text must begin with the gateway's share link for this match.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(gateway.url("share/match/500004")))
    }

    @Test
    fun tappingTheLeagueOrATeamOpensItsPage() {
        val activity = MatchScreens.openInSession(gateway, "500004")
        activity.binding.llLeague.performClick()
        // The league page starts later than the tap, so the record is peeked without taking the
        // intent until one is there.
        Screens.waitUntil("the league page") { shadowOf(activity).peekNextStartedActivity() != null }
        val league = shadowOf(activity).nextStartedActivity
        assertEquals(SelvaNorActivity::class.java.name, league.component!!.className)
        assertEquals("1001", league.getStringExtra("leagueId"))

        // The home team's image leads to its team page with the team's id.
        activity.binding.imgZd.performClick()
        val team = shadowOf(activity).nextStartedActivity
        assertEquals(TeamDetailActivity::class.java.name, team.component!!.className)
        assertEquals("10012", team.getStringExtra("teamId"))
    }

    @Test
    fun thePictureInPictureScreenShowsItsLayout() {
        val pip = Screens.open(PipWebActivity::class.java)
        val content = pip.findViewById<ViewGroup>(android.R.id.content)
        // The content view holds a single ConstraintLayout.
        assertEquals(1, content.childCount)
        assertTrue(content.getChildAt(0) is ConstraintLayout)
    }
}
