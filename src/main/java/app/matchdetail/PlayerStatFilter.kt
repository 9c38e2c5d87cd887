package app.matchdetail

/**
 * The statistic a basketball league's player ranking is sorted by and shows; the short names in
 * the companion are the ones the ranking's rows use.
 */
enum class PlayerStatFilter {
    POINTS, REBOUNDS, BLOCKS, ASSISTS, THREE_POINT_MADE, FREE_THROW_MADE, STEALS, MINUTES, TURNOVERS;

    companion object {
        /**
         * Each alias is the same instance as its full entry, so == and when match either name.
         */
        @JvmField val AST = ASSISTS
        @JvmField val BLK = BLOCKS
        @JvmField val FT = FREE_THROW_MADE
        @JvmField val STL = STEALS
        @JvmField val THREE_PT = THREE_POINT_MADE
        @JvmField val TO = TURNOVERS
    }
}
