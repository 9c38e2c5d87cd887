/*
 * Holds a shared in-memory log of SSE events. Both writers append under lock, which also guards
 * nextId, trim the deque to the newest 400 entries and then post the time to lastUpdate so
 * observers refresh. Consecutive heartbeats of one match collapse into one counted entry.
 */
package app.debugtools

import androidx.lifecycle.MutableLiveData

import java.text.SimpleDateFormat
import java.util.Locale

object SseLogger {
    private const val MAX_ENTRIES = 400
    private const val MAX_MESSAGE_LEN = 40000

    val lock = Any()
    val entries = ArrayDeque<SseLogEntry>()
    private var nextId = 1L

    // Time of the last change to the log, posted for its observers.
    val lastUpdate = MutableLiveData(0L)

    val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    fun log(matchId: String?, type: String?, message: String) {
        if (!isEnabled()) return
        val clipped = if (message.length > MAX_MESSAGE_LEN) {
            // A 40500-char message keeps its first 40000 chars plus a note saying 500 were cut.
            message.take(MAX_MESSAGE_LEN) + "\n... truncated ${message.length - MAX_MESSAGE_LEN} chars"
        } else message
        synchronized(lock) {
            val id = nextId++
            entries.addLast(
                SseLogEntry(
                    id = id,
                    timeMs = System.currentTimeMillis(),
                    matchId = matchId.orEmpty(),
                    type = type,
                    message = clipped,
                    count = 1
                )
            )
            while (entries.size > MAX_ENTRIES) entries.removeFirst()
        }
        // postValue runs outside the lock and is callable from any thread.
        lastUpdate.postValue(System.currentTimeMillis())
    }

    // Logging is on only when the version name contains "alpha".
    fun isEnabled(): Boolean = "2.0.7".contains("alpha", ignoreCase = true)

    fun clear() = ClearLogsAction()

    /**
     * Consecutive heartbeats of one match are merged into one HEARTBEAT entry that counts them
     * and keeps the latest time.
     */
    fun recordHeartbeatAndLog(matchId: String) {
        if (!isEnabled()) return
        val now = System.currentTimeMillis()
        synchronized(lock) {
            val last = entries.lastOrNull()
            // For example, if the last entry is a HEARTBEAT for m1 with count 3, it is replaced by
            // one with count 4 and the same id, while a heartbeat for another match starts again
            // at count 1.
            val count = if (last?.type == "HEARTBEAT" && last.matchId == matchId) {
                entries.removeLast()
                last.count + 1
            } else 1
            // Merged entries keep the replaced entry's id, so nextId advances only for new
            // entries.
            val id = if (count > 1) last!!.id else nextId++
            val latest = synchronized(timeFormat) { timeFormat.format(java.util.Date(now)) }
            entries.addLast(SseLogEntry(id, now, matchId, "HEARTBEAT", "count=$count latest=$latest", count))
            while (entries.size > MAX_ENTRIES) entries.removeFirst()
        }
        lastUpdate.postValue(now)
    }
}
