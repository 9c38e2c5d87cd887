/*
 * One test for match 500004's animation and its floating window. It waits for the header's
 * animation button to get a listener, taps it, and checks that the page's WebView loads the
 * gateway's animation URL with fixed query parameters. It then grants overlay drawing through
 * ShadowSettings, taps pip, finds the floating window among the views held by
 * ShadowWindowManagerImpl by its ivOpen child, and checks its WebView URL and that the match page
 * finishes. Last, ivOpen must start MatchDetailActivity in a new task and remove the window.
 */
package com.tt.tosport.ui.matchdetail

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Job C8: a live match's animation page in the header, and its floating picture-in-picture window. */
class MatchAnimationTest : GatewayTest() {

    @Test
    fun theAnimationButtonPlaysTheMatchAnimationAndPipFloatsIt() {
        val activity = MatchScreens.openInSession(gateway, "500004")
        // A click listener on the button shows that the match has loaded.
        Screens.waitUntil("the match") { activity.binding.imgAnimation.hasOnClickListeners() }
        // The pip button stays hidden until the animation plays.
        assertFalse(activity.binding.imgPip.isShown)

        activity.binding.imgAnimation.performClick()
        val url = gateway.url("media/animation/500004") +
            "?matchId=500004&lang=en&appPac=com.livesportai.tosport&versionCode=2.0.7&deviceType=1"
        assertEquals(url, shadowOf(activity.webView).lastLoadedUrl)
        assertTrue(activity.webView.isShown)
        assertFalse(activity.binding.imgAnimation.isShown)

        // Grants overlay drawing before the pip tap.
        ShadowSettings.setCanDrawOverlays(true)
        activity.binding.imgPip.performClick()
        val windowManager = activity.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // single throws unless exactly one added window contains ivOpen.
        val floating = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.single { it.findViewById<View>(R.id.ivOpen) != null }
        val floatingWeb = floating.findViewById<FrameLayout>(R.id.containerWebView).getChildAt(0) as WebView
        assertEquals(url, shadowOf(floatingWeb).lastLoadedUrl)
        // The match page finishes once the floating window shows.
        assertTrue(activity.isFinishing)

        // Open in the floating window: the match page again, in a task of its own, and the window goes.
        floating.findViewById<View>(R.id.ivOpen).performClick()
        // Reads the most recent intent started from the application context.
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(MatchDetailActivity::class.java.name, opened.component?.className)
        assertEquals("500004", opened.getStringExtra("match_id"))
        // Tests the NEW_TASK bit with a mask, so other flags on the intent don't matter.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // No window with ivOpen may remain after the tap.
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.none { it.findViewById<View>(R.id.ivOpen) != null })
    }
}
