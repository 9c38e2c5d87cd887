package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Namespace for the AI chat's line-up models. Every LineUpData parameter has a default, so Kotlin
 * emits a no-argument constructor; Gson uses it, and absent keys keep their defaults. The player
 * and event types have no such constructor, so Gson can leave an absent string null despite its
 * non-null type. Away players differ from home ones only in events: KdLineUps.events is nullable,
 * ZdLineUps.events is not.
 */
class LineUp {
    /**
     * The AI chat's line-up answer: an optional text and the two line-ups.
     */
    data class Result(
        @SerializedName("content")
        val content: String?,
        @SerializedName("lineUp")
        val lineUp: LineUpData?
    )

    /**
     * A match's two starting line-ups (zd home, kd away) with formations, team names and badges.
     * Every field has a default so a chat message without a line-up can hold an empty one.
     */
    data class LineUpData(
        @SerializedName("matchId")
        val matchId: Int = 0,
        @SerializedName("zdName")
        val zdName: String = "",
        @SerializedName("kdName")
        val kdName: String = "",
        @SerializedName("zdImgName")
        val zdImgName: String = "",
        @SerializedName("kdImgName")
        val kdImgName: String = "",
        @SerializedName("homeFormation")
        val homeFormation: String = "",
        @SerializedName("awayFormation")
        val awayFormation: String = "",
        @SerializedName("zdLineUps")
        val zdLineUps: ArrayList<ZdLineUps> = ArrayList(),
        @SerializedName("kdLineUps")
        val kdLineUps: ArrayList<KdLineUps> = ArrayList()
    )

    /**
     * A home player; x and y place him on the pitch drawing.
     */
    data class ZdLineUps(
        @SerializedName("playerId")
        val playerId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("shirtNumber")
        val shirtNumber: String,
        @SerializedName("position")
        val position: String,
        @SerializedName("positionName")
        val positionName: String,
        @SerializedName("x")
        val x: Float,
        @SerializedName("y")
        val y: Float,
        @SerializedName("events")
        val events: ArrayList<Events>
    )

    /**
     * An away player, placed like a home one.
     */
    data class KdLineUps(
        @SerializedName("playerId")
        val playerId: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("shirtNumber")
        val shirtNumber: String,
        @SerializedName("position")
        val position: String,
        @SerializedName("positionName")
        val positionName: String,
        @SerializedName("x")
        val x: Float,
        @SerializedName("y")
        val y: Float,
        @SerializedName("events")
        val events: ArrayList<Events>?
    )

    /**
     * A player's match event (goal, card, substitution: type 9 names the players in and out).
     */
    data class Events(
        @SerializedName("type")
        val type: Int,
        @SerializedName("time")
        val time: Int,
        @SerializedName("minute")
        val minute: Int,
        @SerializedName("inPlayerName")
        val inPlayerName: String,
        @SerializedName("outPlayerName")
        val outPlayerName: String
    )
}
