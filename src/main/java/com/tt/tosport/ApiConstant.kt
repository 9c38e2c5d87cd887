/*
 * Holds the server request paths the app calls, grouped by feature, as read-only properties of a
 * single object. Each property is a getter with no backing field. Fixed paths return the same
 * literal on every read. The others read AppConfig.isBasketBall and return either a basketball
 * path, usually the normal path with "bb/" inserted after "app/v1/", or the normal path. Nothing
 * here sets that flag, so a caller must settle the mode before reading a switching path. Every
 * string is relative, with no host and no leading slash.
 */
package com.tt.tosport

import app.network.AppConfig


/**
 * As a Kotlin object this has exactly one instance, and since no property stores a value, every
 * read recomputes its string; the only input any getter reads is AppConfig.isBasketBall.
 */
object ApiConstant {

    // Login
    val TRAVELLER_LOGIN: String
        get() = "app/v1/user/sport/traveller"

    /**
     * The account paths from TRAVELLER_LOGIN down to USER_FEEDBACK never read the flag, so login,
     * registration, captcha, password and feedback calls get the same path in either mode.
     */
    val AUTH_LOGIN: String
        get() = "app/v1/user/sport/login"

    val AUTH_THIRD_LOGIN: String
        get() = "app/v1/user/thirdLogin"

    val AUTH_LOGOUT: String
        get() = "app/v1/user/sport/logout"

    val USER_REGISTER: String
        get() = "app/v1/user/sport/register"

    val REGISTER_PRE: String
        get() = "app/v1/user/preRegister"

    val AUTH_CAPTCHA: String
        get() = "app/v1/user/slideImgCode"

    val USER_FORGOT_PASSWORD: String
        get() = "app/v1/user/resetPassword"

    val USER_CHANGE_PASSWORD: String
        get() = "app/v1/user/updatePassword"

    val CODE_VERIFY: String
        get() = "app/v1/user/checkEmailCode"

    val EMAIL_CODE_REGISTER: String
        get() = "app/v1/user/checkRegisterSlideImgCode"

    val EMAIL_CODE_UPDATE_PWD: String
        get() = "app/v1/user/checkUpdatePwdSlideImgCode"

    val EMAIL_CODE_RESET_PWD: String
        get() = "app/v1/user/checkResetPwdSlideImgCode"

    val UPDATE_NOTIFICATION_TOKEN: String
        get() = "app/v1/notification/update-notification-token"

    val USER_FEEDBACK: String
        get() = "app/v1/user/feedBack"


    //Home Page
    val HOME_AD: String
        get() = "app/v1/sports/index/ad"

    /**
     * HOME_AD above is fixed, while this and the other home paths switch; for example, with
     * isBasketBall true this getter yields "app/v1/bb/sports/index/carousel", and with it false
     * the same string without "bb/".
     */
    val HOME_CAROUSEL: String
        get(){
            // Paths that switch on AppConfig.isBasketBall are getters rather than stored values, so
            // each read reflects the flag at that moment; a path cached in a field keeps the mode
            // it was read in and won't follow a later switch.
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/index/carousel"
            else
                "app/v1/sports/index/carousel"
        }

    val HOME_HOT_MATCH: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/index/league/hot"
            else
                "app/v1/sports/index/league/hot"
        }

    val HOME_MY_ALL_MATCH: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/index/myAllMatch"
            else
                "app/v1/sports/index/myAllMatch"
        }

    val HOME_RECOMMEND_MATCH: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/index/match/recommend"
            else
                "app/v1/sports/index/match/recommend"
        }

    val HOME_ROLL_MATCH: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/index/sse/match/rollMatch"
            else
                "app/v1/sports/index/sse/match/rollMatch"
        }


    // Menu
    val MENU_HOT_MATCH: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/league/labelSearch"
            else
                "app/v1/sports/league/labelSearch"
        }

    val MENU_ALL_COUNTRY: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/country/countryRegionList"
            else
                "app/v1/sports/country/countryRegionList"
        }


    val MENU_QUERY_LEAGUE_BY_COUNTRY: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/league/queryLeagueCountryId"
            else
                "app/v1/sports/league/queryLeagueCountryId"
        }

    // Traveller
    val TRAVELLER_COLLECT_list: String
        get(){
            // The traveller favorite paths differ from the user favorite paths further down only
            // by the extra "sport" segment, as in ".../favorite/match/sport/add" against
            // ".../favorite/match/add"; nothing in this object chooses between the two sets.
            return if (AppConfig.isBasketBall)
                "app/v1/bb/user/favorite/match/sport/list"
            else
                "app/v1/user/favorite/match/sport/list"
        }

    val TRAVELLER_COLLECT: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/user/favorite/match/sport/add"
            else
                "app/v1/user/favorite/match/sport/add"
        }

    val TRAVELLER_CANCEL_COLLECT: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/user/favorite/match/sport/cancel"
            else
                "app/v1/user/favorite/match/sport/cancel"
        }

    // User
    val USER_COLLECT_LIST: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/user/favorite/match/list"
            else
                "app/v1/user/favorite/match/list"
        }

    val USER_COLLECT: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/user/favorite/match/add"
            else
                "app/v1/user/favorite/match/add"
        }

    val USER_CANCEL_COLLECT: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/user/favorite/match/cancel"
            else
                "app/v1/user/favorite/match/cancel"
        }

    //Following
    val FIRST_LOGIN_LEAGUE_LIST: String
        get() = "app/v1/sports/league/firstLogin/recommendBookmarkList"

    /**
     * Both first-login recommendation lists are fixed, so in basketball mode they still return
     * paths without a "bb" segment, unlike the search paths that follow.
     */
    val FIRST_LOGIN_TEAM_LIST: String
        get() = "app/v1/team/sport/firstLogin/recommendBookmarkList"

    val SEARCH_TEAM_BY_LEAGUE: String
        get(){
            return if (AppConfig.isBasketBall)
                "app//v1/bb/team/leagueTeams"
            else
                "app/v1/team/leagueTeams"
        }

    val SEARCH_LEAGUE: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/appSearch/sport/searchLeague"
            else
                "app/v1/appSearch/sport/searchLeague"
        }

    val SEARCH_TEAM: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/appSearch/sport/searchTeam"
            else
                "app/v1/appSearch/sport/searchTeam"
        }

    val SEARCH_MATCH: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/appSearch/sport/searchMatch"
            else
                "app/v1/appSearch/sport/searchMatch"
        }

    val SEARCH_PLAYER: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/appSearch/searchPlayer"
            else
                "app/v1/appSearch/searchPlayer"
        }

    //Match Details
    val GET_MATCH_HISTORY: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/match/matchHistorySearchV2"
            else
                "app/v1/sports/match/matchHistorySearchV2"
        }

    val AI_PREDICTION: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/ai/match/report"
            else
                "app/v1/ai/match/report"
        }

    val GET_MATCH_EVENT_LIST: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/match/findMatchScoreByMatchId"
            else
                "app/v1/sports/match/findMatchScoreByMatchId"
        }

    /**
     * In this getter the two modes differ in the last segment as well ("bbMatchDetailsByMatchId"
     * against "findMatchDetailsByMatchId"), so neither path can be produced from the other by
     * adding or removing "bb/".
     */
    val GET_MATCH_DETAILS: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/match/bbMatchDetailsByMatchId"
            else
                "app/v1/sports/match/findMatchDetailsByMatchId"
        }

    val GET_MATCH_DETAIL_TAB: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/match/findMatchDetailsByStatus"
            else
                "app/v1/sports/match/findMatchDetailsByStatus"
        }

    /**
     * This path always carries the "bb" segment and does not check AppConfig.isBasketBall, so it
     * returns the same value in either mode.
     */
    val GET_BALL_MATCH_DATA: String
        get() = "app/v1/bb/sports/match/findMatchPlayerStatisticsByMatchId"

    val AI_SHORTCUT_KEY: String
        get() = "app/v1/chat/shortcutKey"

    val GET_CHAT_ROOM_INFO: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/chat/room/info"
            else
                "app/v1/chat/room/info"
        }

    /**
     * From here down to FRIEND_SEARCH, every path lacks the "app/" prefix that the rest of the
     * object uses, and none of them reads the flag.
     */
    val GET_MATCH_RESULT: String
        get() = "match/searchResult"

    val GET_MATCH: String
        get() = "match/search"

    val CHAT_MATCH_STREAM: String
        get() = "chat/match/stream"

    val GET_MATCH_SEARCH_LINE_UP: String
        get() = "match/searchLineUp"

    /**
     * USER_BOOKMARK holds the same text as USER_COLLECT_LIST's non-basketball path, minus the
     * leading "app/"; the two are separate literals, so editing one leaves the other unchanged.
     */
    val USER_BOOKMARK: String
        get() = "v1/user/favorite/match/list"

    val GET_MATCH_WITHID: String
        get() = "match/searchMatchWithId"

    val GET_MATCH_PREDICT: String
        get() = "match/predict"

    val FRIEND_SEARCH: String
        get() = "chat/friendAdd/queryUser"

    val GET_CHAT_URL: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/chat/url"
            else
                "app/v1/chat/url"
        }

    /**
     * GET_AI_URL stays fixed even though GET_CHAT_URL just above switches on the flag.
     */
    val GET_AI_URL: String
        get() = "app/v1/chat/alading/url"

    // Odds
    val ODDS_COMPANY_INFO: String
        get() = "app/v1/odds/get-company-info"

    /**
     * ODDS_COMPANY_INFO above is fixed, while the odds lookups from here switch on the flag; the
     * two exceptions are MATCH_NEWS_LIST, which is fixed, and ODDS_ALL_COMPANY, which always
     * returns its basketball path.
     */
    val ODDS_GET_ODDS: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/odds/getOdds"
            else
                "app/v1/odds/getOdds"
        }

    val ODDS_GET_ODDS_DETAIL: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/odds/getOddsDetail"
            else
                "app/v1/odds/getOddsDetail"
        }

    val ODDS_GET_ODDS_EXIST: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/odds/exist"
            else
                "app/v1/odds/exist"
        }

    val MATCH_NEWS_LIST: String
        get() = "app/v1/news/newsList"

    /**
     * Always the basketball path; it does not switch with AppConfig.isBasketBall.
     */
    val ODDS_ALL_COMPANY:String
        get() = "app/v1/bb/odds/allCompany"

    val ODDS_ALL_MARKETLINE:String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/odds/getCompanyMarketLine"
            else
                "app/v1/odds/getCompanyMarketLine"
        }

    // Bet
    val FUN_BET_MATCH_BET_INFO: String
        get(){
            // Of all the bet and happyBet paths in this object, this is the only one that switches
            // on the flag; MATCH_BET_INFO further down is a different, fixed path.
            return if (AppConfig.isBasketBall)
                "app/v1/bb/happyBet/match16BetInfo"
            else
                "app/v1/happyBet/match16BetInfo"
        }

    /**
     * The shop add and delete paths and the v2 bet path are version 2 and do not switch on
     * AppConfig.isBasketBall, while MATCH_BET and MATCH_BET_INFO below stay on version 1.
     */
    val MATCH_BET_SHOP_ADD: String
        get() = "app/v2/happyBet/shop/addDetail"

    val MATCH_BET_SHOP_DELETE: String
        get() = "app/v2/happyBet/shop/detailDelete"

    val MATCH_BET_V2: String
        get() = "app/v2/happyBet/bet"

    //line up
    val GET_LINE_UP_REPLACEMENT_LIST: String
        get() = "app/v1/sports/match/getLineupByMatchId"


    // My setting
    val AUTH_UPDATE_NICKNAME: String
        get() = "app/v1/user/update"

    /**
     * The settings paths from AUTH_UPDATE_NICKNAME to DEFAULT_HEAD are fixed and carry no sport
     * segment, so they return the same string whatever the mode.
     */
    val USER_AVATAR: String
        get() = "app/v1/user/uploadHeadImg"

    val GET_SNAP_TOKEN: String
        get() = "app/v1/user/noLoginChatToken"

    val DELETE_ACCOUNT: String
        get() = "app/v1/user/remove"

    val DEFAULT_HEAD: String
        get() = "app/v1/user/defaultHeadUrl"


    //Player Details
    val GET_PLAYER_DETAIL_TAB: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/player/getDetail"
            else
                "app/v1/player/getDetail"
        }

    /**
     * GET_PLAYER_DETAIL returns exactly the same strings as GET_PLAYER_DATA further down, in both
     * modes, and both sit under "team" rather than "player"; they are separate getters, so each
     * must be edited on its own.
     */
    val GET_PLAYER_DETAIL: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/team/getPlayer"
            else
                "app/v1/team/getPlayer"
        }

    /**
     * GET_TRANSFER_RECORD is fixed, so in basketball mode it still returns the path without "bb",
     * while the player paths around it switch.
     */
    val GET_TRANSFER_RECORD: String
        get() = "app/v1/player/getTransfer"

    val GET_PLAYER_CONTEST: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/match/get15DaysLeagueMatchByPlayerId"
            else
                "app/v1/sports/match/get15DaysLeagueMatchByPlayerId"
        }

    val GET_PLAYER_STATISTICS: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/player/getStatistics"
            else
                "app/v1/player/getStatistics"
        }

    /**
     * Always the basketball path; it does not switch with AppConfig.isBasketBall.
     */
    val PLAYER_ALL_COMPETITIONS: String
        get() = "app/v1/bb/player/allCompetitions"



    /**
     * APP_UPDATE uses version "v2" and ADV_HOME_PAGE sits under "common"; neither reads the flag.
     */
    val APP_UPDATE: String
        get() = "app/v2/version/checkUpdate"

    val ADV_HOME_PAGE: String
        get() = "app/v1/common/ad/list"

    /**
     * LEAGUE_INFO and LEAGUE_CURRENT_SEASON switch by inserting "bb/" after "app/v1/", as do the
     * cup and competition points paths and the knockout path below.
     */
    val LEAGUE_INFO: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/league/leagueInfo"
            else
                "app/v1/sports/league/leagueInfo"
        }

    val LEAGUE_CURRENT_SEASON: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/league/getCompetitionInfo"
            else
                "app/v1/sports/league/getCompetitionInfo"
        }

    val LEAGUE_PLAYER_GOALS: String
        get() = "app/v1/team/selectPlayerGoals"

    /**
     * LEAGUE_TEAM_LIST and LEAGUE_PLAYER_LIST always return their "bb" paths, and
     * LEAGUE_PLAYER_GOALS above always returns a path without one; none of these three reads the
     * flag.
     */
    val LEAGUE_TEAM_LIST: String
        get() = "app/v1/bb/sports/league/teamStatistics"

    val LEAGUE_PLAYER_LIST: String
        get() = "app/v1/bb/sports/league/playerStatistics"

    val LEAGUE_CUP_POINTS: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/points/cupPoints"
            else
                "app/v1/points/cupPoints"
        }


    val LEAGUE_COMPETITION_POINTS: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/points/competitionPoints"
            else
                "app/v1/points/competitionPoints"
        }

    val LEAGUE_KNOCKOUT_MATCH: String
        get() {
            return if (AppConfig.isBasketBall)
                "app/v1/bb/team/knockoutRoundData"
            else
                "app/v1/team/knockoutRoundData"
        }




    /**
     * LEAGUE_BEST_LINE_UP is fixed without a "bb" segment, even though the league paths on either
     * side of it switch.
     */
    val LEAGUE_BEST_LINE_UP: String
        get() = "app/v1/sports/league/leagueBestLineUp"

    val LEAGUE_COURSE: String
        get(){
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/match/leagueMatches"
            else
                "app/v1/sports/match/leagueMatches"
        }

    /**
     * Every team path from TEAM_DETAIL to GET_TEAM_STATISTICS switches in the same way; for
     * example, TEAM_BY_ID yields "app/v1/bb/team/getTeamByTeamId" with the flag true and
     * "app/v1/team/getTeamByTeamId" with it false.
     */
    val TEAM_DETAIL: String
        get() {
            return if (AppConfig.isBasketBall)
                "app/v1/bb/team/findTeamDetail"
            else
                "app/v1/team/findTeamDetail"
        }

    val TEAM_BY_ID: String
        get() {
            return if (AppConfig.isBasketBall)
                "app/v1/bb/team/getTeamByTeamId"
            else
                "app/v1/team/getTeamByTeamId"
        }


    val TEAM_ALL_COMPETITIONS: String
        get() {
            return if (AppConfig.isBasketBall)
                "app/v1/bb/team/allCompetitions"
            else
                "app/v1/team/allCompetitions"
        }


    val GET_TEAM_PLAYER_MATCH: String
        get() {
            return if (AppConfig.isBasketBall)
                "app/v1/bb/sports/match/teamMatches"
            else
                "app/v1/sports/match/teamMatches"
        }


    /**
     * This returns the same two strings as GET_PLAYER_DETAIL, so both resolve to one path for a
     * given mode.
     */
    val GET_PLAYER_DATA: String
        get() {
            return if (AppConfig.isBasketBall)
                "app/v1/bb/team/getPlayer"
            else
                "app/v1/team/getPlayer"
        }

    val GET_TEAM_STATISTICS: String
        get() {
            return if (AppConfig.isBasketBall)
                "app/v1/bb/team/getStatistics"
            else
                "app/v1/team/getStatistics"
        }


    /**
     * The notification settings paths and the report and block paths that follow are fixed and
     * take no sport segment.
     */
    val NOTIFICATION_SETTING: String
        get() = "app/v1/notificationSettings/mySettings"

    val NOTIFICATION_UPDATE: String
        get() = "app/v1/notificationSettings/updateSettings"

    val REPOST_USER_CONTENT: String
        get() = "app/v1/chat/tipOff/reportUserContent"

    val BLOCK_USER: String
        get() = "app/v1/chat/tipOff/blockUser"


    /**
     * GET_BALANCE, GET_TASK and CHECK_TASK_REWARD_STATUS are version "v1" credit paths, while the
     * balance bet and balance history paths sit under version "v2" happyBet; none of them reads
     * the flag.
     */
    val GET_BALANCE: String
        get() = "app/v1/credit/getBalance"

    val GET_BALANCE_BET: String
        get() = "app/v2/happyBet/happyBetStatistics"

    val GET_TASK: String
        get() = "app/v1/credit/receiveTask"

    val CHECK_TASK_REWARD_STATUS: String
        get() = "app/v1/credit/checkTaskRewardStatus"

    val GET_BALANCE_HISTORY: String
        get() = "app/v2/happyBet/betHistory"

    /**
     * MATCH_BET_INFO and MATCH_BET are fixed "v1" paths, while MATCH_BET_SHOP_LIST just below is
     * "v2".
     */
    val MATCH_BET_INFO: String
        get() = "app/v1/happyBet/matchBetInfo"

    val MATCH_BET: String
        get() = "app/v1/happyBet/bet"

    val MATCH_BET_SHOP_LIST: String
        get() = "app/v2/happyBet/shop/shopHistory"



    /**
     * The two AI balance paths are fixed and sit under "chatAi/user", apart from the "chat" paths
     * used for rooms and links.
     */
    val GET_BALANCE_AI: String
        get() = "app/v1/chatAi/user/getAiBalance"
    val GET_AI_RELOAD: String
        get() = "app/v1/chatAi/user/reloadAiBalance"




    /**
     * The support chat, chatroom upload, message history and message record paths down to the end
     * of the object are all fixed, so they return the same strings in either mode.
     */
    val CONNECT_SUPPORT_CHAT: String
        get() = "app/v1/messageRoom/connectSupportChat"

    val CHATROOM_UPLOAD: String
        get() = "app/v1/file/oss/chatroom/upload"


    val CHATROOM_HISTORY: String
        get() = "app/v1/messageChat/messageHistory"

    val MESSAGE_RECORD_PAGE: String
        get() = "app/v1/message/record/page"

    val MESSAGE_RECORD_UPDATE_READ: String
        get() = "app/v1/message/record/updateRead"

    /**
     * MESSAGE_RECORD_RECEIVE_POINT shares the "app/v1/message/record/" prefix with the page and
     * updateRead paths above it, and each one ends in its own action segment.
     */
    val MESSAGE_RECORD_RECEIVE_POINT: String
        get() = "app/v1/message/record/receiveMessagePoint"
}
