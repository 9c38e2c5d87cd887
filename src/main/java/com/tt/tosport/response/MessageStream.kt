package com.tt.tosport.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Holds no state; it groups the AI chat stream events and the payloads they carry. Classes whose
 * fields all have defaults get a no-argument constructor, so Gson keeps those defaults for fields
 * missing from the JSON.
 */
class MessageStream {
    /**
     * The kind of an AI chat stream event; plain text events carry their text in content.
     */
    data class Type(
        @SerializedName("type")
        val type: String,
        @SerializedName("content")
        val content: String?
    )

    /**
     * A "result" or "schedule" event: an answer text and/or the matches it found.
     */
    data class Result(
        @SerializedName("type")
        val type: String,
        @SerializedName("response")
        val response: ResultResponse?
    )

    /**
     * Either field may be absent. gameModelArray stays raw JSON here and is not bound to a match
     * model.
     */
    data class ResultResponse(
        @SerializedName("content")
        val content: String?,
        @SerializedName("gameModelArray")
        val gameModelArray: ArrayList<JsonElement>?
    )

    /**
     * A "teamMatchRecords" event; some callers read the response through a getter.
     */
    data class ResultTeamMatch(
        @get:JvmName("response")
        @SerializedName("response")
        val response: ResponseTeamMatch
    ) {
        /**
         * The response getter is renamed to response() for the JVM, so this getResponse() does not
         * clash with it. Both return the same object. Gson fills the field by reflection, so a
         * missing response still arrives as null despite the non-null type.
         */
        fun getResponse(): ResponseTeamMatch = response
    }

    /**
     * A "lineUp" event.
     */
    data class ResultLineUp(
        @SerializedName("response")
        val response: LineUp.Result
    )

    /**
     * The events below hand their response on as JSON to the screen that shows it.
     */
    data class ResultRanking(
        @SerializedName("response")
        val response: JsonElement
    )

    /**
     * Statistics event; response stays raw JSON and may be null when absent, as Gson ignores
     * Kotlin nullability.
     */
    data class ResultStatistic(
        @SerializedName("response")
        val response: JsonElement
    )

    /**
     * Player statistics event; same handling of response as above.
     */
    data class ResultPlayerStat(
        @SerializedName("response")
        val response: JsonElement
    )

    /**
     * Technical statistics event; same handling of response as above.
     */
    data class ResultStatisticEvent(
        @SerializedName("response")
        val response: JsonElement
    )

    /**
     * Text live event; same handling of response as above.
     */
    data class ResponseTextLive(
        @SerializedName("response")
        val response: JsonElement
    )

    /**
     * Same handling of response as above.
     */
    data class ResultGradeCountEvent(
        @SerializedName("response")
        val response: JsonElement
    )

    /**
     * Past meetings of the two teams with an introducing text; empty by default.
     */
    data class ResponseTeamMatch(
        @SerializedName("content")
        val content: String = "",
        @SerializedName("list")
        val list: List<TeamMatch> = ArrayList()
    )

    /**
     * A past match; time is epoch seconds as text.
     */
    data class TeamMatch(
        @SerializedName("matchId")
        val matchId: String,
        @SerializedName("time")
        val time: String,
        @SerializedName("leagueId")
        val leagueId: String,
        @SerializedName("leagueName")
        val leagueName: String,
        @SerializedName("homeId")
        val homeId: String,
        @SerializedName("awayId")
        val awayId: String,
        @SerializedName("homeName")
        val homeName: String,
        @SerializedName("awayName")
        val awayName: String,
        @SerializedName("homeFlag")
        val homeFlag: String,
        @SerializedName("awayFlag")
        val awayFlag: String,
        @SerializedName("homeScore")
        val homeScore: Int,
        @SerializedName("awayScore")
        val awayScore: Int,
        @SerializedName("homePenaltyScore")
        val homePenaltyScore: Int,
        @SerializedName("awayPenaltyScore")
        val awayPenaltyScore: Int
    )

    /**
     * A match's team statistics in the AI chat; empty by default.
     */
    data class Statistic(
        @SerializedName("goals")
        val goals: Int = 0,
        @SerializedName("penaltyGoals")
        val penaltyGoals: Int = 0,
        @SerializedName("shots")
        val shots: String = "",
        @SerializedName("shotsTarget")
        val shotsTarget: String = "",
        @SerializedName("passSuc")
        val passSuc: Int = 0,
        @SerializedName("passSucRate")
        val passSucRate: String = "",
        @SerializedName("keyPass")
        val keyPass: Int = 0,
        @SerializedName("turnOver")
        val turnOver: Int = 0,
        @SerializedName("tackle")
        val tackle: Int = 0,
        @SerializedName("interception")
        val interception: Int = 0,
        @SerializedName("clearance")
        val clearance: Int = 0,
        @SerializedName("fouls")
        val fouls: Int = 0,
        @SerializedName("yellow")
        val yellow: Int = 0,
        @SerializedName("red")
        val red: Int = 0
    )

    /**
     * A match's technical statistics: one row of texts per statistic; empty by default.
     */
    data class StatisticEvent(
        @SerializedName("matchId")
        val matchId: String = "",
        @SerializedName("homeName")
        val homeName: String = "",
        @SerializedName("awayName")
        val awayName: String = "",
        @SerializedName("homeFlag")
        val homeFlag: String = "",
        @SerializedName("awayFlag")
        val awayFlag: String = "",
        @SerializedName("detailList")
        val detailList: List<MutableList<String>> = ArrayList()
    )

    /**
     * A player's line in the AI chat's player statistics. expand and isExpand mark the toggle
     * row of the two list adapters.
     */
    data class PlayerStat(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("number")
        val number: String = "",
        @SerializedName("position")
        val position: String = "",
        @SerializedName("goals")
        val goals: Int = 0,
        @SerializedName("passes")
        val passes: Int = 0,
        @SerializedName("value")
        val value: String = "",
        @SerializedName("expand")
        var expand: Boolean = false,
        @set:JvmName("setIsExpand")
        @SerializedName("isExpand")
        var isExpand: Boolean = false
    )

    /**
     * A text live line; a loading item is the list's footer.
     */
    data class TextLive(
        @SerializedName("matchId")
        val matchId: String = "",
        @SerializedName("passTime")
        val passTime: String = "",
        @SerializedName("content")
        val content: String = "",
        @SerializedName("isLoading")
        val isLoading: Boolean = false,
        @SerializedName("bottom")
        val bottom: Boolean = isLoading
    )

    /**
     * A suggested question of the AI chat, labelled in each app language.
     */
    data class Shortcut(
        @SerializedName("labelEn")
        val labelEn: String,
        @SerializedName("labelEs")
        val labelEs: String,
        @SerializedName("labelPt")
        val labelPt: String,
        @SerializedName("labelHi")
        val labelHi: String,
        @SerializedName("labelUr")
        val labelUr: String,
        @SerializedName("labelBn")
        val labelBn: String,
        @SerializedName("labelZh")
        val labelZh: String,
        @SerializedName("labelZhTw")
        val labelZhTw: String
    )
}
