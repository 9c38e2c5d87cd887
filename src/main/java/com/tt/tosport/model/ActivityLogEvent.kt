package com.tt.tosport.model

/**
 * Pairs a fixed activity string with a name that can be changed after construction.
 */
data class ActivityLogEvent(
    val activity: String,
    var name: String,
)
