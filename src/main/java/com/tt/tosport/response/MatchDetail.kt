/*
 * Models the JSON the match detail screen reads: one flag per tab deciding which tabs appear, and
 * a page of news records, each with title, author, cover image, link, creation time and tags.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace, so callers write MatchDetail.Tab, MatchDetail.NewsListResponse and
 * MatchDetail.NewsRecord; tag is the only field declared nullable here, so code that splits it
 * must check for null first.
 */
class MatchDetail {
    /**
     * Which tabs the match detail screen shows for a match.
     */
    data class Tab(
        @SerializedName("isMatchTechAndEvent")
        val isMatchTechAndEvent: Boolean,
        @SerializedName("isMatchLineUp")
        val isMatchLineUp: Boolean,
        @SerializedName("isTeamsMatches")
        val isTeamsMatches: Boolean,
        @SerializedName("isTeamData")
        val isTeamData: Boolean,
        @SerializedName("isOdds")
        val isOdds: Boolean,
        @SerializedName("isNorneVio")
        val isNorneVio: Boolean,
        @SerializedName("isAiPrediction")
        val isAiPrediction: Boolean,
        @SerializedName("isFollow")
        val isFollow: Boolean,
        @SerializedName("isNews")
        val isNews: Boolean
    )

    /**
     * One page of a match's news.
     */
    data class NewsListResponse(
        @SerializedName("records")
        val records: List<NewsRecord>
    )

    /**
     * A news article; tag holds its tags separated by commas.
     */
    data class NewsRecord(
        @SerializedName("title")
        val title: String,
        @SerializedName("creator")
        val creator: String,
        @SerializedName("coverImage")
        val coverImage: String,
        @SerializedName("detailUrl")
        val detailUrl: String,
        @SerializedName("newsCreateTime")
        val newsCreateTime: String,
        @SerializedName("tag")
        val tag: String?
    )
}
