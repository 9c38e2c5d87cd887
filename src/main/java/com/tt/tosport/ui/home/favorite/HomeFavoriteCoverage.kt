/*
 * Pairs a set of competition ids with a set of team ids.
 */
package com.tt.tosport.ui.home.favorite

internal data class HomeFavoriteCoverage(
    val competitionIds: Set<String>,
    val teamIds: Set<String>,
)
