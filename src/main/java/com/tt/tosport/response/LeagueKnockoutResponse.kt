package com.tt.tosport.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

class LeagueKnockoutResponse {
    /**
     * A football cup's knockout bracket. The screen links each match of sportsStageData to its
     * season link and groups the matches by stage and round.
     */
    data class Result(
        @SerializedName("stageName")
        val stageName: ArrayList<StageTabInfo>?,
        @SerializedName("sportsStageData")
        val sportsStageData: List<MatchVo>?,
        @SerializedName("seasonLinksVOS")
        val seasonLinksVOS: ArrayList<MatchLink>?,
        @SerializedName("roundNameByOrder")
        val roundNameByOrder: List<RoundNameByOrder>?,
        @SerializedName("expandedMatch")
        val expandedMatch: List<ExpandedInfo>?
    )

    /**
     * A football knockout match. The link, round order, parent/child flags, winners and the
     * second leg (cupAwayMatch) are filled in on the client. winnerTeamIds is a comma-separated
     * list of team ids.
     */
    @Parcelize
    data class MatchVo(
        @SerializedName("matchId")
        val matchId: String,
        @SerializedName("matchTime")
        val matchTime: String,
        @SerializedName("statusId")
        val statusId: Int,
        @SerializedName("homeTeamId")
        val homeTeamId: String,
        @SerializedName("awayTeamId")
        val awayTeamId: String,
        @SerializedName("homeName")
        val homeName: String,
        @SerializedName("awayName")
        val awayName: String,
        @SerializedName("homeLogo")
        val homeLogo: String,
        @SerializedName("awayLogo")
        val awayLogo: String,
        @SerializedName("homeScores")
        val homeScores: Int?,
        @SerializedName("awayScores")
        val awayScores: Int?,
        @SerializedName("homePenaltyScores")
        val homePenaltyScores: Int?,
        @SerializedName("awayPenaltyScores")
        val awayPenaltyScores: Int?,
        @SerializedName("cupRoundId")
        val cupRoundId: String?,
        @SerializedName("roundName")
        val roundName: String,
        @SerializedName("safeStageId")
        val safeStageId: String?,
        @SerializedName("bookmark")
        var bookmark: Boolean,
        @SerializedName("link")
        var link: MatchLink?,
        @SerializedName("roundOrder")
        var roundOrder: String?,
        @SerializedName("hasChild")
        var hasChild: Boolean,
        @SerializedName("hasParent")
        var hasParent: Boolean,
        @SerializedName("winnerTeamIds")
        var winnerTeamIds: String?,
        @SerializedName("cupAwayMatch")
        var cupAwayMatch: MatchVo?
    ) : Parcelable

    /**
     * Places the match sportEventsId in its round and names the linked rounds.
     */
    @Parcelize
    data class MatchLink(
        @SerializedName("sportEventsId")
        val sportEventsId: String,
        @SerializedName("roundOrder")
        val roundOrder: String?,
        @SerializedName("linkedCupRoundsList")
        val linkedCupRoundsList: List<MatchRoundLink>?
    ) : Parcelable

    /**
     * A round linked to a match; type is "child" or "parent".
     */
    @Parcelize
    data class MatchRoundLink(
        @SerializedName("id")
        val id: String?,
        @SerializedName("type")
        val type: String,
        @SerializedName("winner_id")
        val winner_id: String?
    ) : Parcelable

    /**
     * A round's display order (id), its names, and for basketball its round id.
     */
    data class RoundNameByOrder(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("nameEN")
        val nameEN: String?,
        @SerializedName("roundId")
        val roundId: String? = null
    )

    /**
     * A stage tab (group stage, knockout, ...) with the rounds the screen collects for it.
     */
    data class StageTabInfo(
        @SerializedName("stageId")
        val stageId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("stageOrder")
        val stageOrder: Int?,
        @SerializedName("roundInfos")
        var roundInfos: MutableList<RoundInfo>?,
        @SerializedName("isSelected")
        var isSelected: Boolean
    ) {
        /**
         * The same flag as isSelected.
         */
        @get:JvmName("selectedFlag")
        @set:JvmName("selectedFlag")
        var selected: Boolean
            get() = isSelected
            set(value) {
                isSelected = value
            }
    }

    /**
     * A round tab, built on the client: id is the round's display order.
     */
    data class RoundInfo(
        val name: String?,
        val nameEN: String,
        val id: Int?,
        val stageId: String,
        var isSelected: Boolean,
        var matches: MutableList<MatchVo> = ArrayList()
    ) {
        /**
         * The same flag as isSelected.
         */
        @get:JvmName("selectedFlag")
        @set:JvmName("selectedFlag")
        var selected: Boolean
            get() = isSelected
            set(value) {
                isSelected = value
            }

        val order: Int?
            get() = id
    }

    /**
     * The matches behind a cup round, opened from the bracket.
     */
    data class ExpandedInfo(
        @SerializedName("cupRoundId")
        val cupRoundId: String,
        @SerializedName("matches")
        val matches: List<MatchVo>?
    )

    /**
     * A basketball cup's knockout bracket: stages, the rounds in order, and one season link per
     * tie.
     */
    data class BBResult(
        @SerializedName("sportsStageData")
        val sportsStageData: List<StageTabInfo>?,
        @SerializedName("roundNameByOrder")
        val roundNameByOrder: List<RoundNameByOrder>?,
        @SerializedName("seasonLinksVOS")
        val seasonLinksVOS: List<BBSeasonLinkVoBean>?
    )

    /**
     * A basketball tie in a round. parentCupRoundId names the round its winner (winnerId) goes on
     * to; the second leg and the round neighbours are filled in on the client.
     */
    data class BBSeasonLinkVoBean(
        @SerializedName("stageId")
        val stageId: String?,
        @SerializedName("roundId")
        val roundId: String?,
        @SerializedName("cupRoundId")
        val cupRoundId: String,
        @SerializedName("parentCupRoundId")
        val parentCupRoundId: String?,
        @SerializedName("match")
        val match: BBMatchBean?,
        @SerializedName("expandedMatch")
        val expandedMatch: List<BBMatchBean>,
        @SerializedName("winnerId")
        val winnerId: String?,
        @SerializedName("winnerTeamIds")
        var winnerTeamIds: String?,
        @SerializedName("hasNextRound")
        var hasNextRound: Boolean,
        @SerializedName("hasPrevRound")
        var hasPrevRound: Boolean,
        @SerializedName("cupAwayMatch")
        var cupAwayMatch: BBSeasonLinkVoBean?
    )

    /**
     * A basketball knockout game; matchTime is epoch seconds and statusId a number, both as text.
     */
    @Parcelize
    data class BBMatchBean(
        @SerializedName("matchId")
        val matchId: String,
        @SerializedName("matchTime")
        val matchTime: String?,
        @SerializedName("statusId")
        val statusId: String?,
        @SerializedName("homeId")
        val homeId: String,
        @SerializedName("awayId")
        val awayId: String,
        @SerializedName("homeName")
        val homeName: String,
        @SerializedName("awayName")
        val awayName: String,
        @SerializedName("homeLogo")
        val homeLogo: String,
        @SerializedName("awayLogo")
        val awayLogo: String,
        @SerializedName("homeScores")
        val homeScores: Int,
        @SerializedName("awayScores")
        val awayScores: Int,
        @SerializedName("bookmark")
        var bookmark: Boolean
    ) : Parcelable

    /**
     * A basketball round of one stage with its ties.
     */
    data class RoundGroup(
        val stageId: String,
        val roundId: String,
        val roundName: String,
        val matchList: List<BBSeasonLinkVoBean>
    )

    /**
     * A basketball stage with its rounds.
     */
    data class StageGroup(
        val stageId: String,
        val stageName: String,
        val roundList: List<RoundGroup>
    )

    /**
     * The rounds marked after a tap in the basketball bracket.
     */
    data class CupHighlight(
        val stageId: String?,
        val cupRoundIds: List<String?>
    )

    /**
     * A basketball stage tab.
     */
    class StageBean {
        @SerializedName("isSelected")
        var isSelected: Boolean = false
    }
}
