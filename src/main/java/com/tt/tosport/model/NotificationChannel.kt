/*
 * Pairs a channel id string with an integer sound value.
 */
package com.tt.tosport.model

data class NotificationChannel(
    val channelId: String,
    val sound: Int
)
