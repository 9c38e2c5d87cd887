package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class SearchLeagueResponse {
    /**
     * One page of league search results.
     */
    data class Result(
        @SerializedName("currentPage")
        val currentPage: Int?,
        @SerializedName("totalPage")
        val totalPage: Int?,
        @SerializedName("list")
        val list: ArrayList<LeagueVo>?
    )

    /**
     * A league found; bookmark (also named isBookmark) is set in place once followed.
     */
    data class LeagueVo(
        @SerializedName("competitionId")
        val competitionId: String?,
        @SerializedName("competitionName")
        val competitionName: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("bookmark")
        var bookmark: Boolean
    ) {
        /**
         * Both accessors are renamed bookmarkFlag because isBookmark's setter would be
         * setBookmark, clashing with bookmark's. It has no field, so Gson never sees it.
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
