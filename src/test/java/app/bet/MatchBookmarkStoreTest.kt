/*
 * Checks how MatchBookmarkStore merges server bookmark lists with local toggles, where the
 * revision read before a fetch decides whether the list may override local values.
 */
package app.bet

import org.junit.Assert.assertEquals
import org.junit.Test

/** The bookmark rules the home rows rest on: local toggles win over older server snapshots. */
class MatchBookmarkStoreTest {
    @Test
    fun serverSnapshotReadBeforeALocalToggleIsIgnored() {
        val store = MatchBookmarkStore()
        // Read before the toggle, this revision is stale once the toggle runs, so the empty list
        // leaves m1 collected.
        val revision = store.knownRevisionOf("1")
        store.apply("1", "m1", true)
        store.applyServerBookmarks("1", revision, emptyList())
        assertEquals(true, store.state.value.values["1:m1"])
    }

    @Test
    fun currentSnapshotUncollectsKnownMatchesButNotPendingOnes() {
        val store = MatchBookmarkStore()
        store.apply("1", "m1", true)
        store.apply("1", "m2", true)
        // Pending m2 survives a current list without it; m1 is cleared.
        store.setPending("1", "m2", true)
        store.applyServerBookmarks("1", store.knownRevisionOf("1"), listOf("m3"))
        val values = store.state.value.values
        assertEquals(false, values["1:m1"])
        assertEquals(true, values["1:m2"])
        assertEquals(true, values["1:m3"])
    }
}
