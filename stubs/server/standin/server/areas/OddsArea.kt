package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.GatewayArea
import standin.server.GatewayData
import standin.server.GatewayServer
import standin.server.Routes
import java.util.Locale

/**
 * Stand-in gateway endpoints of a match's odds tab (football and `bb` paths): the bookmakers' odds of
 * one market (`getOdds`: OddsResponse.OddsResult, each with its opening, pre-match and, while the
 * match is live, live price rows), one bookmaker's price history (`getOddsDetail`), which markets the
 * match has (`exist`: OddsResponse.OddsExit), the market lines (`getCompanyMarketLine`), the
 * bookmakers (`get-company-info`, `allCompany`: OddsResponse.Company).
 *
 * Data: `odds` (by matchId: a row per bookmaker and market, `type` 1 1X2 (moneyline in basketball),
 * 2 handicap, 3 over/under; the data has no corners market, type 4) and `bookmakers` (companyId, name,
 * logo, order, and the opening price as a shift of the current one). Prices are decimal; the other
 * formats of a price map are worked out from it the way the app converts them.
 */
class OddsArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v1/odds/getOdds", "app/v1/bb/odds/getOdds") { odds(it) }
        routes.on("app/v1/odds/getOddsDetail", "app/v1/bb/odds/getOddsDetail") { detail(it) }
        routes.on("app/v1/odds/exist", "app/v1/bb/odds/exist") { exist(it) }
        routes.on("app/v1/odds/getCompanyMarketLine", "app/v1/bb/odds/getCompanyMarketLine") { marketLines(it) }
        routes.on("app/v1/odds/get-company-info", "app/v1/bb/odds/get-company-info") { companyInfo(it) }
        routes.on("app/v1/odds/allCompany", "app/v1/bb/odds/allCompany") { allCompany(it) }
    }

    /** The match's bookmakers with their rows of market `oddsType` (on `marketLine` when given). */
    private fun odds(call: Call): JsonArray {
        val match = match(call)
        val type = call.int("oddsType", 1)
        val line = call.string("marketLine")?.toDoubleOrNull()
        val live = match.get("statusId")?.asInt in LIVE
        val result = JsonArray()
        rows(call.data, match.get("matchId").asString)
            .filter { it.get("type").asInt == type && (line == null || it.get("handicap")?.asString?.toDoubleOrNull() == line) }
            .forEach { row ->
                val company = bookmaker(call.data, row.get("companyId").asInt)
                result.add(JsonObject().apply {
                    addProperty("companyId", row.get("companyId").asInt)
                    addProperty("logo", gateway.resolve(company?.get("logo")?.asString))
                    addProperty("url", company?.get("url")?.asString.orEmpty())
                    addProperty("type", company?.let { companyType(it) } ?: 2)
                    addProperty("order", company?.get("order")?.asInt)
                    add("odds", JsonArray().apply {
                        add(info(opening(row, company), 1, match))
                        add(info(row, 2, match))
                        if (live) add(info(row, 3, match))
                    })
                    addProperty("isShowView", true)
                })
            }
        return result
    }

    /** One bookmaker's prices of a market over time, oldest first: the opening and the current price. */
    private fun detail(call: Call): JsonArray {
        val match = match(call)
        val type = call.int("oddsType", 1)
        val companyId = call.int("companyId", -1)
        val row = rows(call.data, match.get("matchId").asString)
            .firstOrNull { it.get("type").asInt == type && it.get("companyId").asInt == companyId }
            ?: throw ApiError(500, "No odds of this bookmaker")
        val kickOff = (match.get("matchTime")?.asString?.toLongOrNull() ?: 0L) * 1000
        return JsonArray().apply {
            add(info(opening(row, bookmaker(call.data, companyId)), 1, match).apply { addProperty("changeTime", kickOff - DAY) })
            add(info(row, 2, match).apply { addProperty("changeTime", System.currentTimeMillis()) })
        }
    }

    /** OddsResponse.OddsExit: the markets the match has rows of. */
    private fun exist(call: Call): JsonObject {
        val types = rows(call.data, match(call).get("matchId").asString).map { it.get("type").asInt }.toSet()
        return JsonObject().apply {
            addProperty("hasEu", 1 in types)
            addProperty("hasAsia", 2 in types)
            addProperty("hasBs", 3 in types)
            addProperty("hasCr", 4 in types)
        }
    }

    /** The lines of a handicap or over/under market, ascending. */
    private fun marketLines(call: Call): JsonArray {
        val type = call.int("oddsType", 2)
        return JsonArray().apply {
            rows(call.data, match(call).get("matchId").asString).filter { it.get("type").asInt == type }
                .mapNotNull { it.get("handicap")?.asString?.toDoubleOrNull() }.distinct().sorted().forEach { add(it) }
        }
    }

    /** The bookmakers asked for (`companyIds`), or all. */
    private fun companyInfo(call: Call): JsonArray {
        val ids = call.array("companyIds")?.map { it.asInt }?.toSet()
        return JsonArray().apply {
            call.data.array("bookmakers").map { it.asJsonObject }
                .filter { it.get("guess")?.asBoolean != true && (ids == null || it.get("companyId").asInt in ids) }
                .forEach { add(company(it, true)) }
        }
    }

    /** OddsResponse.Company of every bookmaker, marked whether it prices the match. */
    private fun allCompany(call: Call): JsonArray {
        val pricing = rows(call.data, match(call).get("matchId").asString).map { it.get("companyId").asInt }.toSet()
        return JsonArray().apply {
            call.data.array("bookmakers").map { it.asJsonObject }.filter { it.get("guess")?.asBoolean != true }
                .forEach { add(company(it, it.get("companyId").asInt in pricing)) }
        }
    }

    /** A bookmaker's type, which the app lists by: 1 the main bookmaker (the first in order), kept shown; else 2. */
    private fun companyType(company: JsonObject) = if (company.get("order")?.asInt == 1) 1 else 2

    private fun company(it: JsonObject, inMatch: Boolean) = JsonObject().apply {
        addProperty("companyId", it.get("companyId").asInt)
        addProperty("companyName", it.get("companyName").asString)
        addProperty("logo", gateway.resolve(it.get("logo").asString))
        addProperty("url", it.get("url")?.asString.orEmpty())
        addProperty("type", companyType(it))
        addProperty("order", it.get("order")?.asInt)
        addProperty("isShowView", true)
        addProperty("hasOddsInDaltaVo", inMatch)
        addProperty("inMatch", inMatch)
    }

    /** A price row as OddsResponse.OddsInfo of [type] (1 opening, 2 pre-match, 3 live). */
    private fun info(row: JsonObject, type: Int, match: JsonObject) = JsonObject().apply {
        addProperty("companyId", row.get("companyId").asInt)
        addProperty("type", type)
        for (field in PRICES) row.get(field)?.asString?.let { price ->
            addProperty(field, price)
            add(field.removeSuffix("Odds") + "Map", GatewayServer.gson.toJsonTree(priceMap(price)))
        }
        addProperty("handicap", row.get("handicap")?.asString.orEmpty())
        addProperty("isLiving", type == 3)
        if (type == 3) {
            addProperty("matchClock", match.get("matchClock")?.asString ?: "")
            addProperty("score", "${match.get("homeScore")?.asInt ?: 0}-${match.get("awayScore")?.asInt ?: 0}")
        }
    }

    /** The row's opening prices: the current ones shifted by the bookmaker's opening shift. */
    private fun opening(row: JsonObject, company: JsonObject?): JsonObject {
        val shift = company?.getAsJsonObject("opening") ?: return row
        return row.deepCopy().apply {
            for (field in PRICES) {
                val price = get(field)?.asString?.toDoubleOrNull() ?: continue
                val delta = shift.get(field)?.asString?.toDoubleOrNull() ?: 0.0
                addProperty(field, fmt(maxOf(1.01, price + delta)))
            }
        }
    }

    private fun match(call: Call): JsonObject =
        call.data.find("matches", "matchId", call.require("matchId")) ?: throw ApiError(3001, "Bet match not exist")

    companion object {
        private const val DAY = 86_400_000L
        private val PRICES = listOf("homeWinOdds", "drawOdds", "awayWinOdds", "overOdds", "underOdds")

        /** Live statuses (first half, half time, second half, extra time; basketball quarters). */
        val LIVE = setOf(2, 3, 4, 5, 6, 7, 13, 14, 15, 16, 17, 18)

        /** The match's price rows of data `odds`. */
        fun rows(data: GatewayData, matchId: String): List<JsonObject> =
            data.obj("odds").getAsJsonArray(matchId)?.map { it.asJsonObject }.orEmpty()

        fun bookmaker(data: GatewayData, companyId: Int): JsonObject? =
            data.array("bookmakers").map { it.asJsonObject }.firstOrNull { it.get("companyId").asInt == companyId }

        fun fmt(value: Double): String = String.format(Locale.US, "%.2f", value)

        /**
         * A decimal price in the four odds formats (PointHistoryResponse.OddsMap): decimal, Hong Kong
         * (the decimal less the stake), American (+ profit on 100 from 2.00, else - stake for 100) and
         * fractional (profit to 1), as the app converts them.
         */
        fun priceMap(decimal: String): Map<String, String> {
            val eu = decimal.toDouble()
            val us = if (eu >= 2.0) "+" + ((eu - 1) * 100).toInt() else "-" + (100 / (eu - 1)).toInt()
            return mapOf("eu" to fmt(eu), "hk" to fmt(eu - 1), "us" to us, "fr" to fmt(eu - 1) + ":1")
        }
    }
}
