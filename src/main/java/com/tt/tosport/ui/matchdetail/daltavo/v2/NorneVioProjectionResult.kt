/*
 * Pairs the projected market UI models with their raw odds, keyed by stable id.
 */
package com.tt.tosport.ui.matchdetail.daltavo.v2

import app.nornevio.NorneVioMarketUi

data class NorneVioProjectionResult(
    val markets: List<NorneVioMarketUi>,
    val rawOddsByStableId: Map<String, Double>,
)
