/*
 * Clears the tracker's open activities under its lock, renders the stack trace to a string, and
 * then hands the crash to the earlier handler if one exists.
 */
package app.network2

import app.network.CustomerServiceTracker

import java.io.PrintWriter
import java.io.StringWriter

class CrashReportHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        synchronized(CustomerServiceTracker) {
            CustomerServiceTracker.openActivities.clear()
        }

        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        // The rendered stack trace is not kept
        sw.toString()
        
        defaultHandler?.uncaughtException(t, e)
    }
}
