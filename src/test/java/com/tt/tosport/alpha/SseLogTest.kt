package com.tt.tosport.alpha

import app.debugtools.ClearLogsAction
import app.debugtools.SseLogger
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SSE log: off in this build (the version check). */
@RunWith(RobolectricTestRunner::class)
class SseLogTest {

    @After
    fun clear() = ClearLogsAction()

    @Test
    fun inThisBuildTheStreamsLogNothing() {
        assertFalse(SseLogger.isEnabled())
        SseLogger.log("m1", "OPEN", "connected")
        SseLogger.recordHeartbeatAndLog("m1")
        assertTrue(SseLogger.entries.isEmpty())
    }
}
