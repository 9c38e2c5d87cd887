package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Holds no state; it groups the odds, bookmaker and bet models.
 */
class OddsResponse {
    /**
     * One kind of odds of a match (oddsType 1 main football, 4 main basketball, ...) with each
     * bookmaker's lines.
     */
    data class OddsTypes(
        @SerializedName("oddsType")
        val oddsType: Int,
        @SerializedName("odds")
        val odds: List<OddsResult>?
    )

    /**
     * A bookmaker's odds of one type; the screen keeps one line per odds type in odds and marks
     * which bookmakers are shown. Some callers set the shown flag through setShowView.
     */
    data class OddsResult(
        @SerializedName("companyId")
        val companyId: Int,
        @SerializedName("logo")
        val logo: String?,
        @SerializedName("url")
        val url: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("order")
        val order: Int?,
        @SerializedName("odds")
        val odds: ArrayList<OddsInfo>,
        @set:JvmName("isShowView")
        @SerializedName("isShowView")
        var isShowView: Boolean
    ) {
        /**
         * The isShowView setter is renamed to isShowView(boolean) for the JVM, so this method can
         * take the name setShowView without a clash.
         */
        fun setShowView(showView: Boolean) {
            isShowView = showView
        }
    }

    /**
     * One odds line. homeWin/draw/awayWin (and over/under) are the displayed values, the *Map
     * fields the same price in each odds format, the *Odds fields the values of a match's odds
     * tab. sealDisk is non-zero while betting is suspended. The shop flags and cart ids mark
     * selections in the bet slip and are set on the client.
     */
    data class OddsInfo(
        @SerializedName("companyId")
        val companyId: Int? = null,
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("oddsType")
        val oddsType: String? = null,
        @SerializedName("oddsTypeCode")
        val oddsTypeCode: Int? = null,
        @SerializedName("homeWin")
        var homeWin: String? = null,
        @SerializedName("draw")
        var draw: String? = null,
        @SerializedName("awayWin")
        var awayWin: String? = null,
        @SerializedName("over")
        var over: String? = null,
        @SerializedName("under")
        var under: String? = null,
        @SerializedName("homeWinMap")
        var homeWinMap: PointHistoryResponse.OddsMap? = null,
        @SerializedName("drawMap")
        var drawMap: PointHistoryResponse.OddsMap? = null,
        @SerializedName("awayWinMap")
        var awayWinMap: PointHistoryResponse.OddsMap? = null,
        @SerializedName("homeWinOdds")
        val homeWinOdds: String? = null,
        @SerializedName("drawOdds")
        val drawOdds: String? = null,
        @SerializedName("awayWinOdds")
        val awayWinOdds: String? = null,
        @SerializedName("overOdds")
        val overOdds: String? = null,
        @SerializedName("underOdds")
        val underOdds: String? = null,
        @SerializedName("handicap")
        val handicap: String? = null,
        @SerializedName("cornerRatio")
        val cornerRatio: String? = null,
        @SerializedName("score")
        var score: String? = null,
        @SerializedName("sealDisk")
        var sealDisk: Int = 0,
        @SerializedName("changeTime")
        var changeTime: Long = 0L,
        @SerializedName("matchStatus")
        var matchStatus: Int? = null,
        @SerializedName("statusCode")
        var statusCode: Int? = null,
        @SerializedName("isLiving")
        val isLiving: Boolean = false,
        @SerializedName("matchClock")
        val matchClock: String? = null,
        @SerializedName("homeShopFlag")
        var homeShopFlag: Boolean = false,
        @SerializedName("drawShopFlag")
        var drawShopFlag: Boolean = false,
        @SerializedName("awayShopFlag")
        var awayShopFlag: Boolean = false,
        @SerializedName("homeCartId")
        var homeCartId: String? = null,
        @SerializedName("drawCartId")
        var drawCartId: String? = null,
        @SerializedName("awayCartId")
        var awayCartId: String? = null
    ) {
        /**
         * The displayed values by name: homeWin, draw, awayWin, over and under.
         */
        fun toMap(): Map<String, String?> = mapOf(
            "homeWin" to homeWin,
            "draw" to draw,
            "awayWin" to awayWin,
            "over" to over,
            "under" to under
        )

        /**
         * How far the decimal price rose (positive) or fell (negative) against [old]; 0 when
         * either price is missing.
         */
        fun compareHomeWinOdds(old: OddsInfo): Float = priceChange(homeWinMap, old.homeWinMap)

        // Same rule as compareHomeWinOdds, for the draw price.
        fun compareDrawOdds(old: OddsInfo): Float = priceChange(drawMap, old.drawMap)

        // Same rule as compareHomeWinOdds, for the away win price.
        fun compareAwayWinOdds(old: OddsInfo): Float = priceChange(awayWinMap, old.awayWinMap)

        // Compares the eu prices of two odds maps. For example, now "2.10" and old "1.95" give
        // about 0.15 (float arithmetic, not exact). A null map, a null eu or a non-numeric text on
        // either side gives 0.
        private fun priceChange(now: PointHistoryResponse.OddsMap?, old: PointHistoryResponse.OddsMap?): Float {
            // toFloatOrNull never throws; a text such as "-" gives null and ends here with 0.
            val nowPrice = now?.eu?.toFloatOrNull() ?: return 0f
            val oldPrice = old?.eu?.toFloatOrNull() ?: return 0f
            // The sign is the direction: positive means the price rose, negative that it fell.
            // Equal prices also give 0, the same as a missing price, so a caller cannot tell the
            // two apart.
            return nowPrice - oldPrice
        }
    }

    /**
     * Which odds tabs a match has.
     */
    data class OddsExit(
        @SerializedName("hasEu")
        val hasEu: Boolean,
        @SerializedName("hasAsia")
        val hasAsia: Boolean,
        @SerializedName("hasBs")
        val hasBs: Boolean,
        @SerializedName("hasCr")
        val hasCr: Boolean
    )

    /**
     * A bookmaker in the odds pickers. inMatch (also named isInMatch) marks the ones with odds
     * for the match; isShowView whether its odds are shown.
     */
    data class Company(
        @SerializedName("companyId")
        val companyId: Int,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("order")
        val order: Int?,
        @get:JvmName("showView")
        @SerializedName("isShowView")
        var isShowView: Boolean,
        @SerializedName("hasOddsInDaltaVo")
        val hasOddsInDaltaVo: Boolean = false,
        @SerializedName("inMatch")
        var inMatch: Boolean = false
    ) {
        /**
         * The same flag as inMatch.
         */
        @get:JvmName("inMatchFlag")
        @set:JvmName("inMatchFlag")
        var isInMatch: Boolean
            get() = inMatch
            set(value) {
                // Writes through to inMatch, the field Gson fills, so both names always agree;
                // isInMatch has no field of its own.
                inMatch = value
            }

        /**
         * The property getter is renamed to showView(), which leaves isShowView() free for this
         * method; both return the same flag.
         */
        fun isShowView(): Boolean = isShowView
    }

    /**
     * A row of the bookmaker picker: a section title or a bookmaker.
     */
    sealed class CompanyItem {
        /**
         * A section header row.
         */
        data class Title(val title: String) : CompanyItem()

        /**
         * A bookmaker row. Because CompanyItem is sealed, a when over it needs only these two
         * branches.
         */
        data class CompanyData(val company: Company) : CompanyItem()
    }

    /**
     * A match's bet info for the current user: the odds to bet on, the AI's pick (0 home, 1 away,
     * 2 draw), whether betting is open and the user's credit. The credit is sent as myCredit and
     * replaced after a bet through currCredit.
     */
    data class BetOddsTypes(
        @SerializedName("odds")
        val odds: BetOdds? = null,
        @SerializedName("aiPredictionTeam")
        val aiPredictionTeam: Int = -1,
        @SerializedName("available")
        val available: Boolean = false,
        @SerializedName("myCredit")
        var currCredit: String? = null
    ) {
        /**
         * Alias for currCredit, which Gson fills from myCredit. It has no field of its own, so
         * setting it replaces the parsed credit.
         */
        var myCredit: String?
            get() = currCredit
            set(value) { currCredit = value }
    }

    /**
     * odds is null when the server leaves it out.
     */
    data class BetOdds(
        @SerializedName("odds")
        val odds: List<OddsInfo>?
    )

    /**
     * A bet placed from the odds dialog.
     */
    data class OddsBetRequest(
        val betAmount: String,
        val matchId: String,
        val oddsType: Int,
        val companyId: Long,
        val odds: String,
        val betTeamSide: Int
    )

    /**
     * The answer to a bet: a message on failure and the credit left.
     */
    data class OddsBetResponse(
        @SerializedName("message")
        val message: String?,
        @SerializedName("currCredit")
        val currCredit: String?
    )

    /**
     * The user's bet statistics.
     */
    data class BalanceInfo(
        @SerializedName("balance")
        val balance: String,
        @SerializedName("settleBetCount")
        val settleBetCount: String,
        @SerializedName("winRate")
        val winRate: String,
        @SerializedName("avgOdds")
        val avgOdds: String
    )

    /**
     * The user's AI usage: used and allowed questions, and when and at what rate it can be
     * reloaded.
     */
    data class BalanceAIInfo(
        @SerializedName("remainingUsage")
        val remainingUsage: Int,
        @SerializedName("usageLimit")
        val usageLimit: Int,
        @SerializedName("canReload")
        val canReload: Boolean,
        @SerializedName("remainingRefreshTime")
        val remainingRefreshTime: Int?,
        @SerializedName("creditConversionRate")
        val creditConversionRate: Int
    )

    /**
     * The user's bet slip.
     */
    data class BetShopListResponse(
        @SerializedName("results")
        val results: List<BetInfo>?
    )

    /**
     * A selection in the bet slip. teamBetSide is the side code and newTeamBetSide its label;
     * oldOdds and oldOddsMap hold the price the user picked when it has moved since. error marks
     * a selection that can no longer be bet (errorStr says why). Some callers use Java-style
     * accessors, declared at the end.
     */
    data class BetInfo(
        @get:JvmName("id")
        @SerializedName("id")
        val id: String,
        @get:JvmName("matchId")
        @SerializedName("matchId")
        val matchId: String,
        @SerializedName("companyId")
        val companyId: Int,
        @get:JvmName("companyName")
        @SerializedName("companyName")
        val companyName: String?,
        @get:JvmName("competitionName")
        @SerializedName("competitionName")
        val competitionName: String?,
        @get:JvmName("homeName")
        @SerializedName("homeName")
        val homeName: String,
        @get:JvmName("awayName")
        @SerializedName("awayName")
        val awayName: String,
        @get:JvmName("matchTime")
        @SerializedName("matchTime")
        val matchTime: String?,
        @get:JvmName("sportsType")
        @SerializedName("sportsType")
        val sportsType: String,
        @get:JvmName("oddsType")
        @SerializedName("oddsType")
        val oddsType: Int?,
        @get:JvmName("oddsTypeDisplayName")
        @SerializedName("oddsTypeDisplayName")
        val oddsTypeDisplayName: String,
        @get:JvmName("teamBetSide")
        @SerializedName("teamBetSide")
        val teamBetSide: Int?,
        @get:JvmName("newTeamBetSide")
        @SerializedName("newTeamBetSide")
        val newTeamBetSide: String,
        @get:JvmName("selectionLabel")
        @SerializedName("selectionLabel")
        val selectionLabel: String,
        @get:JvmName("odds")
        @SerializedName("odds")
        val odds: String?,
        @get:JvmName("oddsMap")
        @SerializedName("oddsMap")
        val oddsMap: PointHistoryResponse.OddsMap?,
        @get:JvmName("oldOdds")
        @SerializedName("oldOdds")
        var oldOdds: String?,
        @get:JvmName("oldOddsMap")
        @SerializedName("oldOddsMap")
        var oldOddsMap: PointHistoryResponse.OddsMap?,
        @SerializedName("stopBet")
        val stopBet: Boolean,
        @SerializedName("error")
        var error: Boolean,
        @get:JvmName("errorStr")
        @SerializedName("errorStr")
        var errorStr: String,
        @get:JvmName("betAmount")
        @set:JvmName("betAmount")
        @SerializedName("betAmount")
        var betAmount: String?,
        @get:JvmName("checked")
        @set:JvmName("checked")
        @SerializedName("isChecked")
        var isChecked: Boolean
    ) {
        // Named errorFlag() for the JVM so that it does not clash with isError() below; both read
        // error.
        @get:JvmName("errorFlag")
        val isError: Boolean
            get() = error

        // These getters exist because the JvmName annotations above rename each property getter to
        // the bare name (id(), matchId(), ...), which leaves getX() free. companyId, stopBet and
        // error are not renamed and keep their default accessors.
        fun getId(): String = id
        fun getMatchId(): String = matchId
        fun getCompanyName(): String? = companyName
        fun getCompetitionName(): String? = competitionName
        fun getHomeName(): String = homeName
        fun getAwayName(): String = awayName
        fun getMatchTime(): String? = matchTime
        fun getSportsType(): String = sportsType
        fun getOddsType(): Int? = oddsType
        fun getOddsTypeDisplayName(): String = oddsTypeDisplayName
        fun getTeamBetSide(): Int? = teamBetSide
        fun getNewTeamBetSide(): String = newTeamBetSide
        fun getSelectionLabel(): String = selectionLabel
        fun getOdds(): String? = odds
        fun getOddsMap(): PointHistoryResponse.OddsMap? = oddsMap
        fun getOldOdds(): String? = oldOdds
        fun getOldOddsMap(): PointHistoryResponse.OddsMap? = oldOddsMap
        fun getErrorStr(): String = errorStr
        fun isError(): Boolean = error
        fun getBetAmount(): String? = betAmount
        // The betAmount setter is renamed to betAmount(String), so this is the only setBetAmount.
        fun setBetAmount(betAmount: String?) {
            this.betAmount = betAmount
        }
        // The isChecked getter and setter are both renamed to checked, so isChecked() and
        // setChecked() here do not clash with them.
        fun isChecked(): Boolean = isChecked
        fun setChecked(checked: Boolean) {
            isChecked = checked
        }
    }
}
