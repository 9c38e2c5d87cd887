package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Basketball match data tab payload (box score), kept on the fragment as parsed: each side's
 * player lines, in the shape of a player's season line.
 */
data class BallDataResult(
    @SerializedName("home")
    val home: List<PlayerData>?,
    @SerializedName("away")
    val away: List<PlayerData>?
)
