/*
 * Holds two immutable flags; data-class equality compares both.
 */
package com.tt.tosport.model

data class OddsCapabilities(
    val hasDrawOutcome: Boolean,
    val usesMatchClock: Boolean
)
