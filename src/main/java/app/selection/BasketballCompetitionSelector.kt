/*
 * Picks a basketball competition and season by trying the requested competition first, then any
 * competition holding the requested season, then the first competition that has any season.
 */
package app.selection

import com.tt.tosport.response.TeamDetailResponse

object BasketballCompetitionSelector {

    fun selectBasketballCompetition(
        competitionId: String?,
        seasonId: String?,
        competitions: ArrayList<TeamDetailResponse.BBCompetitionBean>
    ): BasketballCompetitionSelection? {
        // Blank ids count as absent, and when competition ids repeat, the first entry wins.
        val cId = competitionId?.takeIf { it.isNotBlank() }
        val preferredCompetition = cId?.let { id ->
            competitions.firstOrNull { it.competitionId == id }
        }

        if (preferredCompetition != null) {
            // A wrong season id still keeps this competition through its first season, so this is
            // null only when the competition has no seasons.
            val selection = selectBasketballSeason(preferredCompetition, seasonId)
            if (selection != null) return selection
        }

        val sId = seasonId?.takeIf { it.isNotBlank() }
        if (sId != null) {
            // Scans in list order, so seasons [A:{1}, B:{2}] with season id 2 give B/2.
            competitions.forEach { competition ->
                val season = competition.seasons.firstOrNull { it.seasonId == sId }
                if (season != null) {
                    return BasketballCompetitionSelection(competition, season)
                }
            }
        }

        // Stops at the first competition with a season, and yields null for an empty list or when
        // no competition has seasons.
        return competitions.asSequence()
            .mapNotNull { selectBasketballSeason(it, null) }
            .firstOrNull()
    }

    fun selectBasketballSeason(
        competition: TeamDetailResponse.BBCompetitionBean,
        seasonId: String?
    ): BasketballCompetitionSelection? {
        // An unmatched or blank season id falls back to firstOrNull() on the seasons; a null result drops
        // this competition.
        val season = seasonId
            ?.takeIf { it.isNotBlank() }
            ?.let { id -> competition.seasons.firstOrNull { it.seasonId == id } }
            ?: competition.seasons.firstOrNull()
        return season?.let { BasketballCompetitionSelection(competition, it) }
    }
}
