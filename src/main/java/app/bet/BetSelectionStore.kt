/*
 * Holds the cart selections as one immutable BetSelectionState, published through a StateFlow and
 * changed only under a lock. Each change builds a whole new state through rebuild, which derives
 * the cart-id and uid indexes and bumps the revision of each touched ball type. A caller reads a
 * revision, fetches the server cart, and then hands the list back with that revision.
 */
package app.bet

import com.tt.tosport.response.OddsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BetSelectionStore {
    /**
     * Guards every read-modify-write of _state and the credit cache, because concurrent updates to
     * the StateFlow alone could overwrite each other.
     */
    private val lock = Any()

    private val _state = MutableStateFlow(BetSelectionState())
    val state: StateFlow<BetSelectionState> = _state.asStateFlow()

    // Drops all selections and keeps only the bumped revisions of the default ball types.
    fun incrementDefaults() {
        synchronized(lock) {
            val current = _state.value
            // Example: revisions {"1":5, "3":2} become {"1":6, "2":1}, and "3" loses its entry, so
            // revisionOf("3") reads 0.
            val ballTypes = setOf("1", "2")
            _state.value =
                BetSelectionState(
                    loadedBallTypes = ballTypes,
                    revisionByBallType = ballTypes.associateWith { current.revisionOf(it) + 1 },
                )
        }
    }

    /**
     * Takes no lock itself, so callers must hold the lock and pass current equal to _state.value,
     * or a concurrent change is lost.
     */
    fun rebuild(
        current: BetSelectionState,
        byKey: Map<BetSelectionKey, BetSelection>,
        removedKeys: Set<BetSelectionKey>,
        loadedBallTypes: Set<String>,
        bumpedBallTypes: Set<String>,
    ) {
        val newRevisionByBallType =
            current.revisionByBallType.toMutableMap().apply {
                for (ballType in bumpedBallTypes) {
                    this[ballType] = current.revisionOf(ballType) + 1
                }
            }

        val finalByKey = byKey.toMap()
        // If two selections share a cart id or a (ball type, uid) pair, the one later in byKey's
        // iteration takes that index slot.
        _state.value =
            BetSelectionState(
                byKey = finalByKey,
                byCartId = finalByKey.values.associateBy { it.cartId },
                byOutcomeUid = finalByKey.values
                    .mapNotNull { selection ->
                        selection.outcomeUid?.trim()
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { selection.key.match.ballType to it to selection }
                    }
                    .associate {
                        BetSelectionUidKey(
                            ballType = it.first.first,
                            uid = it.first.second,
                        ) to it.second
                    },
                removedKeys = removedKeys.toSet(),
                loadedBallTypes = loadedBallTypes.toSet(),
                revisionByBallType = newRevisionByBallType.toMap(),
            )
    }

    fun replaceForBallType(
        ballType: String,
        list: List<BetSelection>,
        revision: Long,
    ): Boolean {
        synchronized(lock) {
            val current = _state.value
            // Example: a revision read as 2, followed by a remove that bumps it to 3, makes a list
            // fetched under revision 2 get refused.
            if (current.revisionOf(ballType) != revision) {
                return false
            }

            // Selections of other ball types stay, and this ball type's old ones are replaced by
            // the list's entries, while list entries of other ball types are ignored.
            val byKey =
                current.byKey
                    .filterKeys { it.match.ballType != ballType }
                    .toMutableMap()
            list
                .asSequence()
                .filter { it.key.match.ballType == ballType }
                .map { selection ->
                    // Keeps the outcome uid already known for this key when the new selection lacks one.
                    if (selection.outcomeUid != null) {
                        selection
                    } else {
                        // Selections built by create never carry a uid, so a uid learned earlier
                        // for the same key survives a server snapshot.
                        selection.copy(
                            outcomeUid = current.byKey[selection.key]
                                ?.takeIf { it.key.match.ballType == ballType }
                                ?.outcomeUid,
                        )
                    }
                }
                .forEach { selection ->
                    byKey[selection.key] = selection
                }

            // Accepting a list forgets this ball type's removals and marks the type as loaded,
            // which changes how BetSelectionUpdater treats missing selections.
            rebuild(
                current = current,
                byKey = byKey,
                removedKeys = current.removedKeys.filterTo(LinkedHashSet()) { it.match.ballType != ballType },
                loadedBallTypes = current.loadedBallTypes + ballType,
                bumpedBallTypes = setOf(ballType),
            )
            return true
        }
    }

    // Credit left after adding an outcome to the cart, by outcome uid.
    private val creditCache = HashMap<String, String>()

    fun setCreditCache(outcomeUid: String, credit: String) {
        synchronized(lock) { creditCache[outcomeUid] = credit }
    }

    fun revisionOf(ballType: String): Long = _state.value.revisionOf(ballType)

    /** Drops one selection (deleted from the cart) and bumps its ball type's revision. */
    fun remove(key: BetSelectionKey) {
        // Even a key that is not held is recorded and bumps the revision, so any in-flight replace
        // for that ball type is refused.
        synchronized(lock) {
            val current = _state.value
            rebuild(
                current = current,
                byKey = current.byKey - key,
                removedKeys = current.removedKeys + key,
                loadedBallTypes = current.loadedBallTypes,
                bumpedBallTypes = setOf(key.match.ballType),
            )
        }
    }

    /**
     * The server's cart of [ballType] as the selections of that ball type, unless the revision
     * moved since [revision] was read; true when applied.
     */
    fun applyDefaultSnapshot(
        ballType: String,
        revision: Long,
        list: List<OddsResponse.BetInfo>?,
        response: OddsResponse.BetShopListResponse?,
    ): Boolean =
        replaceForBallType(ballType, list.orEmpty().mapNotNull { BetSelectionFactory.create(it, ballType) }, revision)
}
