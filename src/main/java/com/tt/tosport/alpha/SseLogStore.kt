/*
 * Keeps a bounded in-memory list of SSE log entries that any thread may write to, guarded by one
 * lock. add and recordHeartbeat append entries; a run of heartbeats collapses into one entry. Both
 * drop the oldest entries beyond MAX_ENTRIES, then post a timestamp to version. Observers of
 * version re-read the data through snapshot or formatForDisplay, which copy the list under the
 * lock.
 */
package com.tt.tosport.alpha

import androidx.lifecycle.MutableLiveData
import app.debugtools.SseLogEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.collections.ArrayDeque

object SseLogStore {

    const val MAX_ENTRIES = 400
    private const val MAX_MESSAGE_CHARS = 40_000
    private const val HEARTBEAT = "HEARTBEAT"

    private val lock = Any()
    private val entries = ArrayDeque<SseLogEntry>()
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /**
     * Only read and advanced inside synchronized(lock), so ids are unique and increasing. clear
     * leaves it untouched, so ids keep rising after a clear.
     */
    private var nextId = 1L

    /**
     * The value is just a timestamp used as a change signal. postValue works off the main thread,
     * but several posts before the main thread runs may reach observers as one.
     */
    val version = MutableLiveData(0L)

    // Logging is only active for alpha version names.
    val enabled: Boolean
        get() = "2.0.4".contains("alpha", ignoreCase = true)

    fun add(matchId: String?, type: String, message: String) {
        if (!enabled) return

        // Truncation happens before taking the lock, keeping the locked section short.
        val safeMessage = limitForLog(message)
        synchronized(lock) {
            entries.addLast(
                SseLogEntry(
                    id = nextEntryId(),
                    timeMs = System.currentTimeMillis(),
                    matchId = matchId.orEmpty(),
                    type = type,
                    message = safeMessage
                )
            )
            // Evicts from the front, so the newest MAX_ENTRIES entries survive.
            while (entries.size > MAX_ENTRIES) {
                entries.removeFirst()
            }
        }
        version.postValue(System.currentTimeMillis())
    }

    // Consecutive heartbeats for the same match are merged into one entry.
    fun recordHeartbeat(matchId: String?) {
        if (!enabled) return

        val now = System.currentTimeMillis()
        val safeMatchId = matchId.orEmpty()
        synchronized(lock) {
            val last = entries.lastOrNull()
            // The merged entry is copied with its old id and a count one higher; a third heartbeat
            // in a row reads count=3. The list does not grow here, so no trim is needed. A
            // heartbeat after any other entry type, or for another match, starts a new entry at
            // count 1.
            if (last?.type == HEARTBEAT && last.matchId == safeMatchId) {
                entries.removeLast()
                entries.addLast(
                    last.copy(
                        timeMs = now,
                        message = heartbeatMessage(last.count + 1, now),
                        count = last.count + 1
                    )
                )
            } else {
                entries.addLast(
                    SseLogEntry(
                        id = nextEntryId(),
                        timeMs = now,
                        matchId = safeMatchId,
                        type = HEARTBEAT,
                        message = heartbeatMessage(1, now)
                    )
                )
                while (entries.size > MAX_ENTRIES) {
                    entries.removeFirst()
                }
            }
        }
        version.postValue(now)
    }

    fun clear() {
        synchronized(lock) {
            entries.clear()
        }
        version.postValue(System.currentTimeMillis())
    }

    fun formatForDisplay(): String {
        // Copying under the lock and formatting outside it keeps writers from waiting on string
        // building.
        val snapshot = synchronized(lock) { entries.toList() }
        if (snapshot.isEmpty()) return "No SSE logs yet."

        return buildString {
            snapshot.forEachIndexed { index, entry ->
                append(index + 1).append(". ")
                    .append(formatTime(entry.timeMs))
                    .append(" | ")
                    .append(entry.type)
                // A null matchId was stored as empty, so such entries show no match column.
                if (entry.matchId.isNotBlank()) {
                    append(" | ")
                    append(entry.matchId)
                }
                append('\n')
                append(entry.message)
                append("\n\n")
            }
        }.trimEnd()
    }

    fun snapshot(): List<SseLogEntry> = synchronized(lock) { entries.toList() }

    private fun nextEntryId(): Long {
        val id = nextId
        nextId++
        return id
    }

    private fun heartbeatMessage(count: Int, latestTimeMs: Long): String {
        return "count=$count latest=${formatTime(latestTimeMs)}"
    }

    private fun formatTime(timeMs: Long): String {
        // SimpleDateFormat is not thread-safe, so calls are serialized on the formatter itself,
        // apart from the entries lock.
        return synchronized(timeFormat) { timeFormat.format(Date(timeMs)) }
    }

    private fun limitForLog(text: String): String {
        if (text.length <= MAX_MESSAGE_CHARS) return text
        // A 40,010-character message keeps its first 40,000 characters plus a "... truncated 10
        // chars" line.
        return text.take(MAX_MESSAGE_CHARS) + "\n... truncated ${text.length - MAX_MESSAGE_CHARS} chars"
    }
}
