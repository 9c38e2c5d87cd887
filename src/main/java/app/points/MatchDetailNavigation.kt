package app.points

/**
 * Navigation target for a match detail screen.
 */
data class MatchDetailNavigation(val matchId: String) : Marker {
    /**
     * Gives a short readable form for logs.
     */
    override fun toString(): String = "MatchDetail(matchId=$matchId)"
}
