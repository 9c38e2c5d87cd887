/*
 * Data-class holder of five nullable player strings; each may be null.
 */
package app.config

data class PlayerRoutes(
    val detailTabs: String?,
    val detail: String?,
    val matches: String?,
    val statistics: String?,
    val statisticsBySeason: String?
)
