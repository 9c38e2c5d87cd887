package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.Favourite
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Routes

/**
 * Stand-in gateway endpoints of the basketball match page (`app/v1/bb/…`; the league, team and player
 * pages are LeaguePagesArea's), from the data `matches` (the games) and `basketball` (per game: the clock,
 * each quarter's points, team statistics, each player's box-score line): the game with the caller's
 * bookmark, the tabs it has, its quarters and statistics, the match-detail event stream of basketball
 * (`app/v1/sse/match/matchDetail`) and the box score.
 *
 * A test plays the game with [score]: the points join the current quarter, and the stream sends the
 * game's new score and quarters to its clients.
 */
class BasketballArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /** Points scored since the data, by match id: home, away. */
    private val scored = HashMap<String, Pair<Int, Int>>()

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v1/bb/sports/match/bbMatchDetailsByMatchId") { game(it) }
        routes.on("app/v1/bb/sports/match/findMatchDetailsByStatus") { tabs(it) }
        routes.on("app/v1/bb/sports/match/findMatchScoreByMatchId") { overview(it) }
        routes.on("app/v1/sse/match/matchDetail") { stream(it) }
        routes.on("app/v1/bb/sports/match/findMatchPlayerStatisticsByMatchId") { boxScore(it) }
    }

    /**
     * [home] and [away] points scored in game [matchId]'s current quarter: the stream sends the game
     * (score, status, clock) and its quarters to the page.
     */
    fun score(matchId: String, home: Int, away: Int) {
        val match = match(matchId)
        synchronized(this) {
            val (h, a) = scored[matchId] ?: (0 to 0)
            scored[matchId] = h + home to a + away
        }
        val (homeScore, awayScore) = totals(match)
        val figures = figures(matchId)
        val info = JsonObject().apply {
            addProperty("matchId", matchId)
            addProperty("statusId", figures?.get("statusId")?.asInt ?: match.get("statusId").asInt)
            addProperty("homeScore", homeScore)
            addProperty("homeScores", homeScore)
            addProperty("awayScore", awayScore)
            addProperty("awayScores", awayScore)
            figures?.get("quarter")?.let { add("quarter", it) }
            figures?.get("quarterTime")?.let { add("quarterTime", it) }
        }
        gateway.sse.publish(topic(matchId), JsonObject().apply {
            add("matchInfo", info)
            add("overview", overview(match))
        })
    }

    private fun topic(matchId: String) = "bb-match:$matchId"

    private fun match(id: String?): JsonObject =
        gateway.data.where("matches", "ballType", "2").firstOrNull { it.get("matchId").asString == id }
            ?: throw ApiError(500, "Match does not exist")

    private fun figures(matchId: String): JsonObject? =
        gateway.data.obj("basketball").getAsJsonObject("games").get(matchId)?.takeIf { it.isJsonObject }?.asJsonObject

    /** Each quarter's points of one side: the data's, the last quarter with the points scored since. */
    private fun quarters(match: JsonObject, side: String): List<Int> {
        val id = match.get("matchId").asString
        val periods = figures(id)?.getAsJsonObject("periods")?.getAsJsonArray(side)?.map { it.asInt }?.toMutableList()
            ?: return emptyList()
        val extra = synchronized(this) { scored[id] }?.let { if (side == "home") it.first else it.second } ?: 0
        if (periods.isNotEmpty()) periods[periods.lastIndex] += extra
        return periods
    }

    private fun totals(match: JsonObject): Pair<Int, Int> {
        val home = quarters(match, "home")
        val away = quarters(match, "away")
        if (home.isEmpty()) return (match.get("homeScore")?.asInt ?: 0) to (match.get("awayScore")?.asInt ?: 0)
        return home.sum() to away.sum()
    }

    /** MatchResponse.MatchVo: the game with its clock and score, logos as URLs, the caller's bookmark. */
    private fun game(call: Call): JsonObject {
        val match = match(call.require("matchId"))
        val id = match.get("matchId").asString
        val figures = figures(id)
        return match.deepCopy().apply {
            figures?.let { f ->
                listOf("statusId", "quarter", "quarterTime").forEach { key -> f.get(key)?.let { add(key, it) } }
                val (home, away) = totals(match)
                addProperty("homeScore", home)
                addProperty("homeScores", home)
                addProperty("awayScore", away)
                addProperty("awayScores", away)
            }
            listOf("homeLogo", "awayLogo", "leagueLogo", "competitionLogo").forEach { key ->
                get(key)?.takeIf { it.isJsonPrimitive }?.let { addProperty(key, gateway.resolve(it.asString)) }
            }
            val bookmarked = call.owner?.let {
                call.state.favourites.contains(it, Favourite(Favourite.MATCH, "2", id))
            } ?: false
            addProperty("bookmark", bookmarked)
            addProperty("isCollected", bookmarked)
            addProperty("shareLink", gateway.url("share/match/$id"))
            addProperty("serverTime", System.currentTimeMillis() / 1000)
            // The clock as the lists show it: the quarter's time left while the game runs, else none.
            addProperty("matchTimeFormatted", figures?.get("quarterTime")?.asString ?: "")
        }
    }

    /** MatchDetail.Tab: the status tab always, the box score when the game has player lines. */
    private fun tabs(call: Call): JsonObject {
        val match = match(call.require("matchId"))
        val id = match.get("matchId").asString
        return JsonObject().apply {
            addProperty("isMatchTechAndEvent", true)
            addProperty("isTeamData", figures(id)?.has("box") == true)
            addProperty("isOdds", gateway.data.obj("odds").has(id))
            addProperty("isNorneVio", match.get("norneVioFlag")?.asBoolean == true)
            addProperty("isAiPrediction", false)
            addProperty("isMatchLineUp", false)
            addProperty("isTeamsMatches", false)
            addProperty("isNews", false)
            addProperty("isFollow", false)
        }
    }

    private fun overview(call: Call): JsonObject = overview(match(call.require("matchId")))

    /**
     * MatchEvents.Result: the team statistics and each quarter's points with the total ("1".."4",
     * "OT1".., "T"); a game that has not started has neither.
     */
    private fun overview(match: JsonObject): JsonObject {
        val id = match.get("matchId").asString
        val figures = figures(id)
        val statistics = JsonArray()
        figures?.getAsJsonArray("statistics")?.forEachIndexed { index, element ->
            statistics.add(element.asJsonObject.deepCopy().apply {
                addProperty("id", "$id-$index")
                addProperty("matchId", id)
                val name = get("typeName").asString
                listOf("localName", "localAwayName").forEach { if (!has(it)) addProperty(it, name) }
                listOf("home", "away", "homeData", "awayData", "homeTotalData", "awayTotalData").forEach { if (!has(it)) addProperty(it, 0) }
                listOf("homeValue", "awayValue", "homePercentages", "awayPercentages").forEach { if (!has(it)) addProperty(it, "") }
            })
        }
        fun side(points: List<Int>) = JsonArray().apply {
            points.forEachIndexed { index, value ->
                add(JsonObject().apply {
                    addProperty("key", if (index < 4) "${index + 1}" else "OT${index - 3}")
                    addProperty("value", "$value")
                })
            }
            add(JsonObject().apply { addProperty("key", "T"); addProperty("value", "${points.sum()}") })
        }
        val home = quarters(match, "home")
        val away = quarters(match, "away")
        return JsonObject().apply {
            add("statisticsList", statistics)
            add("events", JsonArray())
            if (home.isNotEmpty()) {
                add("scoringStats", JsonObject().apply {
                    add("homeScore", side(home))
                    add("awayScore", side(away))
                })
            }
        }
    }

    /** The basketball match-detail stream of a game: each [score] as one MatchDetailSse. */
    private fun stream(call: Call): Any = gateway.sse.respond(call, topic(match(call.require("matchId")).get("matchId").asString))

    /**
     * BallDataResult: each side's player lines; each `…Sort` field is the player's rank in that
     * statistic within his side (1 the best), players who did not play last.
     */
    private fun boxScore(call: Call): JsonObject {
        val id = match(call.require("matchId")).get("matchId").asString
        val box = figures(id)?.getAsJsonObject("box") ?: throw ApiError(500, "No player statistics for this match")
        return JsonObject().apply {
            add("home", ranked(box.getAsJsonArray("home")))
            add("away", ranked(box.getAsJsonArray("away")))
        }
    }

    private fun ranked(lines: JsonArray): JsonArray {
        val players = lines.map { it.asJsonObject.deepCopy() }
        for ((field, sort) in SORTS) {
            val order = players.sortedWith(compareBy<JsonObject> { it.get("isDnp")?.asBoolean == true }
                .thenByDescending { value(it.get(field)?.takeIf { e -> !e.isJsonNull }?.asString) })
            order.forEachIndexed { rank, player -> player.addProperty(sort, rank + 1) }
        }
        return JsonArray().apply { players.forEach { add(it) } }
    }

    /** The figure a line sorts by: "4-6" by the made shots, "67%" by the percentage. */
    private fun value(text: String?): Double =
        text?.substringBefore('-')?.removeSuffix("%")?.toDoubleOrNull() ?: 0.0

    private companion object {
        val SORTS = listOf(
            "minutes" to "minutesSort", "points" to "pointsSort", "totalRebounds" to "totalReboundsSort",
            "offensiveRebounds" to "offensiveReboundsSort", "defensiveRebounds" to "defensiveReboundsSort",
            "assists" to "assistsSort", "steals" to "stealsSort", "blocks" to "blocksSort",
            "turnovers" to "turnoversSort", "personalFouls" to "personalFoulsSort",
            "fieldGoalsMade" to "fieldGoalsMadeSort", "freeThrowsMade" to "freeThrowsMadeSort",
            "threePointersMade" to "threePointersMadeSort", "freeFieldPercentage" to "freeFieldPercentageSort",
            "freeThrowPercentage" to "freeThrowPercentageSort", "threePointPercentage" to "threePointPercentageSort"
        )
    }
}
