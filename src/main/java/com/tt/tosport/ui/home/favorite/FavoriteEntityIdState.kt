/*
 * Immutable snapshot of followed league and team ids per ball type, with their owner and change
 * revision.
 */
package com.tt.tosport.ui.home.favorite

internal data class FavoriteEntityIdState(
    val ownerKey: String? = null,
    val leagueIdsByBallType: Map<String, Set<String>> = emptyMap(),
    val teamIdsByBallType: Map<String, Set<String>> = emptyMap(),
    val loadedBallTypes: Set<String> = emptySet(),
    val revision: Long = 0,
)
