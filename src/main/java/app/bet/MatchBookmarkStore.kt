package app.bet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Bookmark (collect) state of matches, keyed "ballType:matchId": local toggles win over server
 * snapshots started before them, which the revision per ball type tells apart.
 */
class MatchBookmarkStore {
    /**
     * Every write runs under this lock, so concurrent read-copy-write steps on the state flow
     * cannot lose each other's changes.
     */
    private val lock = Any()
    private val _state = MutableStateFlow(MatchBookmarkState())
    val state: StateFlow<MatchBookmarkState> = _state.asStateFlow()

    private fun key(ballType: String, matchId: String) = "$ballType:$matchId"

    /** A local (optimistic or confirmed) bookmark change; bumps the ball type's revision. */
    fun apply(ballType: String, matchId: String, collected: Boolean) {
        synchronized(lock) {
            val current = _state.value
            val key = key(ballType, matchId)
            _state.value = current.copy(
                values = current.values + (key to collected),
                knownKeys = current.knownKeys + key,
                revisionByBallType = current.revisionByBallType + (ballType to current.revisionOf(ballType) + 1),
            )
        }
    }

    /**
     * Pending keys are skipped by server snapshots, so a toggle still in flight keeps its local
     * value. This step does not bump the revision.
     */
    fun setPending(ballType: String, matchId: String, pending: Boolean) {
        synchronized(lock) {
            val current = _state.value
            val key = key(ballType, matchId)
            _state.value = current.copy(pendingKeys = if (pending) current.pendingKeys + key else current.pendingKeys - key)
        }
    }

    /** Forgets every bookmark (another user) and bumps the revision of every ball type seen. */
    fun incrementAllKnownBallTypes() {
        synchronized(lock) {
            val current = _state.value
            // "1" and "2" are always bumped, even before either is loaded. Values, known, pending
            // and loaded sets all start empty again.
            val ballTypes = current.revisionByBallType.keys + current.loadedBallTypes + setOf("1", "2")
            _state.value = MatchBookmarkState(
                revisionByBallType = ballTypes.associateWith { current.revisionOf(it) + 1 },
            )
        }
    }

    /**
     * Read before a server request and passed back as expectedRevision.
     */
    fun knownRevisionOf(ballType: String): Long = _state.value.revisionOf(ballType)

    /**
     * The server's bookmarked matches of [ballType]: ignored when a local change bumped the
     * revision since [expectedRevision] was read; otherwise every known match of the ball type that
     * is not pending takes the server's word.
     */
    fun applyServerBookmarks(ballType: String, expectedRevision: Long, matchIds: List<String?>) {
        synchronized(lock) {
            val current = _state.value
            if (current.revisionOf(ballType) != expectedRevision) return
            val collected = matchIds.filterNotNull().map { key(ballType, it) }.toSet()
            val values = current.values.toMutableMap()
            // The "$ballType:" prefix keeps ball type "1" from matching "10:" keys. For example,
            // known 1:a and 1:b with a server answer of [b] give 1:a false and 1:b true.
            current.knownKeys.filter { it.startsWith("$ballType:") && it !in current.pendingKeys }
                .forEach { values[it] = it in collected }
            collected.filter { it !in current.pendingKeys }.forEach { values[it] = true }
            _state.value = current.copy(
                values = values,
                knownKeys = current.knownKeys + collected,
                loadedBallTypes = current.loadedBallTypes + ballType,
            )
        }
    }
}
