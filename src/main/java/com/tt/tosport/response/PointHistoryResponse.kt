package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class PointHistoryResponse {
    /**
     * One page of the user's bet history.
     */
    data class Result1(
        @SerializedName("results")
        val results: List<ResultX1>
    )

    /**
     * A bet: betMode 1 is a single bet, anything else a combo of comboList's legs (xvalue
     * legs of yvalue). result is 1 to 5 once settled; settleStatus tells how far settling went.
     */
    data class ResultX1(
        @SerializedName("betId")
        val betId: String,
        @SerializedName("betMode")
        val betMode: Int,
        @SerializedName("companyName")
        val companyName: String,
        @SerializedName("betAmount")
        val betAmount: String,
        @SerializedName("returnAmount")
        val returnAmount: String,
        @SerializedName("oddsMap")
        val oddsMap: OddsMap,
        @SerializedName("result")
        val result: Int,
        @SerializedName("settleStatus")
        val settleStatus: Int,
        @SerializedName("xvalue")
        val xvalue: Int,
        @SerializedName("yvalue")
        val yvalue: Int,
        @SerializedName("comboList")
        val comboList: List<Combo1>
    )

    /**
     * One leg of a bet: the match, the side bet on and its price; status 0 means not scored yet.
     */
    data class Combo1(
        @SerializedName("sportsType")
        val sportsType: String,
        @SerializedName("companyName")
        val companyName: String,
        @SerializedName("homeName")
        val homeName: String,
        @SerializedName("awayName")
        val awayName: String,
        @SerializedName("homeScore")
        val homeScore: String,
        @SerializedName("awayScore")
        val awayScore: String,
        @SerializedName("betTime")
        val betTime: String,
        @SerializedName("oddsType")
        val oddsType: Int,
        @SerializedName("oddsTypeDisplayName")
        val oddsTypeDisplayName: String,
        @SerializedName("teamBetSide")
        val teamBetSide: Int,
        @SerializedName("newTeamBetSide")
        val newTeamBetSide: String,
        @SerializedName("selectionLabel")
        val selectionLabel: String,
        @SerializedName("oddsMap")
        val oddsMap: OddsMap,
        @SerializedName("status")
        val status: Int,
        @SerializedName("result")
        val result: Int
    )

    /**
     * One price in the four odds formats: European, Hong Kong, American and fractional. Some
     * callers read them through getters.
     */
    data class OddsMap(
        @get:JvmName("eu")
        @SerializedName("eu")
        val eu: String,
        @get:JvmName("hk")
        @SerializedName("hk")
        val hk: String,
        @get:JvmName("us")
        @SerializedName("us")
        val us: String,
        @get:JvmName("fr")
        @SerializedName("fr")
        val fr: String
    ) {
        // @get:JvmName renames the property getters to eu(), hk(), us() and fr() on the JVM.
        // Without it, these getX functions would clash with the generated getters of the same
        // signature. Both forms read the same field.
        fun getEu(): String = eu
        fun getHk(): String = hk
        fun getUs(): String = us
        fun getFr(): String = fr
    }

    /**
     * A bet history row of an earlier layout.
     */
    data class ResultX(
        val bDate: String,
        val betPlacedOdds: String,
        val betPoints: String,
        val betStatus: Int,
        val betTeam: String,
        val betTime: String,
        val bettingTime: String,
        val competitionName: String,
        val createTime: String,
        val homeScore: Int,
        val awayScore: Int,
        val id: String,
        val isLive: String,
        val leagueName: Int,
        val oddsMap: OddsMap
    )
}
