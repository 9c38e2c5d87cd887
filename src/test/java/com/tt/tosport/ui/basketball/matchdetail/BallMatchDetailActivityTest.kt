package com.tt.tosport.ui.basketball.matchdetail

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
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

/** Job I2: in basketball mode a game opens on the basketball page, which shows its score and follows it live. */
class BallMatchDetailActivityTest : GatewayTest() {
    @Test
    fun aBasketballPushInTheBackgroundOpensTheBasketballPage() {
        val app = RuntimeEnvironment.getApplication()
        val background = ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(background))
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        PushHost.deliver(mapOf("matchId" to "500017", "sportType" to "basketball", "channelId" to "Goal", "title" to "Summit Bears 51-47", "body" to "Q2"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        Screens.waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        val opened = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        assertEquals(BallMatchDetailActivity::class.java.name, opened.component?.className)

        Screens.startSession()
        val screen = Screens.open(BallMatchDetailActivity::class.java, opened)
        Screens.waitUntil("the score") { screen.binding.txtZdScore.text.toString() == "51" }
    }
}
