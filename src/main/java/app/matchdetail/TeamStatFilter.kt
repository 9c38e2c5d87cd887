package app.matchdetail

/**
 * The statistic a basketball league's team ranking is sorted by and shows; the short names in the
 * companion are the ones the ranking's rows use.
 */
enum class TeamStatFilter {
    POINTS, POINTS_ALLOWED, REBOUNDS, ASSISTS, BLOCKS, STEALS, TURNOVERS, FIELD_GOAL_PERCENT,
    THREE_POINT_MADE, THREE_POINT_PERCENT, FREE_THROW_MADE, FREE_THROW_PERCENT;

    companion object {
        /**
         * Each alias is its full entry, so name() gives the long name, e.g. FG_PCT.name is
         * "FIELD_GOAL_PERCENT".
         */
        @JvmField val FG_PCT = FIELD_GOAL_PERCENT
        @JvmField val FT = FREE_THROW_MADE
        @JvmField val FT_PCT = FREE_THROW_PERCENT
        @JvmField val OPP_POINTS = POINTS_ALLOWED
        @JvmField val THREE_PT_MADE = THREE_POINT_MADE
        @JvmField val THREE_PT_PCT = THREE_POINT_PERCENT
        @JvmField val TO = TURNOVERS
    }
}
