/*
 * Chooses a competition and season from a list while keeping the caller's ids where it can.
 * resolveSelection delegates to the shared instance, which tries the requested competition, then
 * any competition holding the requested season, then the first current competition, then the first
 * competition with any season. selectStatisticsSeason resolves the season within one competition.
 */
package app.selection

import com.tt.tosport.response.TeamDetailResponse

class StatisticsCompetitionSelector {
    companion object {
        /**
         * The class has no fields, so this one instance carries no state between callers.
         */
        val instance = StatisticsCompetitionSelector()

        /** The pick of [competitions] that keeps [competitionId] and [seasonId] where it can. */
        fun resolveSelection(
            competitionId: String?,
            seasonId: String?,
            competitions: List<TeamDetailResponse.CompetitionBean>
        ): StatisticsCompetitionSelection? = instance.selectStatisticsCompetition(competitionId, seasonId, competitions)

        fun selectStatisticsSeason(
            competition: TeamDetailResponse.CompetitionBean,
            seasonId: String?
        ): StatisticsCompetitionSelection? {
            // Fallback order: requested season id, then the first season flagged current, then
            // firstOrNull() on the seasons.
            val selectedSeason = seasonId
                ?.takeIf { it.isNotBlank() }
                ?.let { id -> competition.seasons.firstOrNull { it.seasonId == id } }
                ?: competition.seasons.firstOrNull { it.current }
                ?: competition.seasons.firstOrNull()

            return selectedSeason?.let {
                StatisticsCompetitionSelection(competition, it)
            }
        }
    }

    fun selectStatisticsCompetition(
        competitionId: String?,
        seasonId: String?,
        competitions: List<TeamDetailResponse.CompetitionBean>
    ): StatisticsCompetitionSelection? {
        // Blank ids count as absent, and when competition ids repeat, the first match wins.
        val resolvedCompetitionId = competitionId?.takeIf { it.isNotBlank() }
        val resolvedCompetition = resolvedCompetitionId?.let { selectedCompetitionId ->
            competitions.firstOrNull { it.competitionId == selectedCompetitionId }
        }

        if (resolvedCompetition != null) {
            // A missing season id still keeps this competition through its current or first
            // season, so this is null only when it has no seasons.
            val selection = selectStatisticsSeason(resolvedCompetition, seasonId)
            if (selection != null) return selection
        }

        val resolvedSeasonId = seasonId?.takeIf { it.isNotBlank() }
        if (resolvedSeasonId != null) {
            competitions.forEach { selectedCompetition ->
                val season = selectedCompetition.seasons.firstOrNull { it.seasonId == resolvedSeasonId }
                if (season != null) {
                    return StatisticsCompetitionSelection(selectedCompetition, season)
                }
            }
        }

        // Only the first current competition is tried, and if it has no seasons the final scan
        // covers all competitions.
        competitions.firstOrNull { it.current }?.let { selectedCompetition ->
            val selection = selectStatisticsSeason(selectedCompetition, null)
            if (selection != null) return selection
        }

        // For example, [A with no seasons, B with seasons {5}], with nothing requested and none
        // current, gives B/5, and an empty list gives null.
        return competitions.asSequence()
            .mapNotNull { selectStatisticsSeason(it, null) }
            .firstOrNull()
    }
}
