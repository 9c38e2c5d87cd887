package app.selection

import com.tt.tosport.response.TeamDetailResponse

data class StatisticsCompetitionSelection(
    val competition: TeamDetailResponse.CompetitionBean,
    val season: TeamDetailResponse.SeasonBean?
) {
    companion object {
        /**
         * Keeps the competition and swaps only the season; passing null clears it.
         */
        fun withSeason(
            selection: StatisticsCompetitionSelection,
            season: TeamDetailResponse.SeasonBean?
        ): StatisticsCompetitionSelection {
            return StatisticsCompetitionSelection(selection.competition, season)
        }
    }
}
