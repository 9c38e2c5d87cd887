package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * select's accessors are renamed selectFlag because its setter would otherwise be setSelect, the
 * same as isSelect's. select has no field of its own.
 */
class RecommendMatchResponse {
    /**
     * A recommended league on the home screen with its matches. isSelect (also named select)
     * marks the chosen league; some callers read the names through getters.
     */
    data class Result(
        @SerializedName("leagueId")
        val leagueId: String,
        @get:JvmName("leagueName")
        @SerializedName("leagueName")
        val leagueName: String?,
        @get:JvmName("leagueImg")
        @SerializedName("leagueImg")
        val leagueImg: String,
        @SerializedName("matchVOList")
        val matchVOList: ArrayList<MatchResponse.MatchVo>?,
        @SerializedName("isSelect")
        var isSelect: Boolean = false
    ) {
        /**
         * The same flag as isSelect.
         */
        @get:JvmName("selectFlag")
        @set:JvmName("selectFlag")
        var select: Boolean
            get() = isSelect
            set(value) {
                isSelect = value
            }

        fun getLeagueName(): String? = leagueName

        fun getLeagueImg(): String = leagueImg
    }
}
