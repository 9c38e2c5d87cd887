/*
 * Gson maps a team's season statistics into Statistics, with one Int per counted event. Each
 * accuracy field sits next to its total (passes, longBalls and crosses), so a screen can pair a
 * count with its accuracy figure. The names of the Kotlin properties match the JSON keys one to
 * one.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace for Statistics; it holds no state of its own.
 */
class TeamDetail {
    /**
     * Season totals of a team; per-match and percentage figures are worked out by the screen.
     */
    data class Statistics(
        @SerializedName("matches")
        val matches: Int,
        @SerializedName("goals")
        val goals: Int,
        @SerializedName("assists")
        val assists: Int,
        @SerializedName("shots")
        val shots: Int,
        @SerializedName("shotsOnTarget")
        val shotsOnTarget: Int,
        @SerializedName("passes")
        val passes: Int,
        @SerializedName("passesAccuracy")
        val passesAccuracy: Int,
        @SerializedName("longBalls")
        val longBalls: Int,
        @SerializedName("longBallsAccuracy")
        val longBallsAccuracy: Int,
        @SerializedName("crosses")
        val crosses: Int,
        @SerializedName("crossesAccuracy")
        val crossesAccuracy: Int,
        @SerializedName("possLosts")
        val possLosts: Int,
        @SerializedName("tackles")
        val tackles: Int,
        @SerializedName("interceptions")
        val interceptions: Int,
        @SerializedName("clearances")
        val clearances: Int,
        @SerializedName("fouls")
        val fouls: Int,
        @SerializedName("yellowCards")
        val yellowCards: Int,
        @SerializedName("redCards")
        val redCards: Int
    )
}
