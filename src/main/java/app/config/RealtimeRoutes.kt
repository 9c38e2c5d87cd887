/*
 * Data-class holder of two nullable realtime strings; either may be null.
 */
package app.config

data class RealtimeRoutes(
    val homeMatches: String?,
    val matchDetail: String?
)
