package com.tt.tosport.response

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.tt.tosport.util.LineUpRefreshEventTypes

/**
 * One event of the match detail stream. Each part is present only when it changed; overview,
 * odds listing and player data are handed on unparsed to the tab that shows them.
 */
data class MatchDetailSse(
    @SerializedName("matchInfo")
    val matchInfo: MatchResponse.MatchVo?,
    @SerializedName("incidentList")
    val incidentList: List<MatchEvents.Events>?,
    @SerializedName("odds")
    val odds: Odds?,
    @SerializedName("overview")
    val overview: JsonElement?,
    @SerializedName("playerData")
    val playerData: JsonElement?
) {
    /**
     * The odds part of a stream event. Either field may be null. oddsListing stays raw JSON for
     * the tab that shows it.
     */
    data class Odds(
        @SerializedName("oddsType")
        val oddsType: String?,
        @SerializedName("oddsListing")
        val oddsListing: JsonElement?
    )

    /**
     * Only matchInfo counts here. An event carrying just incidents, odds, overview or player data
     * returns false.
     */
    fun hasMatchData(): Boolean = matchInfo != null

    /**
     * True when an incident changes the line-up (goal, card, substitution and the like).
     */
    fun hasLineUpRefreshIncident(): Boolean =
        incidentList?.any { it.type in LineUpRefreshEventTypes.TYPES } == true
}
