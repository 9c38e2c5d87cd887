/*
 * Keeps the followed league and team ids per ball type for the current owner. A sync takes a token
 * from beginSync, fetches the remote lists and passes them to applySync. applySync discards them
 * once the owner changes or a newer sync of that ball type begins. Local changes apply at once and
 * are logged in overrides, so applySync can replay those newer than its token.
 */
package com.tt.tosport.ui.home.favorite

import common.currentFavoriteOwner
import kotlinx.coroutines.flow.MutableStateFlow

internal object FavoriteEntityStore {
    /**
     * Guards the counters, the maps and every state write; the nested locking works because JVM
     * monitors are reentrant.
     */
    @JvmField val LOCK = Any()
    private val state = MutableStateFlow(FavoriteEntityIdState())
    private val latestTokens = mutableMapOf<String, Long>()
    /**
     * Last local change per entity, with the revision it produced; cleared only when the owner
     * changes.
     */
    private val overrides = mutableMapOf<EntityKey, LocalMutation>()

    private var ownerGeneration = 0L
    private var syncGeneration = 0L

    /** Whether any league or team of [ballType] is followed. */
    fun hasFavorites(ballType: String): Boolean = state.value.let {
        it.leagueIdsByBallType[ballType].orEmpty().isNotEmpty() || it.teamIdsByBallType[ballType].orEmpty().isNotEmpty()
    }

    /**
     * Resets the store if the current owner differs from the stored one, then returns that owner.
     */
    fun createOwnerKey(): String =
        currentFavoriteOwner().also(::resetForOwner)

    fun beginSync(ownerKey: String, ballType: String): FavoriteEntitySyncToken = synchronized(LOCK) {
        resetForOwner(ownerKey)
        // One counter for all ball types keeps generations unique; a second beginSync for the same
        // ball type makes the earlier token stale.
        syncGeneration += 1L
        latestTokens[ballType] = syncGeneration
        FavoriteEntitySyncToken(
            ownerKey = ownerKey,
            ballType = ballType,
            ownerGeneration = ownerGeneration,
            syncGeneration = syncGeneration,
            revision = state.value.revision,
        )
    }

    fun applySync(
        token: FavoriteEntitySyncToken,
        leagueIds: ArrayList<String>,
        teamIds: ArrayList<String>,
    ) {
        synchronized(LOCK) {
            val current = state.value
            // E.g. tokens 1 and 2 are issued for one ball type: token 1, applied after token 2 was
            // issued, returns here unchanged.
            if (current.ownerKey != token.ownerKey ||
                token.ownerGeneration != ownerGeneration ||
                latestTokens[token.ballType] != token.syncGeneration
            ) {
                return
            }

            val remoteLeagueIds = leagueIds.filter(String::isNotBlank).toMutableSet()
            val remoteTeamIds = teamIds.filter(String::isNotBlank).toMutableSet()

            // Reapply local changes made after this sync was started.
            overrides.forEach { (key, mutation) ->
                if (key.ballType != token.ballType || mutation.revision <= token.revision) return@forEach
                // With token revision 5 and an unfollow logged at revision 6, the team is removed
                // even though the remote list still has it.
                val target = when (key.type) {
                    EntityType.LEAGUE -> remoteLeagueIds
                    EntityType.TEAM -> remoteTeamIds
                }
                if (mutation.isCollected) {
                    target.add(key.id)
                } else {
                    target.remove(key.id)
                }
            }

            // The fetched sets replace the ball type's ids wholly, mark it loaded and bump the
            // revision.
            state.value = current.copy(
                leagueIdsByBallType = current.leagueIdsByBallType + (token.ballType to remoteLeagueIds.toSet()),
                teamIdsByBallType = current.teamIdsByBallType + (token.ballType to remoteTeamIds.toSet()),
                loadedBallTypes = current.loadedBallTypes + token.ballType,
                revision = current.revision + 1L,
            )
        }
    }

    private fun setSelection(
        ownerKey: String,
        ballType: String,
        type: EntityType,
        id: String,
        isCollected: Boolean,
    ) {
        synchronized(LOCK) {
            val normalizedId = id.takeIf { !it.isBlank() } ?: return
            resetForOwner(ownerKey)

            val current = state.value
            val nextRevision = current.revision + 1L
            val currentIds = when (type) {
                EntityType.LEAGUE -> current.leagueIdsByBallType[ballType].orEmpty()
                EntityType.TEAM -> current.teamIdsByBallType[ballType].orEmpty()
            }.toMutableSet()
            if (isCollected) currentIds.add(normalizedId) else currentIds.remove(normalizedId)
            val nextIds = currentIds.toSet()

            // Logging the revision this change produces lets a sync that began earlier replay it.
            overrides[EntityKey(ballType, type, normalizedId)] = LocalMutation(nextRevision, isCollected)
            state.value = when (type) {
                EntityType.LEAGUE -> current.copy(
                    leagueIdsByBallType = current.leagueIdsByBallType + (ballType to nextIds),
                    revision = nextRevision,
                )
                EntityType.TEAM -> current.copy(
                    teamIdsByBallType = current.teamIdsByBallType + (ballType to nextIds),
                    revision = nextRevision,
                )
            }
        }
    }

    @JvmStatic fun updateFromPayload(ownerKey: String, payload: Map<String, String?>, isCollected: Boolean) {
        synchronized(LOCK) {
            // Payloads for another owner, or without a non-blank bizId and bizType, are ignored;
            // sportsType "1" means league, "3" means team, and any other value is ignored.
            if (state.value.ownerKey != ownerKey) return
            val id = payload["bizId"]?.takeIf { !it.isBlank() } ?: return
            val ballType = payload["bizType"]?.takeIf { !it.isBlank() } ?: return
            when (payload["sportsType"]) {
                "1" -> setSelection(ownerKey, ballType, EntityType.LEAGUE, id, isCollected)
                "3" -> setSelection(ownerKey, ballType, EntityType.TEAM, id, isCollected)
            }
        }
    }

    fun resetForOwner(ownerKey: String) {
        synchronized(LOCK) {
            // Same owner is a no-op; otherwise bumping ownerGeneration invalidates outstanding
            // tokens and all per-owner data is dropped, while revision keeps increasing.
            if (state.value.ownerKey == ownerKey) return
            ownerGeneration += 1L
            latestTokens.clear()
            overrides.clear()
            state.value = FavoriteEntityIdState(
                ownerKey = ownerKey,
                revision = state.value.revision + 1L,
            )
        }
    }
}
