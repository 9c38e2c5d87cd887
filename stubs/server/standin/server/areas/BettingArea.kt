/*
 * Handles the betting routes in memory: register binds each path and its alias to a handler and
 * must run before any handler, since gateway is lateinit. Outcomes are recomputed from the data's
 * odds rows on each call, so a cart item keeps only its uid and is looked up again by it; an item
 * whose outcome has disappeared is shown with stopBet. Carts live in this object under
 * synchronized(carts), while bets and points live in GatewayState. Settling runs under
 * synchronized(this) and goes through every user's pending bets, paying each one out once all its
 * matches have finished.
 */
package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.GatewayArea
import standin.server.GatewayData
import standin.server.GatewayServer
import standin.server.GatewayState
import standin.server.Owners
import standin.server.Routes

/**
 * Stand-in gateway endpoints of betting with points ("happy guess"; the older `happyBet` and newer
 * `norneVio` names, football and `bb` paths): a match's guess markets (`match16BetInfo`:
 * DaltaVoInfoResult; `matchMarkets`: NorneVioMarketDto; `matchBetInfo`: OddsResponse.BetOddsTypes with
 * the caller's points), the caller's bet cart (`shop/addDetail`, `shop/detailDelete`: AddBetResult;
 * `shop/shopHistory`: OddsResponse.BetShopListResponse), placing bets (`bet`: single bets or one combo
 * from the cart; v1 `bet`: one single bet) and the bet history (`betHistory`:
 * PointHistoryResponse.Result1).
 *
 * The guess company (data `bookmakers`, `guess: true`) prices a match's 1X2 (moneyline in basketball),
 * handicap (spread) and over/under from the first bookmaker's rows of data `odds`, less its margin,
 * under the market codes and sides the app reads (BetUtils.betSide): 1X2 2 (home 3, draw 4, away 5),
 * moneyline 1 (1, 2), Asian handicap 7 (14, 15), point spread 4 (10, 12), over/under 3 (7, 8).
 * A bet needs enough points: the stake is taken from the caller's points when it is placed. Bets are
 * kept in the state's bet records (`status` pending, won, lost or void, `odds`, `time` in epoch
 * milliseconds) and settled from the result of their matches in data `matches` (status finished,
 * home and away score) when the cart, the history, the bet info or the profile's record (ProfileArea)
 * is next asked for; a settled bet pays its stake times its odds (a void leg counts 1.00, a void bet
 * returns its stake).
 */
class BettingArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /** The bet carts by owner key. */
    val carts = HashMap<String, MutableList<JsonObject>>()
    private var nextCartId = 0

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v1/happyBet/match16BetInfo", "app/v1/bb/happyBet/match16BetInfo") { guessMarkets(it) }
        routes.on("app/v2/norneVio/matchMarkets") { matchMarkets(it) }
        routes.on("app/v1/norneVio/matchBetInfo", "app/v1/happyBet/matchBetInfo") { betInfo(it) }
        routes.on("app/v2/norneVio/shop/addDetail", "app/v2/happyBet/shop/addDetail") { addToCart(it) }
        routes.on("app/v2/norneVio/shop/detailDelete", "app/v2/happyBet/shop/detailDelete") { removeFromCart(it) }
        routes.on("app/v2/norneVio/shop/shopHistory", "app/v2/happyBet/shop/shopHistory") { cart(it) }
        routes.on("app/v2/norneVio/bet", "app/v2/happyBet/bet") { placeFromCart(it) }
        routes.on("app/v1/norneVio/bet", "app/v1/happyBet/bet") { placeSingle(it) }
        routes.on("app/v2/norneVio/betHistory", "app/v2/happyBet/betHistory") { history(it) }
    }

    // ---- markets ----

    /** One priced outcome of the guess company: its market code, side (oddsFieldId) and line. */
    class Outcome(
        val match: JsonObject, val code: Int, val marketName: String, val field: String, val fieldId: Int,
        val line: Double?, val odds: Double,
    ) {
        val matchId: String
            get() = match.get("matchId").asString
        val sportsType: String
            get() = match.get("ballType").asString

        /** The side as the cart keys it: the line ("2.5", "-1"), or the field ("home") in a market without a line. */
        val side: String
            get() = line?.toBigDecimal()?.stripTrailingZeros()?.toPlainString() ?: this.field
        val uid: String
            get() = "$matchId-$code-${this.field}-$side"
    }

    /** The guess company's outcomes of [match], priced from the first bookmaker's rows. */
    private fun outcomes(data: GatewayData, match: JsonObject): List<Outcome> {
        val rows = OddsArea.rows(data, match.get("matchId").asString)
        val first = rows.firstOrNull()?.get("companyId")?.asInt ?: return emptyList()
        val margin = guessCompany(data).get("margin")?.asDouble ?: 1.0
        val basketball = match.get("ballType").asString == "2"
        fun price(row: JsonObject, field: String) =
            row.get(field)?.asString?.toDoubleOrNull()?.let { maxOf(1.01, kotlin.math.round(it * margin * 100) / 100) }
        val result = ArrayList<Outcome>()
        for (row in rows.filter { it.get("companyId").asInt == first }) {
            val line = row.get("handicap")?.asString?.toDoubleOrNull()
            when (row.get("type").asInt) {
                1 -> {
                    val code = if (basketball) 1 else 2
                    val name = if (basketball) "Moneyline" else "1X2"
                    price(row, "homeWinOdds")?.let { result += Outcome(match, code, name, "home", if (basketball) 1 else 3, null, it) }
                    if (!basketball) price(row, "drawOdds")?.let { result += Outcome(match, code, name, "draw", 4, null, it) }
                    price(row, "awayWinOdds")?.let { result += Outcome(match, code, name, "away", if (basketball) 2 else 5, null, it) }
                }
                2 -> if (line != null) {
                    val code = if (basketball) 4 else 7
                    val name = if (basketball) "Point spread" else "Asian handicap"
                    price(row, "homeWinOdds")?.let { result += Outcome(match, code, name, "home", if (basketball) 10 else 14, line, it) }
                    price(row, "awayWinOdds")?.let { result += Outcome(match, code, name, "away", if (basketball) 12 else 15, -line, it) }
                }
                3 -> if (line != null) {
                    val name = if (basketball) "Total points" else "Total goals"
                    price(row, "overOdds")?.let { result += Outcome(match, 3, name, "over", 7, line, it) }
                    price(row, "underOdds")?.let { result += Outcome(match, 3, name, "under", 8, line, it) }
                }
            }
        }
        return result
    }

    /** DaltaVoInfoResult: the match's guess markets, each outcome with the caller's cart state. */
    private fun guessMarkets(call: Call): JsonArray {
        settle(call)
        val match = match(call)
        val company = guessCompany(call.data)
        val cart = call.owner?.let { cartOf(it) }.orEmpty()
        return JsonArray().apply {
            outcomes(call.data, match).groupBy { it.code }.forEach { (code, list) ->
                add(JsonObject().apply {
                    addProperty("matchId", match.get("matchId").asString)
                    addProperty("oddsTypeId", code.toDouble())
                    addProperty("oddsTypeCode", code)
                    addProperty("oddsTypeName", list.first().marketName)
                    addProperty("companyName", company.get("companyName").asString)
                    addProperty("companyLogo", gateway.resolve(company.get("logo").asString))
                    addProperty("companyId", company.get("companyId").asString)
                    add("outcomes", JsonArray().apply { list.forEach { add(outcomeJson(it, cart)) } })
                })
            }
        }
    }

    private fun outcomeJson(outcome: Outcome, cart: List<JsonObject>) = JsonObject().apply {
        val item = cart.firstOrNull { it.get("uid").asString == outcome.uid }
        addProperty("uid", outcome.uid)
        addProperty("oddsTypeId", outcome.code.toDouble())
        addProperty("oddsTypeCode", outcome.code)
        addProperty("oddsFieldType", outcome.field)
        addProperty("oddsFieldId", outcome.fieldId)
        addProperty("odds", outcome.odds)
        addProperty("companyId", GUESS)
        add("oddsMap", GatewayServer.gson.toJsonTree(OddsArea.priceMap(OddsArea.fmt(outcome.odds))))
        addProperty("isInCart", item != null)
        addProperty("cartId", item?.get("id")?.asString)
        addProperty("lineId", "${outcome.code}-${outcome.side}")
        when (outcome.code) {
            3 -> addProperty("total", outcome.line)
            4 -> addProperty("spread", outcome.line)
            6, 7 -> addProperty("handicap", outcome.line)
        }
        addProperty("sportType", outcome.sportsType.toInt())
    }

    /** NorneVioMarketDto: the same markets in the newer shape. */
    private fun matchMarkets(call: Call): JsonArray {
        val match = match(call)
        val company = guessCompany(call.data)
        val cart = call.owner?.let { cartOf(it) }.orEmpty()
        return JsonArray().apply {
            outcomes(call.data, match).groupBy { it.code }.forEach { (code, list) ->
                add(JsonObject().apply {
                    addProperty("matchId", match.get("matchId").asString)
                    addProperty("oddsTypeCode", code)
                    addProperty("oddsTypeId", code)
                    addProperty("oddsTypeName", list.first().marketName)
                    addProperty("oddsTypeDisplayName", list.first().marketName)
                    addProperty("renderType", when (code) { 3 -> "OVER_UNDER"; 4, 7 -> "SINGLE_ASIAN"; 1 -> "HOME_AWAY"; else -> "MATCH_RESULT" })
                    addProperty("companyId", company.get("companyId").asLong)
                    addProperty("companyName", company.get("companyName").asString)
                    addProperty("sportsType", match.get("ballType").asInt)
                    add("outcomes", JsonArray().apply {
                        list.forEachIndexed { index, outcome ->
                            val item = cart.firstOrNull { it.get("uid").asString == outcome.uid }
                            add(JsonObject().apply {
                                addProperty("uid", outcome.uid)
                                addProperty("oddsFieldType", outcome.field)
                                addProperty("label", label(outcome))
                                addProperty("columnKey", outcome.field)
                                addProperty("oddsFieldId", outcome.fieldId)
                                addProperty("betTeamSide", outcome.fieldId)
                                addProperty("newTeamBetSide", outcome.side)
                                if (outcome.line != null) addProperty("groupKey", "line:${kotlin.math.abs(outcome.line)}")
                                addProperty("displayOrder", index)
                                addProperty("odds", outcome.odds)
                                add("oddsMap", GatewayServer.gson.toJsonTree(OddsArea.priceMap(OddsArea.fmt(outcome.odds))))
                                if (outcome.code == 3) addProperty("total", outcome.line) else outcome.line?.let { addProperty("handicap", it) }
                                addProperty("statusCode", 0)
                                addProperty("isInCart", item != null)
                                addProperty("cartId", item?.get("id")?.asString)
                                addProperty("locked", !open(match))
                            })
                        }
                    })
                })
            }
        }
    }

    /** OddsResponse.BetOddsTypes: the match's 1X2 prices of the guess company (when a match is asked for) and the caller's points. */
    private fun betInfo(call: Call): JsonObject {
        settle(call)
        return JsonObject().apply {
            call.string("matchId")?.let { id -> call.data.find("matches", "matchId", id) }?.let { match ->
                val list = outcomes(call.data, match).filter { it.code == 1 || it.code == 2 }
                fun price(field: String) = list.firstOrNull { it.field == field }?.odds?.let { OddsArea.fmt(it) }
                add("odds", JsonObject().apply {
                    add("odds", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("companyId", GUESS)
                            addProperty("type", 2)
                            price("home")?.let { addProperty("homeWinOdds", it); add("homeWinMap", GatewayServer.gson.toJsonTree(OddsArea.priceMap(it))) }
                            price("draw")?.let { addProperty("drawOdds", it); add("drawMap", GatewayServer.gson.toJsonTree(OddsArea.priceMap(it))) }
                            price("away")?.let { addProperty("awayWinOdds", it); add("awayWinMap", GatewayServer.gson.toJsonTree(OddsArea.priceMap(it))) }
                        })
                    })
                })
                addProperty("available", open(match))
            }
            addProperty("aiPredictionTeam", -1)
            addProperty("myCredit", credit(call))
        }
    }

    // ---- the cart ----

    private fun cartOf(owner: String): MutableList<JsonObject> = synchronized(carts) { carts.getOrPut(owner) { ArrayList() } }

    /**
     * Adds an outcome (`matchId`, `oddsType` market code, `betTeamSide` side, `newTeamBetSide` line,
     * `companyId`) to the caller's cart; an outcome already there is not added twice.
     */
    private fun addToCart(call: Call): JsonObject {
        val owner = owner(call)
        val match = match(call)
        if (!open(match)) throw ApiError(3000, "Bet match is closed")
        val outcome = find(call.data, match, call.int("oddsType", -1), call.int("betTeamSide", -1), call.string("newTeamBetSide"))
            ?: throw ApiError(3005, "Bet match same cannot")
        val cart = cartOf(owner)
        val item = synchronized(carts) {
            cart.firstOrNull { it.get("uid").asString == outcome.uid } ?: JsonObject().apply {
                addProperty("id", "cart${++nextCartId}")
                addProperty("uid", outcome.uid)
                addProperty("matchId", outcome.matchId)
                addProperty("sportsType", outcome.sportsType)
                addProperty("oddsType", outcome.code)
                addProperty("teamBetSide", outcome.fieldId)
                addProperty("newTeamBetSide", outcome.side)
                cart += this
            }
        }
        return answer(call, owner, outcome.sportsType).apply { addProperty("id", item.get("id").asString) }
    }

    /** Removes an item (`id`) from the caller's cart. */
    private fun removeFromCart(call: Call): JsonObject {
        val owner = owner(call)
        val id = call.require("id")
        val item = synchronized(carts) { cartOf(owner).firstOrNull { it.get("id").asString == id }?.also { cartOf(owner).remove(it) } }
        return answer(call, owner, item?.get("sportsType")?.asString ?: call.string("sportsType") ?: "1")
    }

    /** AddBetResult after a cart change: the cart's size for the ball type and the caller's points. */
    private fun answer(call: Call, owner: String, sportsType: String) = JsonObject().apply {
        addProperty("success", true)
        addProperty("count", cartOf(owner).count { it.get("sportsType").asString == sportsType })
        addProperty("currCredit", credit(call))
    }

    /** BetShopListResponse: the caller's cart of `sportsType`, each with its current price. */
    private fun cart(call: Call): JsonObject {
        settle(call)
        val owner = owner(call)
        val sportsType = call.string("sportsType") ?: "1"
        val company = guessCompany(call.data)
        return JsonObject().apply {
            add("results", JsonArray().apply {
                cartOf(owner).filter { it.get("sportsType").asString == sportsType }.forEach { item ->
                    val match = call.data.find("matches", "matchId", item.get("matchId").asString) ?: return@forEach
                    val outcome = outcomes(call.data, match).firstOrNull { it.uid == item.get("uid").asString }
                    add(JsonObject().apply {
                        addProperty("id", item.get("id").asString)
                        addProperty("matchId", match.get("matchId").asString)
                        addProperty("companyId", GUESS)
                        addProperty("companyName", company.get("companyName").asString)
                        addProperty("competitionName", match.get("competitionName")?.asString)
                        addProperty("homeName", match.get("homeName").asString)
                        addProperty("awayName", match.get("awayName").asString)
                        addProperty("matchTime", match.get("matchTime").asString)
                        addProperty("sportsType", sportsType)
                        addProperty("oddsType", item.get("oddsType").asInt)
                        addProperty("oddsTypeDisplayName", outcome?.marketName.orEmpty())
                        addProperty("teamBetSide", item.get("teamBetSide").asInt)
                        addProperty("newTeamBetSide", item.get("newTeamBetSide").asString)
                        addProperty("selectionLabel", outcome?.let { label(it) }.orEmpty())
                        outcome?.let {
                            addProperty("odds", OddsArea.fmt(it.odds))
                            add("oddsMap", GatewayServer.gson.toJsonTree(OddsArea.priceMap(OddsArea.fmt(it.odds))))
                        }
                        addProperty("stopBet", outcome == null || !open(match))
                        addProperty("error", false)
                        addProperty("errorStr", "")
                        addProperty("betAmount", "0")
                        addProperty("isChecked", false)
                    })
                }
            })
        }
    }

    // ---- bets ----

    /**
     * Bets from the cart: `betMode` 1 places each of `bets` (`id`, `betAmount`) as a single bet, 2 the
     * checked `bets` as one combo of `betAmount`. The caller must have the points for all stakes; the
     * placed selections leave the cart.
     */
    private fun placeFromCart(call: Call): JsonObject {
        val owner = owner(call)
        val cart = cartOf(owner)
        val bets = call.array("bets") ?: throw ApiError(500, "No bets")
        fun legOf(element: JsonElement): Pair<JsonObject, Outcome> {
            val id = element.asJsonObject.get("id").asString
            val item = synchronized(carts) { cart.firstOrNull { it.get("id").asString == id } } ?: throw ApiError(3001, "Bet match not exist")
            val match = call.data.find("matches", "matchId", item.get("matchId").asString) ?: throw ApiError(3001, "Bet match not exist")
            if (!open(match)) throw ApiError(3000, "Bet match is closed")
            val outcome = outcomes(call.data, match).firstOrNull { it.uid == item.get("uid").asString } ?: throw ApiError(3000, "Bet match is closed")
            return item to outcome
        }
        val placed = JsonArray()
        if (call.int("betMode", 1) == 1) {
            val singles = bets.map { legOf(it) to stake(it.asJsonObject.get("betAmount")?.asString) }
            requirePoints(call, owner, singles.sumOf { it.second })
            singles.forEach { (leg, amount) -> placed.add(record(call, owner, 1, amount, listOf(leg.second))) }
            synchronized(carts) { cart.removeAll(singles.map { it.first.first }.toSet()) }
        } else {
            val legs = bets.map { legOf(it) }
            if (legs.map { it.second.matchId }.toSet().size != legs.size) throw ApiError(3004, "Bet match same match")
            val amount = stake(call.string("betAmount"))
            requirePoints(call, owner, amount)
            placed.add(record(call, owner, 2, amount, legs.map { it.second }))
            synchronized(carts) { cart.removeAll(legs.map { it.first }.toSet()) }
        }
        return JsonObject().apply {
            add("betIds", placed)
            addProperty("currCredit", credit(call))
        }
    }

    /** One single bet straight from a match (`matchId`, `oddsType`, `betTeamSide`, `newTeamBetSide`, `betAmount`). */
    private fun placeSingle(call: Call): JsonObject {
        val owner = owner(call)
        val match = match(call)
        if (!open(match)) throw ApiError(3000, "Bet match is closed")
        val outcome = find(call.data, match, call.int("oddsType", -1), call.int("betTeamSide", -1), call.string("newTeamBetSide"))
            ?: throw ApiError(3005, "Bet match same cannot")
        val amount = stake(call.string("betAmount"))
        requirePoints(call, owner, amount)
        return JsonObject().apply {
            add("betIds", JsonArray().apply { add(record(call, owner, 1, amount, listOf(outcome))) })
            addProperty("currCredit", credit(call))
            addProperty("message", "success")
        }
    }

    private fun stake(text: String?): Long {
        val amount = text?.toDoubleOrNull() ?: 0.0
        if (amount < 1.0) throw ApiError(500, "The stake must be at least 1 point")
        return kotlin.math.round(amount).toLong()
    }

    private fun requirePoints(call: Call, owner: String, amount: Long) {
        if (call.state.points.balance(owner) < amount) throw ApiError(500, "Insufficient points")
    }

    /** Takes the stake and keeps the bet; its id. */
    private fun record(call: Call, owner: String, mode: Int, amount: Long, legs: List<Outcome>): String {
        val odds = legs.fold(1.0) { product, leg -> product * leg.odds }
        call.state.points.spend(owner, amount, "bet", "Guess bet")
        val bet = JsonObject().apply {
            addProperty("betMode", mode)
            addProperty("betAmount", amount)
            addProperty("odds", OddsArea.fmt(odds))
            addProperty("status", "pending")
            addProperty("time", System.currentTimeMillis())
            add("legs", JsonArray().apply {
                legs.forEach { leg ->
                    add(JsonObject().apply {
                        addProperty("matchId", leg.matchId)
                        addProperty("sportsType", leg.sportsType)
                        addProperty("oddsType", leg.code)
                        addProperty("marketName", leg.marketName)
                        addProperty("field", leg.field)
                        addProperty("teamBetSide", leg.fieldId)
                        addProperty("newTeamBetSide", leg.side)
                        leg.line?.let { addProperty("line", it) }
                        addProperty("odds", OddsArea.fmt(leg.odds))
                        addProperty("label", label(leg))
                        addProperty("result", 0)
                    })
                }
            })
        }
        return call.state.bets.add(owner, bet).get("id").asString
    }

    /**
     * PointHistoryResponse.Result1: one page (`page`, 10 a page) of the caller's guess bets (not
     * followed plans), newest first; a leg's `status` is its match's (0 not started, 1 live, 2
     * finished), `betTime` the time shown.
     */
    private fun history(call: Call): JsonObject {
        settle(call)
        val owner = owner(call)
        val sportsType = call.params.getAsJsonObject("param")?.get("sportsType")?.asString
        val page = maxOf(1, call.int("page", 1))
        val company = guessCompany(call.data).get("companyName").asString
        val bets = call.state.bets.list(owner).filter { bet ->
            bet.has("betMode") && (sportsType == null || bet.getAsJsonArray("legs").any { it.asJsonObject.get("sportsType").asString == sportsType })
        }
        return JsonObject().apply {
            add("results", JsonArray().apply {
                bets.drop((page - 1) * PAGE).take(PAGE).forEach { bet ->
                    val legs = bet.getAsJsonArray("legs").map { it.asJsonObject }
                    add(JsonObject().apply {
                        addProperty("betId", bet.get("id").asString)
                        addProperty("betMode", bet.get("betMode").asInt)
                        addProperty("companyName", company)
                        addProperty("betAmount", bet.get("betAmount").asString)
                        addProperty("returnAmount", bet.get("returnAmount")?.asString ?: OddsArea.fmt(bet.get("betAmount").asLong * bet.get("odds").asString.toDouble()))
                        add("oddsMap", GatewayServer.gson.toJsonTree(OddsArea.priceMap(bet.get("odds").asString)))
                        addProperty("result", RESULTS[bet.get("status").asString] ?: 0)
                        addProperty("settleStatus", if (bet.get("status").asString == "pending") 1 else 2)
                        addProperty("xvalue", legs.size)
                        addProperty("yvalue", 1)
                        add("comboList", JsonArray().apply {
                            legs.forEach { leg ->
                                val match = call.data.find("matches", "matchId", leg.get("matchId").asString)
                                add(JsonObject().apply {
                                    addProperty("sportsType", leg.get("sportsType").asString)
                                    addProperty("companyName", company)
                                    addProperty("homeName", match?.get("homeName")?.asString.orEmpty())
                                    addProperty("awayName", match?.get("awayName")?.asString.orEmpty())
                                    addProperty("homeScore", match?.get("homeScore")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
                                    addProperty("awayScore", match?.get("awayScore")?.takeIf { !it.isJsonNull }?.asString.orEmpty())
                                    addProperty("betTime", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(bet.get("time").asLong))
                                    addProperty("oddsType", leg.get("oddsType").asInt)
                                    addProperty("oddsTypeDisplayName", leg.get("marketName").asString)
                                    addProperty("teamBetSide", leg.get("teamBetSide").asInt)
                                    addProperty("newTeamBetSide", leg.get("newTeamBetSide").asString)
                                    addProperty("selectionLabel", leg.get("label").asString)
                                    add("oddsMap", GatewayServer.gson.toJsonTree(OddsArea.priceMap(leg.get("odds").asString)))
                                    addProperty("status", when (match?.get("statusId")?.asInt) { in FINISHED -> 2; in OddsArea.LIVE -> 1; else -> 0 })
                                    addProperty("result", leg.get("result").asInt)
                                })
                            }
                        })
                    })
                }
            })
        }
    }

    // ---- settling ----

    /**
     * Settles every pending bet whose matches have all finished, paying out what it won (a followed
     * plan's record has no status).
     */
    fun settle(call: Call) = settle(call.state, call.data)

    fun settle(state: GatewayState, data: GatewayData) = synchronized(this) {
        for (user in state.users.all()) {
            val owner = Owners.user(user)
            for (bet in state.bets.list(owner).filter { it.get("status")?.asString == "pending" }) {
                val legs = bet.getAsJsonArray("legs").map { it.asJsonObject }
                val results = legs.map { leg -> data.find("matches", "matchId", leg.get("matchId").asString)?.let { legResult(it, leg) } }
                if (results.any { it == null }) continue
                legs.zip(results).forEach { (leg, result) -> leg.addProperty("result", result!!) }
                val stake = bet.get("betAmount").asLong
                val status = when {
                    results.any { it == LOSE } -> "lost"
                    results.all { it == VOID } -> "void"
                    else -> "won"
                }
                val odds = legs.zip(results).fold(1.0) { product, (leg, result) ->
                    product * if (result == VOID) 1.0 else leg.get("odds").asString.toDouble()
                }
                val payout = when (status) { "won" -> kotlin.math.round(stake * odds).toLong(); "void" -> stake; else -> 0L }
                bet.addProperty("status", status)
                bet.addProperty("returnAmount", payout.toString())
                if (payout > 0) state.points.add(owner, payout, "bet", "Guess bet settled")
            }
        }
    }

    /** The result of one leg (WIN, LOSE, VOID) when its match has finished, else null. */
    private fun legResult(match: JsonObject, leg: JsonObject): Int? {
        if (match.get("statusId")?.asInt !in FINISHED) return null
        val home = match.get("homeScore")?.takeIf { !it.isJsonNull }?.asDouble ?: return null
        val away = match.get("awayScore")?.takeIf { !it.isJsonNull }?.asDouble ?: return null
        val line = leg.get("line")?.asDouble ?: 0.0
        val margin = when (leg.get("oddsType").asInt) {
            3 -> if (leg.get("field").asString == "over") home + away - line else line - home - away
            4, 6, 7 -> if (leg.get("field").asString == "home") home + line - away else away + line - home
            else -> {
                val winner = if (home > away) "home" else if (home < away) "away" else "draw"
                if (winner == leg.get("field").asString) 1.0 else if (winner == "draw" && leg.get("oddsType").asInt == 1) 0.0 else -1.0
            }
        }
        return if (margin > 0) WIN else if (margin < 0) LOSE else VOID
    }

    // ---- shared ----

    private fun match(call: Call): JsonObject =
        call.data.find("matches", "matchId", call.require("matchId")) ?: throw ApiError(3001, "Bet match not exist")

    /** The outcome of [match] with market [code], side [fieldId] and line [side] (the cart's key; blank for a market without a line). */
    private fun find(data: GatewayData, match: JsonObject, code: Int, fieldId: Int, side: String?): Outcome? {
        val wanted = side?.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: side.orEmpty()
        return outcomes(data, match).firstOrNull { it.code == code && it.fieldId == fieldId && (it.side == wanted || (it.line == null && wanted.isEmpty())) }
    }

    /** Bets and carts belong to logged-in users. */
    private fun owner(call: Call): String = Owners.user(call.requireUser())

    private fun credit(call: Call): String = OddsArea.fmt((call.owner?.let { call.state.points.balance(it) } ?: 0L).toDouble())

    private fun open(match: JsonObject) = match.get("statusId")?.asInt !in FINISHED

    private fun guessCompany(data: GatewayData): JsonObject =
        data.array("bookmakers").map { it.asJsonObject }.first { it.get("guess")?.asBoolean == true }

    private fun label(outcome: Outcome): String = when (outcome.field) {
        "home" -> outcome.match.get("homeName").asString + (outcome.line?.let { " " + signed(it) } ?: "")
        "away" -> outcome.match.get("awayName").asString + (outcome.line?.let { " " + signed(it) } ?: "")
        "draw" -> "Draw"
        "over" -> "Over ${outcome.side}"
        else -> "Under ${outcome.side}"
    }

    private fun signed(line: Double) = (if (line > 0) "+" else "") + line.toBigDecimal().stripTrailingZeros().toPlainString()

    companion object {
        const val GUESS = 133001
        private const val PAGE = 10
        private const val WIN = 1
        private const val LOSE = 2
        private const val VOID = 3
        private val RESULTS = mapOf("won" to WIN, "lost" to LOSE, "void" to VOID)

        /** Finished: football 8, basketball 10 and 19. */
        val FINISHED = setOf(8, 10, 19)
    }
}
