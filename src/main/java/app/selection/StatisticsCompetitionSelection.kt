/*
 * Immutable pairing of a competition with a non-null season, plus helpers that replace only the
 * season.
 */
package app.selection

import com.tt.tosport.response.TeamDetailResponse

data class StatisticsCompetitionSelection(
    val competition: TeamDetailResponse.CompetitionBean,
    val season: TeamDetailResponse.SeasonBean
) {
    /** The same competition with [season]. */
    fun withSeason(season: TeamDetailResponse.SeasonBean): StatisticsCompetitionSelection = withSeason(this, season)

    companion object {
        /**
         * Keeps the competition and swaps only the season.
         */
        fun withSeason(
            selection: StatisticsCompetitionSelection,
            season: TeamDetailResponse.SeasonBean
        ): StatisticsCompetitionSelection {
            // Builds a new instance, so the given selection is left unchanged.
            return StatisticsCompetitionSelection(selection.competition, season)
        }
    }
}
