package app.teamdetail

/**
 * The statistic a team's player list is ranked by and shows. The second names in the companion
 * are the ones the list's rows use for the same statistics.
 */
enum class PlayerListStatType {
    GOALS, ASSIST, MINUTES, YELLOW_CARD, RED_CARD, SHOT, SHOTS_TARGET, CLEARANCE, DRIBBLES, DRIBBLES_WON, SHOTS_BLOCKED;

    companion object {
        /**
         * These are aliases, not extra constants: ASSISTS is ASSIST, so values() still lists
         * eleven entries.
         */
        @JvmField val ASSISTS = ASSIST
        @JvmField val MINUTES_PLAYED = MINUTES
        @JvmField val YELLOW_CARDS = YELLOW_CARD
        @JvmField val RED_CARDS = RED_CARD
        @JvmField val SHOTS_ON_TARGET = SHOTS_TARGET
        @JvmField val CLEARANCES = CLEARANCE
        @JvmField val DRIBBLE = DRIBBLES
        @JvmField val DRIBBLE_SUCC = DRIBBLES_WON
        @JvmField val BLOCKED_SHOTS = SHOTS_BLOCKED
    }
}
