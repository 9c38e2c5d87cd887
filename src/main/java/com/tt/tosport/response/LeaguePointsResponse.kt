package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Namespace for the table models. Gson fills each nested type by the server's field names given in
 * SerializedName, not by the Kotlin names.
 */
class LeaguePointsResponse {
    /**
     * A team's row in a football table: overall figures plus the all/home/away split in
     * pointType. season and index are set on the client.
     */
    data class Result(
        @SerializedName("competitionId")
        val competitionId: String,
        @SerializedName("teamId")
        val teamId: String,
        @SerializedName("teamName")
        val teamName: String,
        @SerializedName("teamImg")
        val teamImg: String,
        @SerializedName("points")
        val points: Int,
        @SerializedName("total")
        val total: Int,
        @SerializedName("won")
        val won: Int,
        @SerializedName("draw")
        val draw: Int,
        @SerializedName("loss")
        val loss: Int,
        @SerializedName("goals")
        val goals: Int,
        @SerializedName("goalsAgainst")
        val goalsAgainst: Int,
        @SerializedName("pointType")
        val pointType: PointType?,
        @SerializedName("season")
        var season: String,
        @SerializedName("index")
        var index: Int
    )

    /**
     * Holds the three splits of one row. Any split may be null, so check all, home or away before
     * showing it.
     */
    data class PointType(
        @SerializedName("all")
        val all: PointDetail?,
        @SerializedName("home")
        val home: PointDetail?,
        @SerializedName("away")
        val away: PointDetail?
    )

    /**
     * One split of a table row; victoryDefeat holds the last results as letters, one per match.
     */
    data class PointDetail(
        @SerializedName("points")
        val points: Int,
        @SerializedName("total")
        val total: Int,
        @SerializedName("won")
        val won: Int,
        @SerializedName("draw")
        val draw: Int,
        @SerializedName("loss")
        val loss: Int,
        @SerializedName("goals")
        val goals: Int,
        @SerializedName("goalsAgainst")
        val goalsAgainst: Int,
        @SerializedName("victoryDefeat")
        val victoryDefeat: String
    )

    /**
     * A named group of table rows; cup groups are renamed on the client.
     */
    data class GroupListVo(
        @SerializedName("groupName")
        var groupName: String,
        @SerializedName("pointList")
        val pointList: ArrayList<Result>
    )

    /**
     * A cup's tables for one group type.
     */
    data class CupResult(
        @SerializedName("groupType")
        val groupType: String,
        @SerializedName("groupList")
        val groupList: List<GroupListVo>
    )

    /**
     * A basketball table response.
     */
    data class BBCupResult(
        @SerializedName("pointType")
        val pointType: BBPointType?
    )

    /**
     * A basketball table split into all, home and away groups. LEAGUE and CUP are the two kinds
     * of table the screen can show; they are compared by identity.
     */
    class BBPointType(
        @SerializedName("all")
        val all: List<BBPointItem>?,
        @SerializedName("home")
        val home: List<BBPointItem>?,
        @SerializedName("away")
        val away: List<BBPointItem>?
    ) {
        // LEAGUE and CUP carry no data: both have every list null. BBPointType is not a data
        // class, so equals compares references. The two never equal each other or any parsed
        // value.
        companion object {
            /**
             * JvmField exposes the constant to Java as a static field, without going through
             * Companion.
             */
            @JvmField
            val LEAGUE = BBPointType(null, null, null)

            /**
             * Built exactly like LEAGUE, so only the reference tells it apart. A fresh
             * BBPointType(null, null, null) will never match it.
             */
            @JvmField
            val CUP = BBPointType(null, null, null)
        }
    }

    /**
     * One named basketball group and its team rows. Gson may leave details null when the key is
     * absent, despite the non-null type.
     */
    data class BBPointItem(
        @SerializedName("groupName")
        val groupName: String,
        @SerializedName("details")
        val details: List<BBPointDetail>
    )

    /**
     * A team's row in a basketball table.
     */
    data class BBPointDetail(
        @SerializedName("teamId")
        val teamId: String,
        @SerializedName("teamName")
        val teamName: String,
        @SerializedName("played")
        val played: Int,
        @SerializedName("win")
        val win: Int,
        @SerializedName("lose")
        val lose: Int,
        @SerializedName("streak")
        val streak: Int,
        @SerializedName("percentage")
        val percentage: String,
        @SerializedName("differential")
        val differential: String,
        @SerializedName("gameBehind")
        val gameBehind: String
    )
}
