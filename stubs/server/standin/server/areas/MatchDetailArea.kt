package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.Favourite
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.GatewayState
import standin.server.Routes
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Stand-in gateway endpoints of the football match detail screen, from the data `matches`,
 * `match-history` (earlier results), `match-details` (events, statistics, line-ups), `news`, `odds`,
 * `credit-tasks` and `welberen-plans` (a match with a plan leg has the plans tab): the match itself
 * with the caller's bookmark, the tabs it offers, its live events and statistics, the match-detail event
 * stream, head-to-head and recent results of both teams, the line-ups, the news of its competition, and
 * claiming a points task (`receiveTask`).
 *
 * A test plays the match with [pushEvent]: the event joins the match's events, a goal moves the score,
 * and the stream sends both to the match's clients.
 */
class MatchDetailArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /** Events played since the data, by match id. */
    private val played = HashMap<String, ArrayList<JsonObject>>()

    /** Scores changed since the data, by match id: home, away. */
    private val scores = HashMap<String, Pair<Int, Int>>()

    /** The days each owner claimed each task, by owner then task type. */
    private val claims = HashMap<String, HashMap<String, LinkedHashSet<LocalDate>>>()

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v2/sports/match/findMatchDetailsByMatchId") { matchDetail(it) }
        routes.on("app/v1/sports/match/findMatchDetailsByStatus") { tabs(it) }
        routes.on("app/v1/sports/match/findMatchScoreByMatchId") { events(it) }
        routes.on("app/v2/sse/match/matchDetail") { stream(it) }
        routes.on("app/v1/sports/match/matchHistorySearchV2") { history(it) }
        routes.on("app/v1/sports/match/getLineupByMatchId") { lineUp(it) }
        routes.on("app/v1/news/newsList") { news(it) }
        routes.on("app/v1/credit/receiveTask") { receiveTask(it) }
    }

    /**
     * Plays [event] in match [matchId] (fields of MatchEvents.Events: `type` 1 is a goal, `position` 1
     * the home side, 2 the away side; `time` the minute, `playerName`): it joins the match's events, a
     * goal raises that side's score, and the stream pushes the match and the event.
     */
    fun pushEvent(matchId: String, event: JsonObject): JsonObject {
        val match = gateway.data.find("matches", "matchId", matchId) ?: throw IllegalArgumentException(matchId)
        val (home, away) = synchronized(this) {
            var score = scores[matchId] ?: (match.intOr("homeScore", 0) to match.intOr("awayScore", 0))
            if (event.intOr("type", 0) == GOAL) {
                score = if (event.intOr("position", 1) == 1) score.first + 1 to score.second else score.first to score.second + 1
                scores[matchId] = score
            }
            score
        }
        val full = event(match, event.deepCopy().apply {
            if (!has("id")) addProperty("id", "$matchId-${GatewayState.nextId()}")
            addProperty("homeScore", home)
            addProperty("awayScore", away)
        })
        synchronized(this) { played.getOrPut(matchId) { ArrayList() } += full }
        val info = JsonObject().apply {
            addProperty("matchId", matchId)
            addProperty("statusId", match.get("statusId").asInt)
            addProperty("homeScore", home)
            addProperty("awayScore", away)
            addProperty("homeScores", home)
            addProperty("awayScores", away)
            addProperty("serverTime", System.currentTimeMillis() / 1000)
        }
        gateway.sse.publish(topic(matchId), JsonObject().apply {
            add("matchInfo", info)
            add("incidentList", JsonArray().apply { add(full) })
        })
        return full
    }

    /** The score of [match] as played so far, or null before kick-off. */
    fun score(match: JsonObject): Pair<Int, Int>? {
        synchronized(this) { scores[match.get("matchId").asString] }?.let { return it }
        val home = match.intOrNull("homeScore") ?: return null
        return home to match.intOr("awayScore", 0)
    }

    private fun topic(matchId: String) = "match:$matchId"

    private fun match(call: Call): JsonObject {
        val id = call.require("matchId")
        return call.data.find("matches", "matchId", id) ?: throw ApiError(500, "Match does not exist")
    }

    private fun details(matchId: String): JsonObject? =
        gateway.data.obj("match-details").get(matchId)?.takeIf { it.isJsonObject }?.asJsonObject

    /** MatchResponse.MatchVo: logos and the animation page as URLs, the score as played, the caller's bookmark, a share link. */
    private fun matchDetail(call: Call): JsonObject {
        val match = match(call)
        val id = match.get("matchId").asString
        val score = score(match)
        return match.deepCopy().apply {
            score?.let { (home, away) ->
                addProperty("homeScore", home)
                addProperty("homeScores", home)
                addProperty("awayScore", away)
                addProperty("awayScores", away)
            }
            listOf("homeLogo", "awayLogo", "leagueLogo", "competitionLogo", "animationUrl").forEach { key ->
                get(key)?.takeIf { it.isJsonPrimitive }?.let { addProperty(key, gateway.resolve(it.asString)) }
            }
            val bookmarked = call.owner?.let {
                call.state.favourites.contains(it, Favourite(Favourite.MATCH, match.get("ballType").asString, id))
            } ?: false
            addProperty("bookmark", bookmarked)
            addProperty("isCollected", bookmarked)
            addProperty("shareLink", gateway.url("share/match/$id"))
            addProperty("serverTime", System.currentTimeMillis() / 1000)
            // The clock as the lists show it: the minute played while live, else none.
            val minute = (System.currentTimeMillis() / 1000 - match.get("matchTime").asLong) / 60 + 1
            addProperty("matchTimeFormatted", if (match.get("statusId").asInt in 2..7) "$minute'" else "")
        }
    }

    /** MatchDetail.Tab: the tabs the match has data for. */
    private fun tabs(call: Call): JsonObject {
        val match = match(call)
        val id = match.get("matchId").asString
        val details = details(id)
        val competition = match.get("competitionId").asString
        return JsonObject().apply {
            addProperty("isMatchTechAndEvent", true)
            addProperty("isMatchLineUp", details?.has("lineUp") == true)
            addProperty("isTeamsMatches", true)
            addProperty("isTeamData", false)
            addProperty("isOdds", gateway.data.obj("odds").has(id))
            addProperty("isNorneVio", match.get("norneVioFlag")?.asBoolean == true)
            addProperty("isAiPrediction", true)
            addProperty("isFollow", gateway.data.obj("welberen-plans").getAsJsonArray("plans")
                .any { plan -> plan.asJsonObject.getAsJsonArray("legs").any { it.asJsonObject.get("matchId").asString == id } })
            addProperty("isNews", call.data.where("news", "competitionId", competition).isNotEmpty())
        }
    }

    /** MatchEvents.Result: the data's statistics and events, then the events played since. */
    private fun events(call: Call): JsonObject {
        val match = match(call)
        val id = match.get("matchId").asString
        val details = details(id)
        val events = JsonArray()
        details?.getAsJsonArray("events")?.forEach { events.add(event(match, it.asJsonObject.deepCopy())) }
        synchronized(this) { played[id].orEmpty().forEach { events.add(it.deepCopy()) } }
        val statistics = JsonArray()
        details?.getAsJsonArray("statisticsList")?.forEach { element ->
            statistics.add(element.asJsonObject.deepCopy().apply {
                val name = get("typeName")?.asString.orEmpty()
                if (!has("localName")) addProperty("localName", name)
                if (!has("localAwayName")) addProperty("localAwayName", name)
                listOf("homeData", "awayData", "homeTotalData", "awayTotalData").forEach { if (!has(it)) addProperty(it, 0) }
                listOf("homePercentages", "awayPercentages").forEach { if (!has(it)) addProperty(it, "") }
            })
        }
        return JsonObject().apply {
            add("statisticsList", statistics)
            add("events", events)
            add("scoringStats", JsonNull.INSTANCE)
        }
    }

    /** An event with every field the timeline reads. */
    private fun event(match: JsonObject, event: JsonObject): JsonObject = event.apply {
        addProperty("matchId", match.get("matchId").asString)
        if (!has("homeName")) addProperty("homeName", match.get("homeName").asString)
        if (!has("awayName")) addProperty("awayName", match.get("awayName").asString)
        if (!has("eventTime")) addProperty("eventTime", "${intOr("time", 0)}'")
        listOf("playerName", "inPlayerName", "outPlayerName").forEach { if (!has(it)) addProperty(it, "") }
    }

    /** The match-detail stream of [matchId]: each pushed event as one MatchDetailSse. */
    private fun stream(call: Call): Any = gateway.sse.respond(call, topic(match(call).get("matchId").asString))

    /**
     * HistoryTeamMatch list: the head-to-head of the two teams, then the home team's and the away team's
     * recent results (finished matches of the data, newest first).
     */
    private fun history(call: Call): JsonArray {
        val match = match(call)
        val homeId = call.string("homeTeamId") ?: match.get("homeId").asString
        val awayId = call.string("awayTeamId") ?: match.get("awayId").asString
        val ballType = match.get("ballType").asString
        val finished = (call.data.where("matches", "ballType", ballType) + call.data.where("match-history", "ballType", ballType))
            .filter { it.get("statusId").asInt == 8 && it.get("matchId").asString != match.get("matchId").asString }
            .sortedByDescending { it.get("matchTime").asLong }
        fun plays(m: JsonObject, team: String) = m.get("homeId").asString == team || m.get("awayId").asString == team
        fun block(list: List<JsonObject>) = JsonObject().apply {
            add("teamsData", JsonObject().apply {
                addProperty("homeFlag", gateway.resolve(match.get("homeLogo").asString))
                addProperty("awayFlag", gateway.resolve(match.get("awayLogo").asString))
                add("list", JsonArray().apply { list.forEach { add(teamMatch(it)) } })
            })
        }
        return JsonArray().apply {
            add(block(finished.filter { plays(it, homeId) && plays(it, awayId) }))
            add(block(finished.filter { plays(it, homeId) }))
            add(block(finished.filter { plays(it, awayId) }))
        }
    }

    /** MessageStream.TeamMatch of a finished match; `time` is its day. */
    private fun teamMatch(m: JsonObject) = JsonObject().apply {
        addProperty("matchId", m.get("matchId").asString)
        addProperty("time", Instant.ofEpochSecond(m.get("matchTime").asLong).atZone(ZoneId.systemDefault()).toLocalDate().toString())
        addProperty("leagueId", m.get("competitionId").asString)
        addProperty("leagueName", m.get("competitionName").asString)
        listOf("homeId", "awayId", "homeName", "awayName").forEach { addProperty(it, m.get(it).asString) }
        addProperty("homeFlag", gateway.resolve(m.get("homeLogo").asString))
        addProperty("awayFlag", gateway.resolve(m.get("awayLogo").asString))
        addProperty("homeScore", m.intOr("homeScore", 0))
        addProperty("awayScore", m.intOr("awayScore", 0))
        addProperty("homePenaltyScore", m.intOr("homePenaltyScore", 0))
        addProperty("awayPenaltyScore", m.intOr("awayPenaltyScore", 0))
    }

    /** TeamBackup.Result: both line-ups, positions on a 0-100 pitch, no substitutes on the bench. */
    private fun lineUp(call: Call): JsonObject {
        val match = match(call)
        val lineUp = details(match.get("matchId").asString)?.getAsJsonObject("lineUp")
            ?: throw ApiError(500, "No line-up for this match")
        fun players(key: String) = JsonArray().apply {
            lineUp.getAsJsonArray(key)?.forEach { element ->
                add(element.asJsonObject.deepCopy().apply {
                    listOf("x", "y").forEach { axis -> get(axis)?.asFloat?.let { if (it <= 1f) addProperty(axis, it * 100f) } }
                    if (!has("events")) add("events", JsonArray())
                })
            }
        }
        return JsonObject().apply {
            addProperty("homeFormation", lineUp.get("homeFormation")?.asString.orEmpty())
            addProperty("awayFormation", lineUp.get("awayFormation")?.asString.orEmpty())
            add("zdLineUps", players("zdLineUps"))
            add("kdLineUps", players("kdLineUps"))
            add("homeBackUps", JsonArray())
            add("awayBackUps", JsonArray())
            add("homeCoach", JsonNull.INSTANCE)
            add("awayCoach", JsonNull.INSTANCE)
        }
    }

    /**
     * MatchDetail.NewsListResponse, paged: news of the match's competition (`param.matchId`), or of a
     * competition (`param.competitionId`); newest first, pictures and articles as URLs.
     */
    private fun news(call: Call): JsonObject {
        val param = call.params.get("param")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun p(name: String) = param.get(name)?.takeIf { !it.isJsonNull }?.asString
        val competition = p("matchId")?.let { gateway.data.find("matches", "matchId", it)?.get("competitionId")?.asString }
            ?: p("competitionId")
        val records = call.data.array("news").map { it.asJsonObject }
            .filter { competition == null || it.get("competitionId").asString == competition }
            .sortedByDescending { it.get("newsCreateTime").asString }
            .map { news ->
                news.deepCopy().apply {
                    addProperty("coverImage", gateway.resolve(news.get("coverImage").asString))
                    addProperty("detailUrl", gateway.resolve(news.get("detailUrl").asString))
                }
            }
        return call.page(records)
    }

    /**
     * PointReceiveResponse.Result: the points of task `taskType` (data `credit-tasks`) go to the logged-in
     * caller, once a day; a task of more days (`taskParameter`) needs that many days of daily claims.
     */
    private fun receiveTask(call: Call): JsonObject {
        val user = call.requireUser()
        val owner = "user:${user.id}"
        val type = call.require("taskType")
        val task = call.data.find("credit-tasks", "taskType", type) ?: throw ApiError(500, "No such task")
        val today = LocalDate.now()
        synchronized(this) {
            val byTask = claims.getOrPut(owner) { HashMap() }
            if (byTask[type]?.contains(today) == true) throw ApiError(500, "This reward has already been claimed")
            val days = task.get("taskParameter").asString.toInt()
            if (days > 1 && (byTask[DAILY]?.size ?: 0) < days) throw ApiError(500, "Not enough days to claim this reward")
            byTask.getOrPut(type) { LinkedHashSet() } += today
        }
        val entry = call.state.points.add(owner, task.get("taskAmount").asString.toLong(), "task", "Task reward")
        return JsonObject().apply { addProperty("balance", entry.balance.toString()) }
    }

    private fun JsonObject.intOrNull(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt

    private fun JsonObject.intOr(name: String, default: Int): Int = intOrNull(name) ?: default

    private companion object {
        const val GOAL = 1
        const val DAILY = "1"
    }
}
