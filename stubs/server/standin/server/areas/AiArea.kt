package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import standin.server.ApiError
import standin.server.Call
import standin.server.Favourite
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Owners
import standin.server.Routes
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Stand-in for the AI prediction and AI chat services, from the data `matches`, `teams` and
 * `ai-shortcuts`: a match's prediction report (probabilities from the two teams' finished matches in
 * the data), the AI host (this server), the chat answer stream, its shortcut questions, the chat's
 * match lookups (by id, by league and time range, results, line-ups, prediction, the caller's
 * bookmarks) and the AI balance of a user with its refill for points.
 *
 * The answer stream reads the question: one that asks for fixtures ("schedule", "fixture", "next",
 * "upcoming") answers with the matches found, as a card; any other gets a text about the match asked
 * in, sent a word an event. A logged-in user spends one use of the AI balance a question; with
 * none left the stream answers `gradeCountLimitBlocked`.
 */
class AiArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /** Uses left of each user's AI balance, by owner; a user starts with [USAGE_LIMIT]. */
    private val remaining = HashMap<String, Int>()

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v1/ai/match/reportDetails", "app/v1/ai/match/report", "app/v1/bb/ai/match/report") { report(it) }
        routes.on("app/v1/chat/alading/url") { gateway.baseUrl }
        routes.on("chat/match/stream") { stream(it) }
        routes.on("app/v1/chat/shortcutKey") { gateway.data.arrayOrEmpty("ai-shortcuts") }
        routes.on("match/searchMatchWithId") { found(listOfNotNull(match(it.require("matchId"))), "") }
        routes.on("match/search") { found(inLeague(it, finished = false), "") }
        routes.on("match/searchResult") { found(inLeague(it, finished = true), "") }
        routes.on("match/searchLineUp") { lineUp(it) }
        routes.on("match/predict") { predict(it) }
        routes.on("v1/user/favorite/match/list") { bookmarks(it) }
        routes.on("app/v1/chatAi/user/getAiBalance") { balance(it.requireUser().let(Owners::user)) }
        routes.on("app/v1/chatAi/user/reloadAiBalance") { reload(it) }
    }

    /** Uses left of [owner]'s AI balance (a test may set it). */
    @Synchronized
    fun remainingUses(owner: String): Int = remaining[owner] ?: USAGE_LIMIT

    @Synchronized
    fun setRemainingUses(owner: String, uses: Int) {
        remaining[owner] = uses
    }

    private fun match(matchId: String): JsonObject? = gateway.data.find("matches", "matchId", matchId)

    private fun matches(): List<JsonObject> = gateway.data.array("matches").map { it.asJsonObject }

    private fun finished(match: JsonObject) = match.get("statusId").asInt == FINISHED

    /** Points of [teamId] from the finished matches of the data: 3 a win, 1 a draw. */
    private fun points(teamId: String): Int = matches().filter(::finished).sumOf { m ->
        val home = m.get("homeScore").asInt
        val away = m.get("awayScore").asInt
        when (teamId) {
            m.get("homeId").asString -> if (home > away) 3 else if (home == away) 1 else 0
            m.get("awayId").asString -> if (away > home) 3 else if (home == away) 1 else 0
            else -> 0
        }
    }

    /** Home, draw and away chances of [match]: a quarter for the draw, the rest by form (points + 1). */
    private fun chances(match: JsonObject): Triple<Double, Double, Double> {
        val home = points(match.get("homeId").asString) + 1.0
        val away = points(match.get("awayId").asString) + 1.0
        return Triple(0.75 * home / (home + away), 0.25, 0.75 * away / (home + away))
    }

    private fun percent(value: Double) = "%.2f".format(java.util.Locale.ROOT, value)

    private fun item(style: String, title: String?, valueText: String? = null, value: JsonArray? = null) = JsonObject().apply {
        addProperty("style", style)
        title?.let { addProperty("title", it) }
        valueText?.let { addProperty("valueText", it) }
        value?.let { add("value", it) }
    }

    private fun report(call: Call): JsonObject {
        val match = match(call.require("matchId")) ?: throw ApiError(500, "No such match")
        val home = match.get("homeName").asString
        val away = match.get("awayName").asString
        val (pHome, pDraw, pAway) = chances(match)
        val favourite = if (pHome >= pAway) home else away
        val updatedAt = DATE_TIME.format(Instant.now().atZone(ZoneId.systemDefault()))
        val probabilities = JsonArray().apply {
            add(item("probability_3", "Match result", value = JsonArray().apply {
                add(item("option", home, percent(pHome)))
                add(item("option", "Draw", percent(pDraw)))
                add(item("option", away, percent(pAway)))
            }))
        }
        val analysis = "$home have ${points(match.get("homeId").asString)} points from their finished matches, " +
            "$away ${points(match.get("awayId").asString)}. $favourite are the favourites in ${match.get("competitionName").asString}."
        return JsonObject().apply {
            addProperty("updatedAt", updatedAt)
            addProperty("content", analysis)
            add("list", JsonArray().apply {
                add(item("update_time", "Updated", updatedAt))
                add(item("section", "Win probability", value = probabilities))
                add(item("long_text_card", "Analysis", analysis))
            })
        }
    }

    private fun lineUp(call: Call): JsonObject {
        val match = match(call.require("matchId")) ?: throw ApiError(500, "No such match")
        return JsonObject().apply {
            addProperty("content", "${match.get("homeName").asString} vs ${match.get("awayName").asString}: no line-ups yet.")
        }
    }

    private fun predict(call: Call): JsonObject {
        val match = match(call.require("matchId")) ?: throw ApiError(500, "No such match")
        val (pHome, pDraw, pAway) = chances(match)
        return JsonObject().apply {
            addProperty("content", "${match.get("homeName").asString} ${percent(pHome)}, draw ${percent(pDraw)}, " +
                "${match.get("awayName").asString} ${percent(pAway)}")
        }
    }

    /** Matches of the league asked for (all leagues when none is given), finished or still to play. */
    private fun inLeague(call: Call, finished: Boolean): List<JsonObject> {
        val leagueId = call.string("leagueId")?.takeIf { it.isNotBlank() && it != "null" }
        return matches().filter { (leagueId == null || it.get("competitionId").asString == leagueId) && finished(it) == finished }
    }

    /** A chat match card: one entry of the `gameModelArray` the chat shows, from a match of the data. */
    private fun gameModel(match: JsonObject, bookmarked: Boolean = false) = JsonObject().apply {
        addProperty("matchId", match.get("matchId").asString.toInt())
        addProperty("startDate", START_DATE.format(Instant.ofEpochSecond(match.get("matchTime").asLong).atZone(ZoneId.systemDefault())))
        addProperty("zdName", match.get("homeName").asString)
        addProperty("kdName", match.get("awayName").asString)
        addProperty("zdImgName", gateway.resolve(match.get("homeLogo").asString))
        addProperty("kdImgName", gateway.resolve(match.get("awayLogo").asString))
        addProperty("zdScore", match.get("homeScore")?.asInt ?: 0)
        addProperty("kdScore", match.get("awayScore")?.asInt ?: 0)
        addProperty("bookmark", bookmarked)
    }

    private fun found(matches: List<JsonObject>, content: String) = JsonObject().apply {
        addProperty("content", content)
        add("gameModelArray", JsonArray().apply { matches.forEach { add(gameModel(it)) } })
    }

    private fun bookmarks(call: Call): JsonArray {
        val owner = call.requireOwner()
        return JsonArray().apply {
            matches().filter { gateway.state.favourites.contains(owner, Favourite(Favourite.MATCH, "1", it.get("matchId").asString)) }
                .forEach { add(gameModel(it, bookmarked = true)) }
        }
    }

    private fun balance(owner: String) = JsonObject().apply {
        addProperty("remainingUsage", remainingUses(owner))
        addProperty("usageLimit", USAGE_LIMIT)
        addProperty("canReload", remainingUses(owner) < USAGE_LIMIT)
        addProperty("remainingRefreshTime", 6 * 3600)
        addProperty("creditConversionRate", CREDITS_PER_USE)
    }

    /** Refills the balance for points: `creditAmount` uses at [CREDITS_PER_USE] points each. */
    private fun reload(call: Call): JsonObject {
        val owner = Owners.user(call.requireUser())
        val uses = call.int("creditAmount", 0)
        if (uses <= 0 || remainingUses(owner) + uses > USAGE_LIMIT) throw ApiError(500, "Nothing to reload")
        gateway.state.points.spend(owner, uses.toLong() * CREDITS_PER_USE, "ai", "AI balance reload")
        setRemainingUses(owner, remainingUses(owner) + uses)
        return balance(owner)
    }

    /** The answer to the question `content` asked in match `matchId`, as one server-sent event stream. */
    private fun stream(call: Call): MockResponse {
        val question = call.string("content").orEmpty()
        val match = call.string("matchId")?.let(::match)
        val events = ArrayList<JsonObject>()
        val owner = call.user?.let(Owners::user)
        if (owner != null && remainingUses(owner) <= 0) {
            events += JsonObject().apply {
                addProperty("type", "gradeCountLimitBlocked")
                add("response", balance(owner))
            }
        } else {
            owner?.let { setRemainingUses(it, remainingUses(it) - 1) }
            val lower = question.lowercase()
            if (SCHEDULE_WORDS.any { it in lower }) {
                val team = teamNamed(lower) ?: match?.get("homeName")?.asString
                val upcoming = matches().filter { !finished(it) && (team == null || involves(it, team)) }
                events += JsonObject().apply {
                    addProperty("type", "schedule")
                    add("response", JsonObject().apply {
                        addProperty("content", if (upcoming.isEmpty()) "No matches found." else "Matches of ${team ?: "the week"}:")
                        add("gameModelArray", JsonArray().apply { upcoming.forEach { add(gameModel(it)) } })
                    })
                }
            } else {
                answer(match).split(" ").forEachIndexed { i, word ->
                    events += JsonObject().apply {
                        addProperty("type", "text")
                        addProperty("content", if (i == 0) word else " $word")
                    }
                }
            }
        }
        // The stream ends with the "[done]" mark, and it comes paced, as a stream does: each event arrives
        // on its own, not all at once with the stream's end.
        events += JsonObject().apply { addProperty("type", "text"); addProperty("content", "[done]") }
        val body = events.joinToString("") { "data: ${GatewayServer.gson.toJson(it)}\n\n" }
        return MockResponse().setHeader("Content-Type", "text/event-stream").setBody(body)
            .throttleBody(16, 30, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    private fun teamNamed(question: String): String? = gateway.data.arrayOrEmpty("teams").map { it.asJsonObject.get("teamName").asString }
        .firstOrNull { it.lowercase() in question }

    private fun involves(match: JsonObject, team: String) =
        match.get("homeName").asString == team || match.get("awayName").asString == team

    private fun answer(match: JsonObject?): String {
        if (match == null) return "Ask me about a match."
        val home = match.get("homeName").asString
        val away = match.get("awayName").asString
        val competition = match.get("competitionName").asString
        val kickOff = DATE_TIME.format(Instant.ofEpochSecond(match.get("matchTime").asLong).atZone(ZoneId.systemDefault()))
        val state = when (match.get("statusId").asInt) {
            NOT_STARTED -> "kicks off at $kickOff"
            FINISHED -> "ended ${match.get("homeScore").asInt}-${match.get("awayScore").asInt}"
            else -> "is being played, ${match.get("homeScore").asInt}-${match.get("awayScore").asInt}"
        }
        val (pHome, _, pAway) = chances(match)
        return "$home vs $away ($competition) $state. ${if (pHome >= pAway) home else away} are the favourites."
    }

    companion object {
        const val USAGE_LIMIT = 10
        const val CREDITS_PER_USE = 5
        private const val NOT_STARTED = 1
        private const val FINISHED = 8
        private val SCHEDULE_WORDS = listOf("schedule", "fixture", "next", "upcoming")
        private val DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        /** A found match's kick-off, as the chat's match cards parse it. */
        private val START_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
