package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Owners
import standin.server.Routes
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Stand-in for the expert follow-plan ("welbeRen") service, from the data `welberen-plans` (authors and
 * their plans, each leg a pick on a match of `matches`): the plan lists of a scene (home, all plans,
 * one match's), their live updates as server-sent events, an expert's page (record and plans) and
 * following a plan with points, which places its bets and takes the stake from the caller's points.
 *
 * Scenes as the app sends them: 1 home (the first five plans, no paging), 3 one match's plans
 * (`matchId`), 4 an expert's plans; any other scene is all plans, ten a page. A test publishes a new
 * plan with [pushPlan]: it joins the lists and the streams send it to their clients.
 */
class WelbeRenArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /** Plans published since the data. */
    private val pushed = ArrayList<JsonObject>()

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v1/welbeRen/list") { list(it) }
        routes.on("app/v1/welbeRen/sse") { stream(it) }
        routes.on("app/v1/welbeRen/authorHome") { authorHome(it) }
        routes.on("app/v1/welbeRen/bet") { bet(it) }
    }

    /** Adds [plan] (the data's plan shape: id, name, authorId, legs, joinable) and streams it to the clients of its scopes. */
    fun pushPlan(plan: JsonObject): JsonObject {
        val full = full(plan)
        synchronized(this) { pushed += plan }
        val event = JsonObject().apply {
            addProperty("code", 0)
            add("data", JsonObject().apply {
                addProperty("type", "add")
                add("plan", full)
            })
        }
        topics(plan).forEach { gateway.sse.publish(it, event) }
        return full
    }

    private fun data(): JsonObject = gateway.data.obj("welberen-plans")

    private fun plans(): List<JsonObject> =
        data().getAsJsonArray("plans").map { it.asJsonObject } + synchronized(this) { pushed.toList() }

    private fun author(id: String): JsonObject? =
        data().getAsJsonArray("authors").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

    private fun matchIds(plan: JsonObject) = plan.getAsJsonArray("legs").map { it.asJsonObject.get("matchId").asString }

    private fun topics(plan: JsonObject) = listOf(TOPIC, "$TOPIC:author:${plan.get("authorId").asString}") +
        matchIds(plan).map { "$TOPIC:match:$it" }

    /** The author as the app shows it: the data's record and its hit rate in percent. */
    private fun authorJson(id: String): JsonObject = (author(id) ?: throw ApiError(500, "No such expert")).deepCopy().apply {
        val total = get("totalCount").asInt
        addProperty("hitRate", if (total == 0) 0 else get("hitCount").asInt * 100 / total)
        addProperty("avatarUrl", gateway.resolve(get("avatarUrl").asString))
    }

    /** A plan as the app reads it: its author, each leg with its match, the legs' total odds. */
    private fun full(plan: JsonObject): JsonObject {
        var totalOdds = BigDecimal.ONE
        val legs = JsonArray()
        plan.getAsJsonArray("legs").forEach { element ->
            val leg = element.asJsonObject.deepCopy()
            val match = gateway.data.find("matches", "matchId", leg.get("matchId").asString)
                ?: throw IllegalStateException("plan leg on an unknown match")
            leg.addProperty("matchTime", match.get("matchTime").asString)
            leg.addProperty("homeTeamName", match.get("homeName").asString)
            leg.addProperty("awayTeamName", match.get("awayName").asString)
            leg.addProperty("competitionName", match.get("competitionName").asString)
            totalOdds = totalOdds.multiply(BigDecimal(leg.get("odds").asString))
            legs.add(leg)
        }
        return JsonObject().apply {
            addProperty("id", plan.get("id").asString)
            addProperty("name", plan.get("name").asString)
            addProperty("legCount", legs.size())
            addProperty("totalOdds", totalOdds.setScale(2, RoundingMode.HALF_UP).toPlainString())
            addProperty("joinCount", plan.get("joinCount")?.asInt ?: 0)
            addProperty("joinable", plan.get("joinable")?.asBoolean ?: true)
            add("author", authorJson(plan.get("authorId").asString))
            add("legs", legs)
        }
    }

    /** One page of [plans] in the shape the app parses: `{page, totalPage, results}`. */
    private fun page(plans: List<JsonObject>, page: Int, size: Int) = JsonObject().apply {
        addProperty("page", page)
        addProperty("totalPage", (plans.size + size - 1) / size)
        add("results", JsonArray().apply { plans.drop((page - 1) * size).take(size).forEach { add(full(it)) } })
    }

    private fun list(call: Call): JsonObject {
        val scene = call.int("scene", 0)
        val size = call.int("size", 10)
        return when (scene) {
            HOME -> page(plans().take(5), 1, 5)
            MATCH_DETAIL -> {
                val matchId = call.require("matchId")
                page(plans().filter { matchId in matchIds(it) }, call.int("page", 1), size)
            }
            else -> page(plans(), call.int("page", 1), size)
        }
    }

    private fun stream(call: Call): Any {
        val topic = when {
            call.string("matchId") != null -> "$TOPIC:match:${call.string("matchId")}"
            call.string("authorId") != null -> "$TOPIC:author:${call.string("authorId")}"
            else -> TOPIC
        }
        return gateway.sse.respond(call, topic)
    }

    private fun authorHome(call: Call): JsonObject {
        val authorId = call.require("authorId")
        return JsonObject().apply {
            add("author", authorJson(authorId))
            add("plans", page(plans().filter { it.get("authorId").asString == authorId }, call.int("page", 1), call.int("size", 10)))
        }
    }

    /** Follows plan `planId` with `betAmount` points: a bet per leg is recorded and the stake is taken from the caller's points. */
    private fun bet(call: Call): JsonObject {
        val owner = Owners.user(call.requireUser())
        val planId = call.require("planId")
        val plan = plans().firstOrNull { it.get("id").asString == planId } ?: throw ApiError(500, "No such plan")
        val amount = call.require("betAmount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
            ?: throw ApiError(500, "Invalid bet amount")
        if (plan.get("joinable")?.asBoolean == false) throw ApiError(500, "This plan can no longer be followed")
        val entry = gateway.state.points.spend(owner, amount.setScale(0, RoundingMode.UP).toLong(), "welbeRen", "Follow plan ${plan.get("name").asString}")
        val bet = gateway.state.bets.add(owner, JsonObject().apply {
            addProperty("planId", planId)
            addProperty("betAmount", amount.toPlainString())
            add("legs", full(plan).getAsJsonArray("legs"))
        })
        return JsonObject().apply {
            addProperty("success", true)
            addProperty("betId", bet.get("id").asString)
            addProperty("currCredit", entry.balance.toString())
            addProperty("message", "Plan followed")
        }
    }

    companion object {
        private const val TOPIC = "welberen"
        private const val HOME = 1
        private const val MATCH_DETAIL = 3
    }
}
