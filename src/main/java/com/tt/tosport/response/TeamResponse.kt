/*
 * Holds the Gson-mapped shape of one team record, the Result, which carries the team's source ids,
 * names and logo URLs with those of its competition, country and category, plus a bookmark flag.
 * Every field is nullable, so a key missing from the JSON leaves null rather than failing the
 * parse.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

class TeamResponse {
    data class Result(
        // 球队的数据源id
        @SerializedName("teamId")
        val teamId: String?,
        // 球队名字
        @SerializedName("name")
        val name: String?,
        // 所在的联赛名称
        @SerializedName("competitionName")
        val competitionName: String?,
        // 所在联赛数据源Id
        @SerializedName("competitionId")
        val competitionId: String?,
        // 国家名称
        @SerializedName("countryName")
        val countryName: String?,
        // 国家的数据源Id
        @SerializedName("countryIdv")
        val countryId: String?,
        // 分类名称
        @SerializedName("categoryName")
        val categoryName: String?,
        // 分类的数据源id
        @SerializedName("categoryId")
        val categoryId: String?,
        // 国家的图标URL
        @SerializedName("countryLogo")
        val countryLogo: String?,
        // 用于显示比赛所在联赛信息的图标URL
        @SerializedName("competitionLogo")
        val competitionLogo: String?,
        // 球队的logo图标地址
        @SerializedName("teamLogo")
        val teamLogo: String?,
        // 此球队是否已被收藏。true为已收藏
        @SerializedName("bookmark")
        val bookmark: Boolean? = false
    )
}
