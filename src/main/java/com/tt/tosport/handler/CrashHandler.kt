/*
 * Handles uncaught exceptions by calling CustomerChatPresence.reset() and then forwarding the
 * thread and throwable to the wrapped handler.
 */
package com.tt.tosport.handler

import com.tt.tosport.util.CustomerChatPresence
import java.io.PrintWriter
import java.io.StringWriter

class CrashHandler(private val originalHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        CustomerChatPresence.reset()
        getStackTraceString(throwable)
        // Null-safe call: when no handler was wrapped, nothing is forwarded after the reset.
        originalHandler?.uncaughtException(thread, throwable)
    }

    private fun getStackTraceString(throwable: Throwable): String {
        val result = StringWriter()
        throwable.printStackTrace(PrintWriter(result))
        return result.toString()
    }
}
