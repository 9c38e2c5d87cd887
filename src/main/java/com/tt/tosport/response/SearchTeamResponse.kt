package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class SearchTeamResponse {
    /**
     * One page of team search results.
     */
    data class Result(
        @SerializedName("currentPage")
        val currentPage: Int?,
        @SerializedName("totalPage")
        val totalPage: Int?,
        @SerializedName("list")
        val list: ArrayList<TeamVo>?
    )

    /**
     * A team found, with its league and current season; bookmark (also named isBookmark) is set
     * in place once followed.
     */
    data class TeamVo(
        @SerializedName("teamId")
        val teamId: String,
        @SerializedName("teamName")
        val teamName: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("leagueId")
        val leagueId: String,
        @SerializedName("seasonId")
        val seasonId: String,
        @SerializedName("bookmark")
        var bookmark: Boolean
    ) {
        /**
         * Renamed to bookmarkFlag because the default setter of isBookmark is setBookmark, which
         * bookmark already has. This property reads and writes bookmark itself and has no field.
         */
        @get:JvmName("bookmarkFlag")
        @set:JvmName("bookmarkFlag")
        var isBookmark: Boolean
            get() = bookmark
            set(value) {
                bookmark = value
            }
    }
}
