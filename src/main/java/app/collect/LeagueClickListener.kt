package app.collect

import com.tt.tosport.response.RecommendMatchResponse

/** Told when a league of the recommended strip ([RecommendLeagueAdapter]) is tapped. */
interface LeagueClickListener {
    /**
     * Receives the tapped league's result and its position in the strip.
     */
    fun onLeagueClick(r: RecommendMatchResponse.Result, position: Int)
}
