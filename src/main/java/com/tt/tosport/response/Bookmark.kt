package com.tt.tosport.response

import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * In matchStartTime an empty time falls back to matchTime, and trim lets " 60 " parse as 60
 * seconds. Blank or non-numeric text gives 0, the epoch day in the device zone.
 */
class Bookmark {
    /**
     * One day of favourite matches, grouped by league. time and matchTime are epoch seconds as
     * text; time wins when present.
     */
    data class Result(
        @SerializedName("matchTime")
        val matchTime: String?,
        @SerializedName("time")
        val time: String?,
        @SerializedName("competitionInfos")
        val competitionInfos: ArrayList<LeagueInfo>
    ) {
        /**
         * The local calendar day of the group's start; a missing or unreadable time gives the
         * epoch day.
         */
        val matchStartTime: LocalDate
            get() = Instant.ofEpochSecond((if (!time.isNullOrEmpty()) time else matchTime)?.trim()?.toLongOrNull() ?: 0L)
                .atZone(ZoneId.systemDefault()).toLocalDate()
    }

    /**
     * matchInfos is declared non-null, and flattenMatches reads it without a check.
     */
    data class LeagueInfo(
        @SerializedName("competitionId")
        val competitionId: String,
        @SerializedName("competitionName")
        val competitionName: String,
        @SerializedName("matchInfos")
        val matchInfos: ArrayList<MatchResponse.MatchVo>
    )
}
