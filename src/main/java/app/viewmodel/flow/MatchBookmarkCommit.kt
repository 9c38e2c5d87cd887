/*
 * Carries one match's change in favorite state; the match object may be null.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MatchResponse

data class MatchBookmarkCommit(
    val ballType: String,
    val matchId: String,
    val collected: Boolean,
    val match: MatchResponse.MatchVo?,
)
