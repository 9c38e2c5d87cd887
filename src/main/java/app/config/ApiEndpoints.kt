/*
 * Holds the relative request paths for football and basketball as two SportRoutes bundles, where
 * basketball paths mostly add a "bb/" segment. Callers pick a bundle by SportType through
 * getEndpoints, or pick between two given strings by the global AppConfig.currentSportType through
 * selectBySport. The favorite add and cancel paths are chosen from a ball type string instead,
 * with "2" giving the "bb/" path and every other value giving the football path. SportDataSource
 * joins the add path to a gateway host and reads the current sport each time it is accessed.
 */
package app.config

import app.network.AppConfig
import com.tt.tosport.model.SportType

/**
 * Routes are plain relative strings, so a request layer must supply the host; only SportDataSource
 * adds one here.
 */
object ApiEndpoints {
    // Base endpoint groups per sport (football uses original paths; basketball uses bb/ where differing)
    val footballEndpoints = SportRoutes(
        matchDetail = MatchDetailRoutes(
            history = "app/v1/sports/match/matchHistorySearchV2",
            aiPrediction = "app/v1/ai/match/reportDetails",
            events = "app/v1/sports/match/findMatchScoreByMatchId",
            details = "app/v2/sports/match/findMatchDetailsByMatchId",
            tabs = "app/v1/sports/match/findMatchDetailsByStatus",
            chatRoomInfo = "app/v1/chat/room/info",
            chatUrl = "app/v1/chat/url"
        ),
        odds = OddsRoutes(
            "app/v1/odds/getOdds",
            "app/v1/odds/getOddsDetail",
            "app/v1/odds/exist",
            "app/v1/odds/getCompanyMarketLine"
        ),
        league = LeagueRoutes(
            info = "app/v1/sports/league/leagueInfo",
            currentSeason = "app/v1/sports/league/getCompetitionInfo",
            cupPoints = "app/v1/points/cupPoints",
            competitionPoints = "app/v1/points/competitionPoints",
            knockout = "app/v1/team/knockoutRoundData",
            matches = "app/v1/sports/match/leagueMatches"
        ),
        team = TeamRoutes(
            detail = "app/v1/team/findTeamDetail",
            byId = "app/v1/team/getTeamByTeamId",
            allCompetitions = "app/v1/team/allCompetitions",
            matches = "app/v1/sports/match/teamMatches",
            playerData = "app/v1/team/getPlayer",
            statistics = "app/v1/team/getStatistics"
        ),
        player = PlayerRoutes(
            detailTabs = "app/v1/player/getDetail",
            detail = "app/v1/team/getPlayer",
            matches = "app/v1/sports/match/get15DaysLeagueMatchByPlayerId",
            statistics = "app/v1/player/getStatistics",
            statisticsBySeason = "app/v1/player/getPlayerStatisticsBySeasonId"
        ),
        realtime = RealtimeRoutes(
            homeMatches = "app/v1/sports/index/sse/match",
            matchDetail = "app/v2/sse/match/matchDetail"
        )
    )

    /**
     * Built with the same named fields as footballEndpoints, so code that reads a route field
     * works for either sport without branching.
     */
    val basketballEndpoints = SportRoutes(
        matchDetail = MatchDetailRoutes(
            history = "app/v1/bb/sports/match/matchHistorySearchV2",
            aiPrediction = "app/v1/bb/ai/match/report",
            events = "app/v1/bb/sports/match/findMatchScoreByMatchId",
            details = "app/v1/bb/sports/match/bbMatchDetailsByMatchId",
            tabs = "app/v1/bb/sports/match/findMatchDetailsByStatus",
            chatRoomInfo = "app/v1/bb/chat/room/info",
            chatUrl = "app/v1/bb/chat/url"
        ),
        odds = OddsRoutes(
            "app/v1/bb/odds/getOdds",
            "app/v1/bb/odds/getOddsDetail",
            "app/v1/bb/odds/exist",
            "app/v1/bb/odds/getCompanyMarketLine"
        ),
        league = LeagueRoutes(
            info = "app/v1/bb/sports/league/leagueInfo",
            currentSeason = "app/v1/bb/sports/league/getCompetitionInfo",
            cupPoints = "app/v1/bb/points/cupPoints",
            competitionPoints = "app/v1/bb/points/competitionPoints",
            knockout = "app/v1/bb/team/knockoutRoundData",
            matches = "app/v1/bb/sports/match/leagueMatches"
        ),
        team = TeamRoutes(
            detail = "app/v1/bb/team/findTeamDetail",
            byId = "app/v1/bb/team/getTeamByTeamId",
            allCompetitions = "app/v1/bb/team/allCompetitions",
            matches = "app/v1/bb/sports/match/teamMatches",
            playerData = "app/v1/bb/team/getPlayer",
            statistics = "app/v1/bb/team/getStatistics"
        ),
        player = PlayerRoutes(
            detailTabs = "app/v1/bb/player/getDetail",
            detail = "app/v1/bb/team/getPlayer",
            matches = "app/v1/bb/sports/match/get15DaysLeagueMatchByPlayerId",
            statistics = "app/v1/bb/player/getStatistics",
            statisticsBySeason = "app/v1/bb/player/getStatistics"
        ),
        realtime = RealtimeRoutes(
            homeMatches = "app/v1/bb/sports/index/sse/match",
            matchDetail = "app/v1/sse/match/matchDetail"
        )
    )

    /**
     * The when has no else branch, so every SportType value must be listed here or the build
     * fails.
     */
    fun getEndpoints(sportType: SportType): SportRoutes = when (sportType) {
        SportType.FOOTBALL -> footballEndpoints
        SportType.BASKETBALL -> basketballEndpoints
    }
    
    /**
     * JvmStatic lets Java call ApiEndpoints.selectBySport directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun selectBySport(football: String, basketball: String): String {
        // The global sport is read at call time, so a path kept from an earlier call does not
        // follow a later sport switch; for example, selectBySport("a", "b") returns "b" while
        // BASKETBALL is current.
        return when (AppConfig.currentSportType) {
            SportType.FOOTBALL -> football
            SportType.BASKETBALL -> basketball
        }
    }

    /**
     * Only the exact string "2" gives the bb path; "1", an empty string or any other value falls
     * through to the football path.
     */
    fun getSportCancelFavoriteUrl(ballType: String): String {
        return when (ballType) {
            "2" -> "app/v1/bb/user/favorite/match/sport/cancel"
            else -> "app/v1/user/favorite/match/sport/cancel"
        }
    }

    /** The guest cancel path under the name the first-launch pickers use. */
    fun selectByBallType(ballType: String): String = getSportCancelFavoriteUrl(ballType)

    /** The full URL the first-launch pickers post a guest bookmark to (add). */
    object SportDataSource {
        // The getter rebuilds the URL on every access; if the current sport's ballType is "2", the
        // result is the gateway host followed by "app/v1/bb/user/favorite/match/sport/add".
        val SPORT_MATCH_GET_TRAVEL: String
            get() = "https://gateway.example/" + getSportAddFavoriteUrl(AppConfig.currentSportType.ballType)
    }

    /**
     * Same "2" rule as getSportCancelFavoriteUrl, so an add and a cancel made with the same
     * ballType always hit the same sport.
     */
    fun getSportAddFavoriteUrl(ballType: String): String {
        return when (ballType) {
            "2" -> "app/v1/bb/user/favorite/match/sport/add"
            else -> "app/v1/user/favorite/match/sport/add"
        }
    }

    /**
     * Match-level cancel, kept apart from the sport-level favorite paths above.
     */
    fun getMatchCancelFavoriteUrl(ballType: String): String {
        return when (ballType) {
            "2" -> "app/v1/bb/user/favorite/match/cancel"
            else -> "app/v1/user/favorite/match/cancel"
        }
    }

    /**
     * Match-level add, the counterpart of getMatchCancelFavoriteUrl under the same "2" rule.
     */
    fun getMatchAddFavoriteUrl(ballType: String): String {
        return when (ballType) {
            "2" -> "app/v1/bb/user/favorite/match/add"
            else -> "app/v1/user/favorite/match/add"
        }
    }
}
