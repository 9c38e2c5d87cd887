/*
 * Data-class holder of seven nullable match-detail strings; each may be null.
 */
package app.config

data class MatchDetailRoutes(
    val history: String?,
    val aiPrediction: String?,
    val events: String?,
    val details: String?,
    val tabs: String?,
    val chatRoomInfo: String?,
    val chatUrl: String?
)
