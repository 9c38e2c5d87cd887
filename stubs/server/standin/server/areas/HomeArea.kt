package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.Favourite
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Routes
import java.time.LocalDate
import java.time.ZoneId

/**
 * Stand-in gateway endpoints of the home screen (football, and basketball under `app/v1/bb/…`), from the
 * data `matches` and `leagues` and the caller's follows: the banner carousel (matches of the hot leagues
 * from now on), the hot leagues (`position` u1, u2… then d1, d2…) with their matches, the recommended
 * matches by league, today's live ("roll") list, the live stream that pushes score changes, the caller's
 * followed matches by day ("my matches"), and bookmarking a match as a logged-in user.
 *
 * A test pushes a live change with [pushLive]: the stream sends it to every client (a client's first
 * request gets all changes pushed so far, and waits for the first push when there is none yet, as an
 * open stream would: the app's home stream does not reopen a stream that ends). A test sets [failure]
 * to have the home lists and bookmarks answer a server error.
 */
class HomeArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /** Live changes pushed so far, by ball type then match id. */
    private val live = HashMap<String, LinkedHashMap<String, JsonObject>>()

    /** The message of the server error the home lists and bookmarks answer while it is set. */
    @Volatile var failure: String? = null

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v1/sports/index/carousel", "app/v1/bb/sports/index/carousel") { banners(it) }
        routes.on("app/v1/sports/index/league/hot", "app/v1/bb/sports/index/league/hot") { failIfSet(); hot(it) }
        routes.on("app/v1/sports/index/match/recommend", "app/v1/bb/sports/index/match/recommend") { recommend(it) }
        routes.on("app/v1/sports/index/sse/match/rollMatch", "app/v1/bb/sports/index/sse/match/rollMatch") { roll(it) }
        routes.on("app/v1/sports/index/sse/match", "app/v1/bb/sports/index/sse/match") { stream(it) }
        routes.on("app/v1/sports/index/myAllMatch", "app/v1/bb/sports/index/myAllMatch") { myMatches(it) }
        routes.on("app/v1/user/favorite/match/add", "app/v1/bb/user/favorite/match/add") { failIfSet(); bookmark(it, true) }
        routes.on("app/v1/user/favorite/match/cancel", "app/v1/bb/user/favorite/match/cancel") { failIfSet(); bookmark(it, false) }
    }

    /** Pushes a change of a match (e.g. `{"matchId": "500003", "homeScores": 2, "statusId": 3}`) on its sport's live stream. */
    fun pushLive(ballType: String, change: JsonObject) {
        val matchId = change.get("matchId").asString
        synchronized(live) { live.getOrPut(ballType) { LinkedHashMap() }[matchId] = change }
        gateway.sse.publish(topic(ballType), JsonArray().apply { add(change) })
    }

    private fun failIfSet() = failure?.let { throw ApiError(500, it) }

    private fun topic(ballType: String) = "home-live:$ballType"

    private fun ballType(call: Call) = if (call.path.startsWith("app/v1/bb/")) "2" else "1"

    private fun now() = System.currentTimeMillis() / 1000

    private fun matches(call: Call): List<JsonObject> =
        call.data.where("matches", "ballType", ballType(call)).sortedBy { it.get("matchTime").asLong }

    private fun hotLeagues(call: Call): List<JsonObject> =
        call.data.where("leagues", "ballType", ballType(call)).filter { it.get("hot")?.asBoolean == true }

    private fun isLive(match: JsonObject): Boolean {
        val status = match.get("statusId").asInt
        return if (match.get("ballType").asInt == 2) status in 2..18 else status in 2..7
    }

    private fun isOver(match: JsonObject): Boolean {
        val status = match.get("statusId").asInt
        return if (match.get("ballType").asInt == 2) status >= 19 else status >= 8
    }

    /** The day of a match's kickoff in the caller's zone (`zoneId` header, else this machine's). */
    private fun day(call: Call, match: JsonObject): LocalDate {
        val zone = runCatching { ZoneId.of(call.header("zoneId")) }.getOrDefault(ZoneId.systemDefault())
        return java.time.Instant.ofEpochSecond(match.get("matchTime").asLong).atZone(zone).toLocalDate()
    }

    private fun today(call: Call): LocalDate =
        LocalDate.now(runCatching { ZoneId.of(call.header("zoneId")) }.getOrDefault(ZoneId.systemDefault()))

    /** A match as the app reads it (MatchResponse.MatchVo): display scores, logos as URLs, the caller's bookmark. */
    private fun vo(call: Call, match: JsonObject): JsonObject = match.deepCopy().apply {
        addProperty("homeScores", match.get("homeScore")?.asInt ?: 0)
        addProperty("awayScores", match.get("awayScore")?.asInt ?: 0)
        listOf("homeLogo", "awayLogo", "leagueLogo", "competitionLogo").forEach { key ->
            get(key)?.takeIf { it.isJsonPrimitive }?.let { addProperty(key, call.gateway.resolve(it.asString)) }
        }
        val bookmarked = call.owner?.let {
            call.state.favourites.contains(it, Favourite(Favourite.MATCH, match.get("ballType").asString, match.get("matchId").asString))
        } ?: false
        addProperty("bookmark", bookmarked)
        addProperty("isCollected", bookmarked)
    }

    private fun array(call: Call, list: List<JsonObject>) = JsonArray().apply { list.forEach { add(vo(call, it)) } }

    /** Matches of the hot leagues that are live or still to come, live first, at most five. */
    private fun banners(call: Call): JsonArray {
        val hot = hotLeagues(call).map { it.get("competitionId").asString }.toSet()
        val picked = matches(call).filter { it.get("competitionId").asString in hot && !isOver(it) }
            .sortedBy { if (isLive(it)) 0 else 1 }.take(5)
        return array(call, picked)
    }

    /** HotMatchResponse.Result per hot league: the first half is placed up (u1…), the rest down (d1…). */
    private fun hot(call: Call): JsonArray {
        val leagues = hotLeagues(call)
        val up = (leagues.size + 1) / 2
        return JsonArray().apply {
            leagues.forEachIndexed { index, league ->
                val id = league.get("competitionId").asString
                add(JsonObject().apply {
                    addProperty("leagueId", id)
                    addProperty("leagueName", league.get("competitionName").asString)
                    addProperty("leaguePersonLogo", call.gateway.resolve(league.get("logo").asString))
                    addProperty("position", if (index < up) "u${index + 1}" else "d${index - up + 1}")
                    add("matchVOList", array(call, matches(call).filter { it.get("competitionId").asString == id && !isOver(it) }))
                })
            }
        }
    }

    /** RecommendMatchResponse.Result per league with matches still to finish. */
    private fun recommend(call: Call): JsonArray {
        val open = matches(call).filter { !isOver(it) }
        return JsonArray().apply {
            call.data.where("leagues", "ballType", ballType(call)).forEach { league ->
                val id = league.get("competitionId").asString
                val list = open.filter { it.get("competitionId").asString == id }
                if (list.isEmpty()) return@forEach
                add(JsonObject().apply {
                    addProperty("leagueId", id)
                    addProperty("leagueName", league.get("competitionName").asString)
                    addProperty("leagueImg", call.gateway.resolve(league.get("logo").asString))
                    add("matchVOList", array(call, list))
                })
            }
        }
    }

    /** Today's matches (`states` 1): live ones first, then by kickoff. */
    private fun roll(call: Call): JsonArray {
        val today = today(call)
        val list = matches(call).filter { isLive(it) || day(call, it) == today }.sortedBy { if (isLive(it)) 0 else 1 }
        return array(call, list)
    }

    /** The live stream: each change pushed with [pushLive] as a JSON array of matches. */
    private fun stream(call: Call): Any {
        val pushed = synchronized(live) { live[ballType(call)]?.values?.toList().orEmpty() }
        val initial = if (pushed.isEmpty()) emptyList() else listOf<Pair<String?, Any>>(null to JsonArray().apply { pushed.forEach { add(it) } })
        val hub = gateway.sse
        // Nothing pushed yet: the client is registered first, so this answer waits for the next push.
        if (pushed.isEmpty()) hub.respond(call, topic(ballType(call)))
        return hub.respond(call, topic(ballType(call)), initial)
    }

    /**
     * The caller's followed matches of a day (`state` -1 before today, 1 today, 0 after today) under
     * `filter` (favorite_overview: all; favorite_matches: bookmarked; favorite_leagues / favorite_teams:
     * of followed leagues / teams; league:<id>, team:<id>: of one league or team), paged, with all their ids.
     */
    private fun myMatches(call: Call): JsonObject {
        val owner = call.requireOwner()
        val ballType = ballType(call)
        val follows = call.state.favourites.list(owner).filter { it.bizType == ballType }
        fun ids(kind: String) = follows.filter { it.sportsType == kind }.map { it.bizId }.toSet()
        val matchIds = ids(Favourite.MATCH)
        val leagueIds = ids(Favourite.LEAGUE)
        val teamIds = ids(Favourite.TEAM)
        fun byLeague(m: JsonObject) = m.get("competitionId").asString in leagueIds
        fun byTeam(m: JsonObject) = m.get("homeId").asString in teamIds || m.get("awayId").asString in teamIds
        val filter = call.string("filter") ?: "favorite_overview"
        val today = today(call)
        val state = call.int("state", 1)
        val list = matches(call).filter { m ->
            when {
                filter == "favorite_matches" -> m.get("matchId").asString in matchIds
                filter == "favorite_leagues" -> byLeague(m)
                filter == "favorite_teams" -> byTeam(m)
                filter.startsWith("league:") -> m.get("competitionId").asString == filter.removePrefix("league:")
                filter.startsWith("team:") -> filter.removePrefix("team:").let { m.get("homeId").asString == it || m.get("awayId").asString == it }
                else -> m.get("matchId").asString in matchIds || byLeague(m) || byTeam(m)
            }
        }.filter { m ->
            val day = day(call, m)
            when (state) {
                -1 -> day.isBefore(today)
                0 -> day.isAfter(today)
                else -> day == today || isLive(m)
            }
        }
        val page = call.page(list.map { vo(call, it) })
        return JsonObject().apply {
            add("records", page.get("records"))
            addProperty("total", list.size)
            addProperty("page", page.get("current").asInt)
            addProperty("pageSize", page.get("size").asInt)
            add("matchIds", JsonArray().apply { list.forEach { add(it.get("matchId").asString) } })
        }
    }

    /** `{bizId, bizType, sportsType}` of a logged-in user: adds or removes the bookmark. */
    private fun bookmark(call: Call, add: Boolean): Any? {
        val owner = call.requireOwner()
        val favourite = Favourite(call.string("sportsType") ?: Favourite.MATCH, call.string("bizType") ?: "1", call.require("bizId"))
        if (add) call.state.favourites.add(owner, favourite) else call.state.favourites.remove(owner, favourite)
        return null
    }
}
