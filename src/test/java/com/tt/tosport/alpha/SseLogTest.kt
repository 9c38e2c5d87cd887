package com.tt.tosport.alpha

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.debugtools.ClearLogsAction
import app.debugtools.SseLogEntry
import app.debugtools.SseLogger
import com.tt.tosport.testing.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The SSE log: off in this build (the version check); its dialog shows what was logged. */
@RunWith(RobolectricTestRunner::class)
class SseLogTest {

    @After
    fun clear() {
        // Clears between tests: the logger's entries live on across tests.
        ClearLogsAction()
        // Runs the posted update now: one left pending would swallow the next test's updates.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun inThisBuildTheStreamsLogNothing() {
        assertFalse(SseLogger.isEnabled())
        SseLogger.log("m1", "OPEN", "connected")
        SseLogger.recordHeartbeatAndLog("m1")
        assertTrue(SseLogger.entries.isEmpty())
    }

    @Test
    fun theSseLogShowsAConnectionsEventsAndClears() {
        // Entries go in directly because the logger itself records nothing in this build. The lock
        // is the one the logger writes under.
        synchronized(SseLogger.lock) {
            SseLogger.entries.addLast(SseLogEntry(1, 1_000, "m1", "OPEN", "connected"))
            SseLogger.entries.addLast(SseLogEntry(2, 2_000, "m1", "HEARTBEAT", "count=3", 3))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = SseLogDialog()
        dialog.show(activity.supportFragmentManager, "SseLogDialog")
        ShadowLooper.idleMainLooper()

        val root = dialog.requireView() as android.view.ViewGroup
        val summary = root.getChildAt(1) as TextView
        // Two entries against a cap of 400.
        assertTrue(summary.text.startsWith("entries=2/400"))
        assertTrue(summary.text.contains("matchId=m1"))
        assertTrue(summary.text.contains("heartbeat=3"))
        // The dialog's layout puts the summary at child 1 and the list at child 2.
        assertEquals(2, (root.getChildAt(2) as RecyclerView).adapter!!.itemCount)

        ClearLogsAction()
        // The list's adapter diffs on a background thread before it shows the cleared list.
        Screens.waitUntil("the cleared list") { (root.getChildAt(2) as RecyclerView).adapter!!.itemCount == 0 }
    }
}
