package com.tt.tosport.response

/**
 * A basketball player's box score line; the same shape as a player's season line.
 */
typealias PlayerData = PlayerDetail.PlayerData
