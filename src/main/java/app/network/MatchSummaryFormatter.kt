/*
 * Turns one MatchVo into a single comma-separated key=value line, writing "-" for null fields, for
 * example "score=2:1" or "score=-:-".
 */
package app.network

import com.tt.tosport.response.MatchResponse

/**
 * The odds list is turned into JSON and then reduced by hashHex, so the odds appear as one short
 * value rather than printed in full.
 */
val MatchSummaryFormatter: (MatchResponse.MatchVo) -> String = { match ->
    val oddsHash = gson.value.toJson(match.oddsTypes).hashHex()
    buildString {
        append("matchId=").append(match.matchId.sanitizeOrDash())
        append(", statusId=").append(match.statusId)
        append(", status=").append(match.status.sanitizeOrDash())
        // homeScores is used when set, else homeScore, else "-"; the away side follows the same
        // order.
        append(", score=")
            .append(match.homeScores ?: match.homeScore ?: "-")
            .append(":")
            .append(match.awayScores ?: match.awayScore ?: "-")
        append(", penalty=")
            .append(match.homePenaltyScores ?: "-")
            .append(":")
            .append(match.awayPenaltyScores ?: "-")
        append(", quarter=").append(match.quarter.sanitizeOrDash())
        append(", quarterTime=").append(match.quarterTime.sanitizeOrDash())
        append(", clockSeconds=").append(match.clockSeconds ?: "-")
        append(", clockUpdatedAt=").append(match.clockUpdatedAt ?: "-")
        append(", stoppageSeconds=").append(match.stoppageSeconds ?: "-")
        append(", clockRunning=").append(match.clockRunning ?: "-")
        append(", serverTime=").append(match.serverTime ?: "-")
        append(", transitionTime=").append(match.transitionTime.sanitizeOrDash())
        append(", norneVioFlag=").append(match.norneVioFlag ?: "-")
        append(", resultType=").append(match.resultType.sanitizeOrDash())
        // A null odds list counts as 0 entries.
        append(", oddsTypes=").append(match.oddsTypes?.size ?: 0)
        append(", oddsHash=").append(oddsHash)
    }
}
