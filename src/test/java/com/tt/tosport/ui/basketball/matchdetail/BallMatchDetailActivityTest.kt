/*
 * Tests the basketball match page, BallMatchDetailActivity, against the gateway's BasketballArea
 * and match 500017. One test reaches the page from a notification posted while the app is in the
 * background. The others reach it from MatchUtils, or from an explicit intent once
 * AppConfig.sportType is basketball. Beyond the score loading, the tests cover live score updates
 * from the stream, the Data tab's box score rows, and the gateway's message for an unknown id.
 * Each test starts a session before opening the page, and checks poll with Screens.waitUntil
 * because the loads run off the main thread.
 */
package com.tt.tosport.ui.basketball.matchdetail

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.PushHost
import com.tt.tosport.testing.Screens
import com.tt.tosport.util.MatchUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.areas.BasketballArea
import java.time.Duration

/** Job I2: in basketball mode a game opens on the basketball page, which shows its score and follows it live. */
class BallMatchDetailActivityTest : GatewayTest() {
    @Test
    fun aBasketballPushInTheBackgroundOpensTheBasketballPage() {
        val app = RuntimeEnvironment.getApplication()
        // Puts the app's own process in the cached state, so the push is handled as if the app
        // were in the background and ends up as a notification.
        val background = ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(background))
        // Without this permission the notification could not be posted, and the wait below would
        // never end.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        PushHost.deliver(mapOf("matchId" to "500017", "sportType" to "basketball", "channelId" to "Goal", "title" to "Summit Bears 51-47", "body" to "Q2"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        Screens.waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        // savedIntent is the intent wrapped in the notification's PendingIntent, that is, the
        // screen a tap would open.
        val opened = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        assertEquals(BallMatchDetailActivity::class.java.name, opened.component?.className)

        Screens.startSession()
        val screen = Screens.open(BallMatchDetailActivity::class.java, opened)
        // The page loads the score of 500017 itself; the push only decided which page opens.
        Screens.waitUntil("the score") { screen.binding.txtZdScore.text.toString() == "51" }
    }

    @Test
    fun aLiveGameShowsItsScoreAndTheStreamsUpdates() {
        // With basketball as the sport, startMatchDetailActivity routes to the basketball page and
        // not the football one.
        AppConfig.sportType = SportType.BASKETBALL
        Screens.startSession()
        val app = RuntimeEnvironment.getApplication()
        MatchUtils.startMatchDetailActivity(app, "500017", "Summit Bears", "Lakeside Kings", isNewTask = true)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BallMatchDetailActivity::class.java.name, started.component?.className)
        val screen = Screens.open(BallMatchDetailActivity::class.java, started)
        val binding = screen.binding
        Screens.waitUntil("the score") { binding.txtZdScore.text.toString() == "51" }
        assertEquals("47", binding.txtKdScore.text.toString())

        // The stream sends what is scored once the page listens: score until the page shows it. The
        // page reconnects 5 s (on the looper's clock) after each answer of the stand-in's long poll.
        var scored = 0
        // next is the earliest wall-clock time for the next score. A new score is sent only while
        // the page still shows 51 and at least 2 s after the previous one, which keeps repeated
        // scores from piling up while the page reconnects. Each pass advances the looper by 1 s so
        // the page's reconnect timer can fire. The loop ends when the home score changes. With a
        // single score of 3, scored is 3 and the page must show 54.
        var next = 0L
        Screens.waitUntil("the live score") {
            if (binding.txtZdScore.text.toString() == "51" && System.currentTimeMillis() > next) {
                gateway.area<BasketballArea>().score("500017", 3, 0)
                scored += 3
                next = System.currentTimeMillis() + 2_000
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            binding.txtZdScore.text.toString() != "51"
        }
        assertEquals("${51 + scored}", binding.txtZdScore.text.toString())
    }

    @Test
    fun theBoxScoreTabListsEachPlayersLine() {
        AppConfig.sportType = SportType.BASKETBALL
        Screens.startSession()
        val intent = Intent(RuntimeEnvironment.getApplication(), BallMatchDetailActivity::class.java).putExtra("match_id", "500017")
        val screen = Screens.open(BallMatchDetailActivity::class.java, intent)
        val pager = screen.binding.viewPager
        Screens.waitUntil("the tabs") { (pager.adapter?.itemCount ?: 0) > 0 }
        // history pairs each tab with its fragment class. The Data tab is selected by finding
        // BallDataFragment, and false switches without the scroll animation.
        pager.setCurrentItem(screen.history.indexOfFirst { it.first == BallDataFragment::class.java }, false)
        assertEquals("Data", Screens.tabTitles(screen.binding.tabLayout)[pager.currentItem])
        // Looked up again on each call, because the fragment only exists once its tab has been
        // created.
        fun boxScore() = screen.supportFragmentManager.fragments.filterIsInstance<BallDataFragment>().firstOrNull()
        Screens.waitUntil("the box score") { boxScore()?.ballData != null }
        val home = boxScore()!!.ballData!!.home.orEmpty()
        assertTrue(home.any { it.playerName == "Nils Silva" })
        val rows = boxScore()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Each home player in the loaded box score gets one row in the list.
        Screens.waitUntil("the rows") { rows.adapter?.itemCount == home.size }
    }

    @Test
    fun anUnknownGameShowsTheServersMessage() {
        AppConfig.sportType = SportType.BASKETBALL
        Screens.startSession()
        // The id 404 names no game on the gateway, which answers with an error message.
        val intent = Intent(RuntimeEnvironment.getApplication(), BallMatchDetailActivity::class.java).putExtra("match_id", "404")
        val screen = Screens.open(BallMatchDetailActivity::class.java, intent)
        Screens.waitUntil("the server's message") { Screens.toastText() == "Match does not exist" }
        // When the load fails, no tabs are created.
        assertEquals(0, screen.binding.viewPager.adapter?.itemCount ?: 0)
    }
}
