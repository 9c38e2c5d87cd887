/*
 * Describes the match record that Gson builds from JSON for the match lists, the live stream and
 * the detail screen, and derives a kickoff time in milliseconds from it. MatchVo can nest further
 * matches through matchVOList and carries odds types from OddsResponse; MatchDetailSse holds one
 * as matchInfo. Fields the stream or the client change are var, so a held instance can be updated
 * in place. Java callers get their names from JvmName renames paired with hand-written get, is and
 * set functions.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace, so callers write MatchResponse.MatchVo; in that data class only constructor
 * properties count for equals, hashCode and copy, not the properties declared in its body.
 */
class MatchResponse {
    /**
     * One match as the lists, the live stream and the detail screen send it; a stream update
     * carries only what changed, so most fields may be null. matchTime is the kickoff as an
     * epoch time; the other times are epoch seconds as text.
     * The odds change markers, the single-match flags and the display cache are set on the
     * client. Some callers read fields through Java-style getters, declared at the end.
     */
    data class MatchVo(
        @SerializedName("matchId")
        val matchId: String?,
        @get:JvmName("competitionId")
        @SerializedName("competitionId")
        val competitionId: String?,
        @get:JvmName("competitionName")
        @SerializedName("competitionName")
        val competitionName: String?,
        @get:JvmName("competitionLogo")
        @SerializedName("competitionLogo")
        val competitionLogo: String?,
        @get:JvmName("leagueId")
        @SerializedName("leagueId")
        val leagueId: String?,
        @SerializedName("leaugeId")
        val leaugeId: String?,
        @SerializedName("leagueName")
        val leagueName: String,
        @SerializedName("leagueLogo")
        val leagueLogo: String,
        @SerializedName("leagueBgLogo")
        val leagueBgLogo: String?,
        @SerializedName("leaguePersonLogo")
        val leaguePersonLogo: String?,
        @get:JvmName("seasonId")
        @SerializedName("seasonId")
        val seasonId: String,
        @get:JvmName("homeId")
        @SerializedName("homeId")
        val homeId: String?,
        @get:JvmName("awayId")
        @SerializedName("awayId")
        val awayId: String?,
        @get:JvmName("homeName")
        @SerializedName("homeName")
        val homeName: String?,
        @get:JvmName("awayName")
        @SerializedName("awayName")
        val awayName: String?,
        @get:JvmName("homeLogo")
        @SerializedName("homeLogo")
        val homeLogo: String?,
        @get:JvmName("awayLogo")
        @SerializedName("awayLogo")
        val awayLogo: String?,
        @get:JvmName("homePoint")
        @SerializedName("homePoint")
        val homePoint: String?,
        @get:JvmName("awayPoint")
        @SerializedName("awayPoint")
        val awayPoint: String?,
        @SerializedName("matchTime")
        val matchTime: Long,
        @SerializedName("matchTimeFormatted")
        val matchTimeFormatted: String,
        @get:JvmName("statusId")
        @SerializedName("statusId")
        var statusId: Int,
        @SerializedName("status")
        var status: String?,
        @SerializedName("resultType")
        var resultType: String?,
        @SerializedName("passTime")
        val passTime: String?,
        @SerializedName("transitionTime")
        var transitionTime: String?,
        @SerializedName("homeScore")
        var homeScore: Int?,
        @SerializedName("awayScore")
        var awayScore: Int?,
        @SerializedName("homeScores")
        var homeScores: Int?,
        @SerializedName("awayScores")
        var awayScores: Int?,
        @SerializedName("homePenaltyScores")
        var homePenaltyScores: Int?,
        @SerializedName("awayPenaltyScores")
        var awayPenaltyScores: Int?,
        @SerializedName("kickoffFirstHalfTime")
        var kickoffFirstHalfTime: String?,
        @SerializedName("kickoffSecondHalfTime")
        var kickoffSecondHalfTime: String?,
        @SerializedName("clockSeconds")
        val clockSeconds: Int?,
        @SerializedName("clockUpdatedAt")
        val clockUpdatedAt: Long?,
        @SerializedName("clockRunning")
        val clockRunning: Boolean?,
        @SerializedName("stoppageSeconds")
        val stoppageSeconds: Int?,
        @SerializedName("stoppageUpdatedAt")
        val stoppageUpdatedAt: Long?,
        @SerializedName("serverTime")
        val serverTime: Long?,
        @SerializedName("quarter")
        var quarter: String?,
        @SerializedName("quarterType")
        var quarterType: String?,
        @SerializedName("quarterTime")
        var quarterTime: String?,
        @get:JvmName("norneVioFlag")
        @SerializedName("norneVioFlag")
        var norneVioFlag: Boolean?,
        @SerializedName("oddsTypes")
        var oddsTypes: List<OddsResponse.OddsTypes>?,
        @SerializedName("matchVOList")
        val matchVOList: List<MatchVo>?,
        @get:JvmName("animationUrl")
        @SerializedName("animationUrl")
        val animationUrl: String?,
        @SerializedName("mvCpUrlH5")
        val mvCpUrlH5: String?,
        @get:JvmName("shareLink")
        @SerializedName("shareLink")
        val shareLink: String?,
        @get:JvmName("animationEnable")
        @SerializedName("isAnimationEnable")
        val isAnimationEnable: Boolean,
        @get:JvmName("chatEnable")
        @SerializedName("isChatEnable")
        val isChatEnable: Boolean,
        @SerializedName("isCollected")
        val isCollected: Boolean,
        @set:JvmName("bookmark")
        @SerializedName("bookmark")
        var bookmark: Boolean,
        @SerializedName("homeOddsChange")
        var homeOddsChange: Float?,
        @SerializedName("drawOddsChange")
        var drawOddsChange: Float?,
        @SerializedName("awayOddsChange")
        var awayOddsChange: Float?,
        @SerializedName("oddsChangeTime")
        var oddsChangeTime: Long?,
        @SerializedName("isSingle")
        var isSingle: Boolean,
        @SerializedName("displayStartDate")
        var displayStartDate: String?,
        @SerializedName("displayStartTime")
        var displayStartTime: String?,
        @SerializedName("displayCacheKey")
        var displayCacheKey: String?
    ) {
        /**
         * The kickoff in milliseconds; matchTime may come in seconds or in milliseconds.
         */
        val matchTimeMillis: Long
            get() = if (matchTime < 1_000_000_000_000L) matchTime * 1000L else matchTime

        // Returns matchTimeMillis as is. Worked numbers: matchTime 1_700_000_000 is below
        // 1_000_000_000_000, so it is taken as seconds and becomes 1_700_000_000_000; a value
        // already that large passes through unchanged, and 0 stays 0.
        val matchTimestamp: Long
            get() = matchTimeMillis

        /**
         * The same flag as isSingle.
         */
        @get:JvmName("singleFlag")
        @set:JvmName("singleFlag")
        var single: Boolean
            get() = isSingle
            set(value) {
                // single keeps no state of its own, so Java's singleFlag() and singleFlag(boolean)
                // act on the isSingle constructor field, which Gson fills and which counts in
                // equals and copy.
                isSingle = value
            }

        // Each @get:JvmName above renames the generated getter, for example to competitionId(),
        // which frees the get-prefixed name for these functions; without the rename both would
        // share one JVM signature and fail to compile. Java can call either form.
        fun getCompetitionId(): String? = competitionId
        fun getCompetitionName(): String? = competitionName
        fun getCompetitionLogo(): String? = competitionLogo
        // Reads only leagueId; the separate leaugeId key has no renamed getter, reaches Java as
        // getLeaugeId(), and neither field falls back to the other.
        fun getLeagueId(): String? = leagueId
        fun getSeasonId(): String = seasonId
        fun getHomeId(): String? = homeId
        fun getAwayId(): String? = awayId
        fun getHomeName(): String? = homeName
        fun getAwayName(): String? = awayName
        fun getHomeLogo(): String? = homeLogo
        fun getAwayLogo(): String? = awayLogo
        fun getHomePoint(): String? = homePoint
        fun getAwayPoint(): String? = awayPoint
        // Only the getter of this var is renamed, so Java still writes it through the generated
        // setStatusId(int).
        fun getStatusId(): Int = statusId
        // A Boolean? reaches Java as a boxed Boolean that may be null, so unboxing it there
        // without a check throws.
        fun getNorneVioFlag(): Boolean? = norneVioFlag
        fun getAnimationUrl(): String? = animationUrl
        fun getShareLink(): String? = shareLink
        // A property whose name starts with is gets a Java getter of that same name, so the rename
        // to animationEnable() is what lets this function exist; inside it, isAnimationEnable is
        // the property, not a call to itself.
        fun isAnimationEnable(): Boolean = isAnimationEnable
        // Same pattern: the property's getter is chatEnable(), leaving this name free.
        fun isChatEnable(): Boolean = isChatEnable
        // @set:JvmName renames the generated setter to bookmark(boolean), freeing setBookmark for
        // this function; the getter stays getBookmark().
        fun setBookmark(bookmark: Boolean) {
            // this. picks the property; the bare name is the val parameter, which cannot be
            // assigned, so dropping it breaks compilation.
            this.bookmark = bookmark
        }
    }
}
