package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * The starters use two types, ZdLineUps for home and KdLineUps for away, while both benches use
 * ZdLineUps. Either coach may be null.
 */
class TeamBackup {
    /**
     * Both sides' starting players (zd home, kd away), substitutes, formations and coaches.
     */
    data class Result(
        @SerializedName("homeFormation")
        val homeFormation: String,
        @SerializedName("awayFormation")
        val awayFormation: String,
        @SerializedName("zdLineUps")
        val zdLineUps: ArrayList<LineUp.ZdLineUps>,
        @SerializedName("kdLineUps")
        val kdLineUps: ArrayList<LineUp.KdLineUps>,
        @SerializedName("homeBackUps")
        val homeBackUps: List<LineUp.ZdLineUps>,
        @SerializedName("awayBackUps")
        val awayBackUps: List<LineUp.ZdLineUps>,
        @SerializedName("homeCoach")
        val homeCoach: Coach?,
        @SerializedName("awayCoach")
        val awayCoach: Coach?
    )

    /**
     * Both fields are non-null by type. An absent coach is a null Coach, not one with empty
     * fields.
     */
    data class Coach(
        @SerializedName("name")
        val name: String,
        @SerializedName("logo")
        val logo: String
    )

    /**
     * One row of the substitutes list: the home and away substitute at the same index, either of
     * which may be missing.
     */
    data class TeamBackHomeAndAway(
        val homeBackUp: LineUp.ZdLineUps?,
        val awayBackUp: LineUp.ZdLineUps?
    )
}
