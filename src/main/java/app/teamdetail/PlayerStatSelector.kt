package app.teamdetail

import com.tt.tosport.response.LeagueKnockoutResponse
import com.tt.tosport.response.PlayerDetail

/**
 * The orders the player lists and brackets sort by; [kind] picks one:
 * 0-11 a football squad by a statistic, highest first (0 dribbles won, 1 shots blocked, 2 goals,
 * 3 assists, 4 minutes, 5 yellow cards, 6 red cards, 7 shots, 8 shots on target, 9 clearances,
 * 10 dribbles, 11 goals);
 * 18 bracket ties by their round id, 19 stages by their order, 20 rounds by their order;
 * 21-29 a basketball league's players by a statistic, highest first (21 points, 22 rebounds,
 * 23 blocks, 24 assists, 25 three-pointers, 26 free throws, 27 steals, 28 minutes, 29 turnovers).
 */
class PlayerStatSelector(private val kind: Int) : Comparator<Any?> {
    /**
     * Kinds 12-17 and any kind above 29 fall to the basketball branch, which casts to BBResult and
     * ranks by points.
     */
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        in 0..11 -> compareValues(footballStat(b as PlayerDetail.Result), footballStat(a as PlayerDetail.Result))
        // Ties, stages and rounds sort ascending, lowest first.
        18 -> compareValues((a as LeagueKnockoutResponse.BBSeasonLinkVoBean).roundId, (b as LeagueKnockoutResponse.BBSeasonLinkVoBean).roundId)
        19 -> compareValues((a as LeagueKnockoutResponse.StageTabInfo).stageOrder, (b as LeagueKnockoutResponse.StageTabInfo).stageOrder)
        20 -> compareValues((a as LeagueKnockoutResponse.RoundNameByOrder).id, (b as LeagueKnockoutResponse.RoundNameByOrder).id)
        else -> compareValues(basketballStat(b as PlayerDetail.BBResult), basketballStat(a as PlayerDetail.BBResult))
    }

    /**
     * Kinds 2 and 11, and any kind outside 0-10, read goals.
     */
    private fun footballStat(player: PlayerDetail.Result): Int = when (kind) {
        0 -> player.dribbleSucc
        1 -> player.blockedShots
        3 -> player.assists
        4 -> player.minutesPlayed
        5 -> player.yellowCards
        6 -> player.redCards
        7 -> player.shots
        8 -> player.shotsOnTarget
        9 -> player.clearances
        10 -> player.dribble
        else -> player.goals
    }

    /**
     * Kind 21, and any kind not listed, reads points.
     */
    private fun basketballStat(player: PlayerDetail.BBResult): Double = when (kind) {
        22 -> player.rebound
        23 -> player.blocks
        24 -> player.assists
        25 -> player.threePointerMade
        26 -> player.freeThrowsMade
        27 -> player.steals
        28 -> player.playedTime
        29 -> player.turnOvers
        else -> player.point
    }
}
