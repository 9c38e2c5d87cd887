/*
 * Click kinds for MatchClickListener and the partial-rebind payload that TopMatchAdapter checks.
 */
package app.home3

internal object AdapterConstants {
    const val TYPE_TOP_MATCH = 0
    const val TYPE_LEAGUE_INFO = 1
    const val PAYLOAD_BANNER_LIVE_UPDATE = "banner_live_update"
}
