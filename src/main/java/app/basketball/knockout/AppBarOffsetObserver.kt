package app.basketball.knockout

/**
 * A page of a league, team or player screen told how far the screen's header has collapsed
 * ([ToolbarOffsetListener]), so its pull-to-refresh only works with the header fully open.
 */
interface AppBarOffsetObserver {
    /**
     * Receives the header's offset. Implementations allow refreshing only when it means fully
     * open.
     */
    fun updateRefreshEnabled(position: Int)
}
