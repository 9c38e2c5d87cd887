package app.config

/**
 * 单个体育的路由。
 */
data class SportRoutes(
    val matchDetail: MatchDetailRoutes?,
    val odds: OddsRoutes?,
    val league: LeagueRoutes?,
    val team: TeamRoutes?,
    val player: PlayerRoutes?,
    val realtime: RealtimeRoutes?
)
