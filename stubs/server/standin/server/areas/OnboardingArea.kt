package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.server.Call
import standin.server.Favourite
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Routes

/**
 * Stand-in gateway endpoints of the first-launch onboarding: the recommended and local leagues and teams
 * a new guest may bookmark (football, from the data `leagues` and `teams`), and the sport bookmarks
 * (`sport/add`, `sport/cancel`) of leagues and teams that the onboarding sends, for guests and users.
 *
 * Recommended are the hot leagues and their teams; local are those of the caller's region, the first
 * part of its `zoneId` header (e.g. `Europe/Lisbon` gives the leagues of category `Europe`).
 */
class OnboardingArea : GatewayArea {
    override fun register(gateway: GatewayServer, routes: Routes) {
        routes.on("app/v1/sports/league/firstLogin/recommendBookmarkList") { leagues(it) }
        routes.on("app/v1/team/sport/firstLogin/recommendBookmarkList") { teams(it) }
        routes.on("app/v1/user/favorite/match/sport/add", "app/v1/bb/user/favorite/match/sport/add") { bookmark(it, true) }
        routes.on("app/v1/user/favorite/match/sport/cancel", "app/v1/bb/user/favorite/match/sport/cancel") { bookmark(it, false) }
    }

    /** TravellerCollectResponse.LeagueResult: `recommendList` and `localList` of LeagueInfo. */
    private fun leagues(call: Call): JsonObject {
        val leagues = call.data.where("leagues", "ballType", "1")
        fun infos(picked: List<JsonObject>) = JsonArray().apply {
            picked.forEach { league ->
                val id = league.get("competitionId").asString
                add(JsonObject().apply {
                    addProperty("competitionId", id)
                    addProperty("competitionName", league.get("competitionName").asString)
                    addProperty("logo", call.gateway.resolve(league.get("logo").asString))
                    addProperty("bookmark", bookmarked(call, Favourite.LEAGUE, id))
                })
            }
        }
        val region = region(call)
        return JsonObject().apply {
            add("recommendList", infos(leagues.filter { it.get("hot")?.asBoolean == true }))
            add("localList", infos(leagues.filter { it.get("categoryName")?.asString == region }))
        }
    }

    /** TravellerCollectResponse.TeamResult: the teams of the recommended and the local leagues. */
    private fun teams(call: Call): JsonObject {
        val leagues = call.data.where("leagues", "ballType", "1")
        val teams = call.data.where("teams", "ballType", "1")
        fun infos(inLeagues: List<JsonObject>) = JsonArray().apply {
            val ids = inLeagues.map { it.get("competitionId").asString }.toSet()
            teams.filter { it.get("competitionId").asString in ids }.forEach { team ->
                val id = team.get("teamId").asString
                add(JsonObject().apply {
                    addProperty("teamId", id)
                    addProperty("teamName", team.get("teamName").asString)
                    addProperty("logo", call.gateway.resolve(team.get("logo").asString))
                    addProperty("bookmark", bookmarked(call, Favourite.TEAM, id))
                })
            }
        }
        val region = region(call)
        return JsonObject().apply {
            add("recommendList", infos(leagues.filter { it.get("hot")?.asBoolean == true }))
            add("localList", infos(leagues.filter { it.get("categoryName")?.asString == region }))
        }
    }

    /** `{bizType, bizId, sportsType}`: adds or removes the caller's bookmark. */
    private fun bookmark(call: Call, add: Boolean): Any? {
        val owner = call.requireOwner()
        val favourite = Favourite(call.require("sportsType"), call.string("bizType") ?: "1", call.require("bizId"))
        if (add) call.state.favourites.add(owner, favourite) else call.state.favourites.remove(owner, favourite)
        return null
    }

    private fun bookmarked(call: Call, sportsType: String, id: String): Boolean =
        call.owner?.let { call.state.favourites.contains(it, Favourite(sportsType, "1", id)) } ?: false

    private fun region(call: Call): String? = call.header("zoneId")?.substringBefore('/')
}
