/*
 * Turns JSON text from the follow-plan stream and page answers into typed events, pages and plans.
 * Every non-empty message must carry code 0 and a data object, or parsing throws. Plans go through
 * Gson and must have a numeric id, so one malformed item fails the whole message rather than being
 * skipped.
 */
package app.welberen

import app.nornevio.MarketsDataSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

class WelbeRenParser(
    val gson: Gson = Gson(),
) : MarketsDataSource {
    fun parseEvent(
        scene: WelbeRenScene,
        data: String,
    ): WelbeRenEvent? {
        val root = JsonParser.parseString(data).asJsonObject
        // An empty object {} gives no event rather than a missing-code error.
        if (root.size() == 0) {
            return null
        }
        val code = root.get("code")?.asInt ?: throw JsonParseException("Missing SSE code")
        if (code != 0) {
            // A non-zero code becomes an ApiException, which the event listener turns into a
            // stream close.
            throw ApiException(code)
        }
        val payload = root.getAsJsonObject("data") ?: throw JsonParseException("Missing SSE data")
        return when (payload.get("type")?.asString) {
            "snapshot" -> {
                // Snapshots for another scene are ignored: for example, a scene 2 snapshot
                // reaching a parser called with a scene whose code is 1 returns null.
                if (payload.get("scene")?.asInt != scene.code) {
                    return null
                }
                when (scene) {
                    WelbeRenScene.LOCKED_STREAM -> WelbeRenSnapshotEvent(
                        plans = payload.getAsJsonArray("plans")
                            ?.map { parsePlan(it.toString()) }
                            ?: throw JsonParseException("Missing plans"),
                    )
                    WelbeRenScene.JOINED_STREAM -> WelbeRenIdsSnapshotEvent(
                        ids = payload.getAsJsonArray("ids")
                            ?.map { it.asString }
                            ?: throw JsonParseException("Missing ids"),
                    )
                    WelbeRenScene.AUTHOR_PROFILE -> null
                    WelbeRenScene.EXPERT_PROFILE -> null
                    else -> null
                }
            }

            "add" -> {
                // A missing plan becomes the string "null", which Gson maps to null, so parsePlan
                // throws "Missing follow plan".
                val plan = parsePlan(payload.get("plan").toString())
                // Only expert profile plans must state joinable; other scenes accept it missing.
                if (scene == WelbeRenScene.EXPERT_PROFILE && plan.joinable == null) {
                    throw JsonParseException("Missing expert plan joinable")
                }
                AddPlanAction(plan)
            }
            "update" -> {
                val plan = parsePlan(payload.get("plan").toString())
                if (scene == WelbeRenScene.EXPERT_PROFILE && plan.joinable == null) {
                    throw JsonParseException("Missing expert plan joinable")
                }
                UpdateAction(plan)
            }
            "delete" -> DeleteAction(payload.get("id").asString)
            else -> null
        }
    }

    fun parsePage(data: String): WelbeRenPage {
        val root = JsonParser.parseString(data).asJsonObject
        // page and totalPage are read as strings and then parsed, so "2" and 2 both work. A value
        // like "2.0", or a missing field, throws.
        val page = root.get("page")?.asString?.toIntOrNull()
            ?: throw JsonParseException("Missing follow plan page")
        val totalPage = root.get("totalPage")?.asString?.toIntOrNull()
            ?: throw JsonParseException("Missing follow plan totalPage")
        // Pages start at 1 while totalPage may be 0, so an empty listing passes as page 1 of 0.
        if (page < 1 || totalPage < 0) {
            throw JsonParseException("Invalid follow plan paging")
        }
        return WelbeRenPage(
            results = root.getAsJsonArray("results")
                ?.map { parsePlan(it.toString()) }
                ?: throw JsonParseException("Missing follow plan results"),
            page = page,
            totalPage = totalPage,
        )
    }

    /** The JSON object of an answer. */
    fun root(data: String): JsonObject = JsonParser.parseString(data).asJsonObject

    private fun parsePlan(json: String): WelbeRen {
        val plan = gson.fromJson(json, WelbeRen::class.java) ?: throw JsonParseException("Missing follow plan")
        val id = plan.id
        // The id must be a non-blank integer string of any length: "123" passes, while "abc" or
        // "1.5" throws.
        if (id.isNullOrBlank() || id.toBigIntegerOrNull() == null) {
            throw JsonParseException("Invalid follow plan id")
        }
        return plan
    }
}
