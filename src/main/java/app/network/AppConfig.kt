/*
 * Holds the app's process-wide session and settings state in one shared object, together with
 * fixed lists of notification sounds, basketball stat legends and screen-to-event names. Many
 * differently named properties are aliases that read and write the same few backing fields, so a
 * write through any alias is seen through all of them. The hidden odds companies are the only
 * state stored here through ReviewStore: a comma-separated id list per sport, which the load and
 * save methods read and merge. The gateway override is read again from a system property on each
 * access.
 */
package app.network

import com.tt.tosport.R
import com.tt.tosport.model.ActivityLogEvent
import com.tt.tosport.model.NotificationChannel
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LegendItem
import com.tt.tosport.response.OddsResponse
import android.content.Context
import android.os.Bundle
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.TimeZone

internal object AppConfig {

    val SOCCER_MATCH_CHANGED_URLS = listOf(
        "https://gateway.scores.example/v6/bf-zq-match/matchChanged",
    )

    val loginUsernameKeys = arrayListOf("login_username", "login_mobile_username")

    /**
     * Language codes; the first entry is the default language. supportedLanguages, languages and
     * lang all return this same ArrayList instance, so a change made through one of them shows
     * through the others.
     */
    val PLATFORMS = arrayListOf("en", "es", "pt", "ur", "hi", "bn", "zh", "zh-TW")
    @JvmField val supportedLanguages = PLATFORMS
    val languages get() = PLATFORMS
    val lang get() = PLATFORMS
    val LIVE_ACTIVITIES = listOf(
        "LiveVideoStreamActivity",
    )

    /**
     * Starts as the first code in PLATFORMS. defaultLanguage, language and currentLanguage all
     * read this field, and PushTokenRegistrar sends it as the "language" parameter.
     */
    var defaultPlatform = PLATFORMS.first()
    var defaultLanguage: String
        get() = defaultPlatform
        set(value) { defaultPlatform = value }
    val language get() = defaultPlatform
    val currentLanguage get() = defaultPlatform

    var pushCommand = ""
    var pushApplyUrl = ""

    /**
     * Each channel pairs a label with a raw sound resource. The list is mutable and is shared
     * through notificationChannels.
     */
    val notifyOptions: MutableList<NotificationChannel> = mutableListOf(
        NotificationChannel("Match Start", R.raw.regular),
        NotificationChannel("Match End", R.raw.soccerp),
        NotificationChannel("Goal",R.raw.goal),
        NotificationChannel("Yellow Card", R.raw.whistle),
        NotificationChannel("Red Card", R.raw.whistle),
        NotificationChannel("Corner Kick", R.raw.regular),
        NotificationChannel("Bb Match Start", R.raw.regular),
        NotificationChannel("Bb Match End", R.raw.soccerp)
    )

    /**
     * Maps each basketball stat column abbreviation to its string resource. TOV uses a
     * player-detail string rather than one of the str_bb_ strings.
     */
    val legendList = mutableListOf(
        LegendItem("MIN", R.string.str_bb_minutes_played),
        LegendItem("PTS", R.string.str_bb_points),
        LegendItem("REB", R.string.str_bb_total_rebounds),
        LegendItem("AST", R.string.str_bb_assists),
        LegendItem("FG", R.string.str_bb_field_goals),
        LegendItem("FT", R.string.str_bb_free_throws),
        LegendItem("3PT", R.string.str_bb_three_point_field_goals),
        LegendItem("STL", R.string.str_bb_steals),
        LegendItem("BLK", R.string.str_bb_blocks),
        LegendItem("TOV", R.string.s_player_detail_statistics_mistake),
        LegendItem("PF", R.string.str_bb_personal_fouls),
        LegendItem("OREB", R.string.str_bb_offensive_rebounds),
        LegendItem("DREB", R.string.str_bb_defensive_rebounds),
        LegendItem("FG%", R.string.str_bb_field_goal_percentage),
        LegendItem("FT%", R.string.str_bb_free_throw_percentage),
        LegendItem("3P%", R.string.str_bb_three_point_percentage)
    )

    /**
     * Pairs a screen or fragment name with an event name. Some first values occur more than once
     * (EmailVerifyActivity, GroupChatFragment, "11111"), so a lookup by name can match several
     * entries.
     */
    val events = mutableListOf(
        ActivityLogEvent("MultipleLoginActivity", "auth_login"),
        ActivityLogEvent("RegisterActivity", "auth_register_email"),
        ActivityLogEvent("EmailVerifyActivity", "auth_register_verification"),
        ActivityLogEvent("ForgotPasswordActivity", "auth_reset_email"),
        ActivityLogEvent("EmailVerifyActivity", "auth_reset_verification"),
        ActivityLogEvent("ResetForgotPasswordActivity", "auth_reset_new_password"),
        ActivityLogEvent("TermAndConditionActivity", "legal_privacy_policy"),
        ActivityLogEvent("UserAgreementActivity", "legal_terms_of_service"),
        ActivityLogEvent("MainActivity", "home_main"),
        ActivityLogEvent("11111", "home_all_matches"),
        ActivityLogEvent("ProfileActivity", "home_more"),
        ActivityLogEvent("MyPointsActivity", "profile_my_points"),
        ActivityLogEvent("AccountSafeActivity", "profile_account_security"),
        ActivityLogEvent("ModifyNickNameActivity", "profile_edit_nickname"),
        ActivityLogEvent("11111", "profile_change_pwd_verify"),
        ActivityLogEvent("11111", "profile_change_pwd_new"),
        ActivityLogEvent("ChangeLanguageActivity", "profile_language_settings"),
        ActivityLogEvent("NotifySetActivity", "profile_notification_settings"),
        ActivityLogEvent("FeedbackActivity", "profile_feedback"),
        ActivityLogEvent("AboutActivity", "profile_about"),
        ActivityLogEvent("MatchStatusFragment", "match_detail_status"),
        ActivityLogEvent("GroupChatFragment", "match_detail_chat"),
        ActivityLogEvent("ScoreBoardFragment", "match_detail_h2h"),
        ActivityLogEvent("DaltaVoFragment", "match_detail_daltavo"),
        ActivityLogEvent("AIChatFragment", "match_detail_ai_prediction"),
        ActivityLogEvent("SelvaNorActivity", "league_detail"),
        ActivityLogEvent("SelvaNorMainFragment", "league_detail_overview"),
        ActivityLogEvent("PointsFragment", "league_detail_standings"),
        ActivityLogEvent("ScoreScheduleFragment", "league_detail_fixtures"),
        ActivityLogEvent("ShooterFragment", "league_detail_top_scorers"),
        ActivityLogEvent("TeamDetailActivity", "team_detail"),
        ActivityLogEvent("TeamSummaryFragment", "team_detail_overview"),
        ActivityLogEvent("TeamContestFragment", "team_detail_matches"),
        ActivityLogEvent("TeamPlayerFragment", "team_detail_players"),
        ActivityLogEvent("TeamStatisticsFragment", "team_detail_stats"),
        ActivityLogEvent("PlayerActivity", "player_detail"),
        ActivityLogEvent("PlayerSummaryFragment", "player_detail_overview"),
        ActivityLogEvent("PlayerContestFragment", "player_detail_matches"),
        ActivityLogEvent("PlayerStatisticsFragment", "player_detail_stats"),
        ActivityLogEvent("FirstLaunchLeagueActivity", "initial_page"),
        ActivityLogEvent("GroupChatFragment", "click_chat"),
    )

    /**
     * Session fields use the empty string as unset. PushTokenRegistrar refills the token, user id
     * and traveller values from ReviewStore each time it registers.
     */
    var currentDeviceId = ""
    @JvmField var userId = ""
    var currentUserId: String
        get() = userId
        set(value) { userId = value }
    var currentRegionCode = ""
    @JvmField var token = ""
    var currentSessionToken: String
        get() = token
        set(value) { token = value }
    @JvmField var travellerToken = ""
    var currentTraveller: String
        get() = travellerToken
        set(value) { travellerToken = value }
    var currentPlayerName = ""
    /** The FCM token; also sent as the device token. */
    @JvmField var savedUsername = ""
    /**
     * currentFCMToken, pushToken, pushNotificationToken and deviceToken all read savedUsername,
     * and the writable ones write it.
     */
    var currentFCMToken: String
        get() = savedUsername
        set(value) { savedUsername = value }
    @Volatile
    @JvmField var currentSportType: SportType = SportType.BASKETBALL
    var currentSport: SportType
        get() = currentSportType
        set(value) { currentSportType = value }
    /**
     * Backs isLogin, isLoggedIn, isLogged and isLoggedIn(). PushTokenRegistrar sets it from
     * whether a stored token exists.
     */
    @JvmField var loggedIn = false
    var isLogin: Boolean
        get() = loggedIn
        set(value) { loggedIn = value }

    /**
     * Only a prefix: the stored key appends sportType.ballType, so each sport keeps its own hidden
     * list.
     */
    const val SP_HIDE_COMPANY = "hideCompanyIds"

    /**
     * The lookahead needs at least one letter or digit somewhere, and the length must be 8 to 16
     * characters of any kind except line breaks. For example, "abc!!!!!" matches, "!!!!!!!!"
     * fails, and a 7-character string fails.
     */
    val passwordRegex = Regex("^(?=.*[a-zA-Z\\d]).{8,16}\$")
    @JvmField val passwordPattern = passwordRegex

    @JvmField var oddsType = 1
    var currentOddsType: Int
        get() = oddsType
        set(value) { oddsType = value }

    /**
     * Merges visibility changes into the stored set. It starts from the stored hidden ids, removes
     * each company that is shown and adds each one that is hidden. Companies missing from
     * newCompanys keep their earlier state. For example, stored "3,5" with company 5 shown and
     * company 7 hidden gives {3,7}, saved as "3,7". The set keeps ids unique, and a null context
     * throws at the !! below.
     */
    fun saveHiddenCompanies(context: Context?, newCompanys: ArrayList<OddsResponse.Company>, sportType: SportType) {
        val hiddenIds = loadHiddenCompanies(context, sportType)

        for (item in newCompanys) {
            if (item.isShowView) {
                hiddenIds.remove(item.companyId)
            } else {
                hiddenIds += item.companyId
            }
        }

        val serialized = hiddenIds.joinToString(",")
        ReviewStore.getInstance(context!!).put(
            SP_HIDE_COMPANY + sportType.ballType,
            serialized
        )
    }

    /**
     * Returns a new mutable set that the caller may change. A blank or absent value gives an empty
     * set, and parts that are not integers are dropped, so "3,x,7" gives {3,7}.
     */
    fun loadHiddenCompanies(context: Context?, sportType: SportType): MutableSet<Int> {
        val stored = ReviewStore.getInstance(context!!).getOrDefault(SP_HIDE_COMPANY + sportType.ballType, "")
        if (stored.isBlank()) {
            return mutableSetOf()
        }

        return stored.split(",").mapNotNull { it.toIntOrNull() }.toMutableSet()
    }

    /**
     * Creates a fresh Bundle holding only "sport_type" set to the sport's apiName. setSportParams
     * and getSportTypeBundle both go through this method.
     */
    fun sportBundle(sportType: SportType): Bundle {
        return Bundle().apply {
            putString("sport_type", sportType.apiName)
        }
    }

    /*
     * The same state under the names the rest of the app reads (the older `Constant` holder
     * among them): each name reads and writes one of the values above.
     */
    var isLoggedIn: Boolean
        get() = loggedIn
        set(value) { loggedIn = value }
    var isLogged: Boolean
        get() = loggedIn
        set(value) { loggedIn = value }
    /**
     * The property isLoggedIn already compiles to a JVM getter named isLoggedIn(), so this
     * function needs another JVM name to avoid a clash. isBasketBallNow exists for the same
     * reason.
     */
    @JvmName("isLoggedInNow")
    fun isLoggedIn(): Boolean = loggedIn

    val isBasketBall: Boolean get() = currentSportType == SportType.BASKETBALL
    @JvmName("isBasketBallNow")
    fun isBasketBall(): Boolean = isBasketBall
    val ballType: SportType get() = currentSportType
    val settings: SportType get() = currentSportType
    var sportType: SportType
        get() = currentSportType
        set(value) { currentSportType = value }
    fun getCurrentSportType(): SportType = currentSportType
    fun getOddsType(): Int = oddsType

    var deviceId: String
        get() = currentDeviceId
        set(value) { currentDeviceId = value }
    var pushToken: String
        get() = savedUsername
        set(value) { savedUsername = value }
    var pushNotificationToken: String
        get() = savedUsername
        set(value) { savedUsername = value }
    val deviceToken: String get() = savedUsername
    /**
     * Reads the default zone on every access, so a change to the device zone shows on the next
     * read. Gives a zone id such as "Europe/London".
     */
    val timeZone: String get() = TimeZone.getDefault().toZoneId().toString()

    /** The user's avatar (prefs "avatar_id"). */
    @JvmField var placeholder = ""
    /**
     * Read-only view of placeholder; assigning placeholder changes it.
     */
    val AVATAR_ID: String get() = placeholder
    /** The user centre id (prefs "user_center_id"). */
    var region = ""
    /**
     * sportId reads and writes region.
     */
    var sportId: String
        get() = region
        set(value) { region = value }
    var username = ""
    @JvmField var sessionState = ""
    /** The version of the last update check that asked for no dialog. */
    var latestVersion: String? = null

    const val IMAGE_BASE_URL = "https://media.host.example/"

    val activityLogEvents get() = events
    val liveActivityNames get() = LIVE_ACTIVITIES
    val legendItems get() = legendList
    val notificationChannels get() = notifyOptions

    /** Prefs keys that a full reset keeps: device settings, not the user's session. */
    val notRemoveIndex = listOf("language", "myBallType", "oddsType", "traveller_token")

    /**
     * Stores its argument in latestVersion; it does not touch any token field.
     */
    fun setCurrentToken(version: String?) {
        latestVersion = version
    }

    /**
     * A null id becomes an empty string, so userId is never null. updateUserId does the same.
     */
    fun setUserId(id: String?) {
        userId = id ?: ""
    }

    fun updateUserId(id: String?) = setUserId(id)

    fun setSportParams(sportType: SportType): Bundle = sportBundle(sportType)

    fun getSportTypeBundle(): Bundle = sportBundle(currentSportType)

    /**
     * Uses whichever sport is current at the moment of the call.
     */
    fun getCompanyHideIds(context: Context?): MutableSet<Int> = loadHiddenCompanies(context, currentSportType)

    /**
     * Writes each entry under its own key in ReviewStore, one put per pair, replacing any earlier
     * value under that key.
     */
    fun saveMyLeagues(values: Map<String, String>, context: Context) {
        values.forEach { (key, value) -> ReviewStore.getInstance(context).put(key, value) }
    }

    /** Football match status ids. */
    object MatchStatus {
        const val UN_START = 1
        const val COMPLETE = 8
        const val DELAY = 9
        const val INTERRUPT = 10
        const val CANCEL = 12
    }

    /**
     * The gateway setting: Java system property `tosport.gateway`, a base URL such as
     * `http://127.0.0.1:8080/`. When set, every request the app builds goes to that scheme, host
     * and port, keeping its path and query (see [GatewayInterceptor]); unset, URLs go out as
     * written.
     */
    val gateway: HttpUrl?
        get() = System.getProperty("tosport.gateway")?.toHttpUrlOrNull()
}
