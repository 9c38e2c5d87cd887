package com.tt.tosport.model

/**
 * Holds a channel id with two separate mutable boolean flags, toggle and sysToggle.
 */
data class Channel(
    var channelId: String,
    var toggle: Boolean,
    var sysToggle: Boolean
)
