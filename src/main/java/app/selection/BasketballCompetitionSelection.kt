/*
 * Pairs one basketball competition with its chosen season, which may be null.
 */
package app.selection

import com.tt.tosport.response.TeamDetailResponse

data class BasketballCompetitionSelection(
    val competition: TeamDetailResponse.BBCompetitionBean,
    val season: TeamDetailResponse.BBSeasonBean?
)
