package app.config

import app.network.AppConfig
import com.tt.tosport.model.SportType

/**
 * Route tables per sport; each SportRoutes field must exist in both tables so callers can swap
 * tables without null checks.
 */
object ApiEndpoints {
    // Base endpoint groups per sport (football uses original paths; basketball uses bb/ where differing)
    val footballEndpoints = SportRoutes(
        matchDetail = MatchDetailRoutes(
            matchHistorySearch = "app/v1/sports/match/matchHistorySearchV2",
            matchAdvanced = "app/v1/ai/match/reportDetails",
            eventText = "app/v1/sports/match/findMatchScoreByMatchId",
            scoreAndDetail = "app/v2/sports/match/findMatchDetailsByMatchId",
            matchInfo = "app/v1/sports/match/findMatchDetailsByStatus",
            chatRoomInfo = "app/v1/chat/room/info",
            chatUrl = "app/v1/chat/url"
        ),
        odds = OddsRoutes(
            getOdds = "app/v1/odds/getOdds",
            oddsDetail = "app/v1/odds/getOddsDetail",
            exist = "app/v1/odds/exist",
            companyMarketLine = "app/v1/odds/getCompanyMarketLine"
        ),
        league = LeagueRoutes(
            leagueInfo = "app/v1/sports/league/leagueInfo",
            competitionInfo = "app/v1/sports/league/getCompetitionInfo",
            cupPoints = "app/v1/points/cupPoints",
            competitionPoints = "app/v1/points/competitionPoints",
            knockoutRoundData = "app/v1/team/knockoutRoundData",
            leagueMatch = "app/v1/sports/match/leagueMatches"
        ),
        team = TeamRoutes(
            teamDetail = "app/v1/team/findTeamDetail",
            teamByTeamId = "app/v1/team/getTeamByTeamId",
            competitionsList = "app/v1/team/allCompetitions",
            matchList = "app/v1/sports/match/teamMatches",
            playerList = "app/v1/team/getPlayer",
            statsList = "app/v1/team/getStatistics"
        ),
        player = PlayerRoutes(
            detail = "app/v1/player/getDetail",
            playerList = "app/v1/team/getPlayer",
            matchList = "app/v1/sports/match/get15DaysLeagueMatchByPlayerId",
            statsList = "app/v1/player/getStatistics",
            statsTournamentCompetitions = "app/v1/player/getPlayerStatisticsBySeasonId"
        ),
        realtime = RealtimeRoutes(
            sse = "app/v1/sports/index/sse/match",
            matchDetailSSE = "app/v2/sse/match/matchDetail"
        )
    )

    /**
     * Basketball paths mostly add "bb/" to the football path, but several differ in more than the
     * prefix, so entries cannot be derived by string substitution.
     */
    val basketballEndpoints = SportRoutes(
        matchDetail = MatchDetailRoutes(
            matchHistorySearch = "app/v1/bb/sports/match/matchHistorySearchV2",
            matchAdvanced = "app/v1/bb/ai/match/report",
            eventText = "app/v1/bb/sports/match/findMatchScoreByMatchId",
            scoreAndDetail = "app/v1/bb/sports/match/bbMatchDetailsByMatchId",
            matchInfo = "app/v1/bb/sports/match/findMatchDetailsByStatus",
            chatRoomInfo = "app/v1/bb/chat/room/info",
            chatUrl = "app/v1/bb/chat/url"
        ),
        odds = OddsRoutes(
            getOdds = "app/v1/bb/odds/getOdds",
            oddsDetail = "app/v1/bb/odds/getOddsDetail",
            exist = "app/v1/bb/odds/exist",
            companyMarketLine = "app/v1/bb/odds/getCompanyMarketLine"
        ),
        league = LeagueRoutes(
            leagueInfo = "app/v1/bb/sports/league/leagueInfo",
            competitionInfo = "app/v1/bb/sports/league/getCompetitionInfo",
            cupPoints = "app/v1/bb/points/cupPoints",
            competitionPoints = "app/v1/bb/points/competitionPoints",
            knockoutRoundData = "app/v1/bb/team/knockoutRoundData",
            leagueMatch = "app/v1/bb/sports/match/leagueMatches"
        ),
        team = TeamRoutes(
            teamDetail = "app/v1/bb/team/findTeamDetail",
            teamByTeamId = "app/v1/bb/team/getTeamByTeamId",
            competitionsList = "app/v1/bb/team/allCompetitions",
            matchList = "app/v1/bb/sports/match/teamMatches",
            playerList = "app/v1/bb/team/getPlayer",
            statsList = "app/v1/bb/team/getStatistics"
        ),
        player = PlayerRoutes(
            detail = "app/v1/bb/player/getDetail",
            playerList = "app/v1/bb/team/getPlayer",
            matchList = "app/v1/bb/sports/match/get15DaysLeagueMatchByPlayerId",
            statsList = "app/v1/bb/player/getStatistics",
            statsTournamentCompetitions = "app/v1/bb/player/getStatistics"
        ),
        realtime = RealtimeRoutes(
            sse = "app/v1/bb/sports/index/sse/match",
            matchDetailSSE = "app/v1/sse/match/matchDetail"
        )
    )

    /**
     * Exhaustive over SportType, so adding a sport fails to compile until a table is added here.
     */
    fun getEndpoints(sportType: SportType): SportRoutes = when (sportType) {
        SportType.FOOTBALL -> footballEndpoints
        SportType.BASKETBALL -> basketballEndpoints
    }
    
    /**
     * Reads the global AppConfig.currentSportType at call time, so the result follows whichever
     * sport is active when this runs, not when the strings were built.
     */
    fun selectBySport(football: String, basketball: String): String {
        return when (AppConfig.currentSportType) {
            SportType.FOOTBALL -> football
            SportType.BASKETBALL -> basketball
        }
    }

    /**
     * Only ballType "2" selects the basketball path; any other value, including empty or unknown
     * strings, falls back to the football path.
     */
    fun getSportCancelFavoriteUrl(ballType: String): String {
        return when (ballType) {
            "2" -> "app/v1/bb/user/favorite/match/sport/cancel"
            else -> "app/v1/user/favorite/match/sport/cancel"
        }
    }

    fun getSportAddFavoriteUrl(ballType: String): String {
        return when (ballType) {
            "2" -> "app/v1/bb/user/favorite/match/sport/add"
            else -> "app/v1/user/favorite/match/sport/add"
        }
    }

    fun getMatchCancelFavoriteUrl(ballType: String): String {
        return when (ballType) {
            "2" -> "app/v1/bb/user/favorite/match/cancel"
            else -> "app/v1/user/favorite/match/cancel"
        }
    }

    /**
     * Same "2"-only rule as the other favorite URL helpers; keep the four in step when adding a
     * sport.
     */
    fun getMatchAddFavoriteUrl(ballType: String): String {
        return when (ballType) {
            "2" -> "app/v1/bb/user/favorite/match/add"
            else -> "app/v1/user/favorite/match/add"
        }
    }
}
