/*
 * One keyed group of matches with its expanded flag.
 */
package app.home.match

data class HomeMatchGroup(
    val key: String,
    val matches: List<com.tt.tosport.response.MatchResponse.MatchVo>,
    val isExpanded: Boolean
)
