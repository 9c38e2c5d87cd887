package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Namespace for match statistics and incidents. Each list in Result is nullable, so a response may
 * hold null rather than an empty list. Incident scores are nullable Ints as well.
 */
class MatchEvents {
    /**
     * A match's statistics and incident timeline; basketball also has the score per period.
     */
    data class Result(
        @SerializedName("statisticsList")
        val statisticsList: List<Statistics>?,
        @SerializedName("events")
        val events: List<Events>?,
        @SerializedName("scoringStats")
        val scoringStats: ScoringStats?
    )

    /**
     * One incident. position 1 is the home side; type says what happened (1 goal, 8 penalty,
     * 9 substitution, ...); time is the minute.
     */
    data class Events(
        @SerializedName("id")
        val id: String,
        @SerializedName("matchId")
        val matchId: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("position")
        val position: Int,
        @SerializedName("time")
        val time: Int,
        @SerializedName("eventTime")
        val eventTime: String?,
        @SerializedName("gbShort")
        val gbShort: String?,
        @SerializedName("homeScore")
        val homeScore: Int?,
        @SerializedName("awayScore")
        val awayScore: Int?,
        @SerializedName("homeName")
        val homeName: String,
        @SerializedName("awayName")
        val awayName: String,
        @SerializedName("playerName")
        val playerName: String,
        @SerializedName("inPlayerId")
        val inPlayerId: String?,
        @SerializedName("inPlayerName")
        val inPlayerName: String,
        @SerializedName("outPlayerId")
        val outPlayerId: String?,
        @SerializedName("outPlayerName")
        val outPlayerName: String
    )

    /**
     * One statistic of both teams. home and away are the plain values; types 19 to 21 are shown
     * as made/total with a percentage.
     */
    data class Statistics(
        @SerializedName("id")
        val id: String,
        @SerializedName("matchId")
        val matchId: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("typeName")
        val typeName: String,
        @SerializedName("localName")
        val localName: String,
        @SerializedName("localAwayName")
        val localAwayName: String,
        @SerializedName("home")
        val home: Int,
        @SerializedName("away")
        val away: Int,
        @SerializedName("homeValue")
        val homeValue: String,
        @SerializedName("awayValue")
        val awayValue: String,
        @SerializedName("homeData")
        val homeData: Int,
        @SerializedName("awayData")
        val awayData: Int,
        @SerializedName("homeTotalData")
        val homeTotalData: Int,
        @SerializedName("awayTotalData")
        val awayTotalData: Int,
        @SerializedName("homePercentages")
        val homePercentages: String,
        @SerializedName("awayPercentages")
        val awayPercentages: String
    )

    /**
     * Points per period for each side; key is the period ("1".."4", "OT1".., "T" for the total).
     */
    data class ScoringStats(
        @SerializedName("homeScore")
        val homeScore: List<PeriodScore>,
        @SerializedName("awayScore")
        val awayScore: List<PeriodScore>
    )

    /**
     * One cell of the period table. value is text, so a reader that adds periods must parse it and
     * cope with a value that is not a number.
     */
    data class PeriodScore(
        @SerializedName("key")
        val key: String,
        @SerializedName("value")
        val value: String
    )
}
