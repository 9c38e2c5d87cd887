/*
 * Data-class holder of six nullable team strings; each may be null.
 */
package app.config

data class TeamRoutes(
    val detail: String?,
    val byId: String?,
    val allCompetitions: String?,
    val matches: String?,
    val playerData: String?,
    val statistics: String?
)
