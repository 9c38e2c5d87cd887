/*
 * Data-class holder of six nullable league strings; each may be null.
 */
package app.config

data class LeagueRoutes(
    val info: String?,
    val currentSeason: String?,
    val cupPoints: String?,
    val competitionPoints: String?,
    val knockout: String?,
    val matches: String?
)
