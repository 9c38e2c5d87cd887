package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import standin.server.Call
import standin.server.Favourite
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Routes
import java.time.Instant
import java.time.ZoneId

/**
 * Stand-in gateway endpoints of search and of the "my leagues and teams" manager (football, and
 * basketball under `app/v1/bb/…`), from the data `leagues`, `teams`, `matches` and `players` and the
 * caller's follows: leagues, teams, matches and players whose name holds the keyword (any case), paged
 * (`page`, `size`); the hot leagues, the countries, a country's leagues, a league's teams; the
 * caller's followed leagues and teams.
 */
class SearchArea : GatewayArea {
    override fun register(gateway: GatewayServer, routes: Routes) {
        routes.on("app/v1/appSearch/sport/searchLeague", "app/v1/bb/appSearch/sport/searchLeague") { leagues(it) }
        routes.on("app/v1/appSearch/sport/searchTeam", "app/v1/bb/appSearch/sport/searchTeam") { teams(it) }
        routes.on("app/v1/appSearch/sport/searchMatch", "app/v1/bb/appSearch/sport/searchMatch") { matches(it) }
        routes.on("app/v1/appSearch/searchPlayer", "app/v1/bb/appSearch/searchPlayer") { players(it) }
        routes.on("app/v1/sports/league/labelSearch", "app/v1/bb/sports/league/labelSearch") { hotLeagues(it) }
        routes.on("app/v1/sports/country/countryRegionList", "app/v1/bb/sports/country/countryRegionList") { countries(it) }
        routes.on("app/v1/sports/league/queryLeagueCountryId", "app/v1/bb/sports/league/queryLeagueCountryId") { countryLeagues(it) }
        routes.on("app/v1/team/leagueTeams", "app/v1/bb/team/leagueTeams") { leagueTeams(it) }
        routes.on(
            "app/v1/user/favorite/match/list", "app/v1/bb/user/favorite/match/list",
            "app/v1/user/favorite/match/sport/list", "app/v1/bb/user/favorite/match/sport/list",
        ) { follows(it) }
    }

    private fun ballType(call: Call) = if (call.path.startsWith("app/v1/bb/")) "2" else "1"

    private fun followed(call: Call, kind: String, id: String): Boolean =
        call.owner?.let { call.state.favourites.contains(it, Favourite(kind, ballType(call), id)) } ?: false

    private fun named(call: Call, data: String, field: String): List<JsonObject> {
        val keyword = call.string("keyword").orEmpty().trim()
        return call.data.where(data, "ballType", ballType(call))
            .filter { it.get(field)?.asString.orEmpty().contains(keyword, ignoreCase = true) }
    }

    /** `{currentPage, totalPage, list}` of one page of [items]. */
    private fun page(call: Call, items: List<JsonObject>): JsonObject {
        val size = maxOf(1, call.int("size", 20))
        val current = maxOf(1, call.int("page", 1))
        return JsonObject().apply {
            addProperty("currentPage", current)
            addProperty("totalPage", maxOf(1, (items.size + size - 1) / size))
            add("list", JsonArray().apply { items.drop((current - 1) * size).take(size).forEach { add(it) } })
        }
    }

    private fun leagues(call: Call) = page(call, named(call, "leagues", "competitionName").map { league ->
        val id = league.get("competitionId").asString
        JsonObject().apply {
            addProperty("competitionId", id)
            addProperty("competitionName", league.get("competitionName").asString)
            addProperty("logo", call.gateway.resolve(league.get("logo").asString))
            addProperty("bookmark", followed(call, Favourite.LEAGUE, id))
        }
    })

    private fun teams(call: Call) = page(call, named(call, "teams", "teamName").map { team ->
        val id = team.get("teamId").asString
        JsonObject().apply {
            addProperty("teamId", id)
            addProperty("teamName", team.get("teamName").asString)
            addProperty("logo", call.gateway.resolve(team.get("logo").asString))
            addProperty("leagueId", team.get("competitionId").asString)
            addProperty("seasonId", team.get("seasonId").asString)
            addProperty("bookmark", followed(call, Favourite.TEAM, id))
        }
    })

    /** The app reads this answer's body itself, so it goes out without the `{code, msg, data}` wrapper. */
    private fun matches(call: Call): MockResponse {
        val keyword = call.string("keyword").orEmpty().trim()
        val list = call.data.where("matches", "ballType", ballType(call)).filter { m ->
            listOf("homeName", "awayName", "leagueName").any { m.get(it)?.asString.orEmpty().contains(keyword, ignoreCase = true) }
        }.sortedBy { it.get("matchTime").asLong }.map { m ->
            m.deepCopy().apply {
                addProperty("homeScores", m.get("homeScore")?.asInt ?: 0)
                addProperty("awayScores", m.get("awayScore")?.asInt ?: 0)
                listOf("homeLogo", "awayLogo", "leagueLogo", "competitionLogo").forEach { key ->
                    m.get(key)?.let { addProperty(key, call.gateway.resolve(it.asString)) }
                }
                addProperty("bookmark", followed(call, Favourite.MATCH, m.get("matchId").asString))
            }
        }
        return GatewayServer.json(200, GatewayServer.gson.toJson(page(call, list)))
    }

    private fun players(call: Call) = page(call, named(call, "players", "playerName").map { player ->
        JsonObject().apply {
            addProperty("playerId", player.get("playerId").asString)
            addProperty("playerName", player.get("playerName").asString)
            addProperty("teamId", player.get("teamId").asString)
            addProperty("seasonId", player.get("seasonId").asString)
            add("jersey", JsonObject().apply {
                addProperty("number", player.get("shirtNumber")?.asString)
                addProperty("logo", call.gateway.resolve(player.get("teamLogo").asString))
            })
            addProperty("bookmark", false)
        }
    })

    private fun leagueJson(call: Call, league: JsonObject) = JsonObject().apply {
        val id = league.get("competitionId").asString
        addProperty("competitionId", id)
        addProperty("name", league.get("competitionName").asString)
        addProperty("competitionName", league.get("competitionName").asString)
        addProperty("logo", call.gateway.resolve(league.get("logo").asString))
        addProperty("competitionLogo", call.gateway.resolve(league.get("logo").asString))
        addProperty("countryName", league.get("countryName").asString)
        addProperty("categoryName", league.get("categoryName").asString)
        addProperty("curSeasonId", league.get("curSeasonId").asString)
        addProperty("currSeasonId", league.get("curSeasonId").asString)
        addProperty("bookmark", followed(call, Favourite.LEAGUE, id))
    }

    /** MenuHotLeagueResponse.Result of each hot league. */
    private fun hotLeagues(call: Call) = JsonArray().apply {
        call.data.where("leagues", "ballType", ballType(call)).filter { it.get("hot")?.asBoolean == true }
            .forEach { add(leagueJson(call, it)) }
    }

    /** AllCountryRegionResponse.Result of each country with leagues, in data order. */
    private fun countries(call: Call) = JsonArray().apply {
        call.data.where("leagues", "ballType", ballType(call)).distinctBy { it.get("countryId").asString }.forEach { league ->
            add(JsonObject().apply {
                addProperty("countryId", league.get("countryId").asString)
                addProperty("name", league.get("countryName").asString)
                addProperty("logo", call.gateway.resolve(league.get("logo").asString))
            })
        }
    }

    /** QueryLeagueByCountryResponse.Result of the leagues of `countryId`. */
    private fun countryLeagues(call: Call) = JsonArray().apply {
        val country = call.require("countryId")
        call.data.where("leagues", "ballType", ballType(call)).filter { it.get("countryId").asString == country }
            .forEach { add(leagueJson(call, it)) }
    }

    /**
     * TeamResponse.Result of the teams of `competitionId`; with none (the "my teams" edit list asks so),
     * the caller's followed teams.
     */
    private fun leagueTeams(call: Call) = JsonArray().apply {
        val league = call.string("competitionId").orEmpty()
        call.data.where("teams", "ballType", ballType(call)).filter {
            if (league.isEmpty()) followed(call, Favourite.TEAM, it.get("teamId").asString) else it.get("competitionId").asString == league
        }.forEach { team ->
            val id = team.get("teamId").asString
            add(JsonObject().apply {
                addProperty("teamId", id)
                addProperty("name", team.get("teamName").asString)
                addProperty("competitionId", team.get("competitionId").asString)
                addProperty("competitionName", team.get("competitionName").asString)
                addProperty("countryName", team.get("countryName").asString)
                addProperty("teamLogo", call.gateway.resolve(team.get("logo").asString))
                addProperty("bookmark", followed(call, Favourite.TEAM, id))
            })
        }
    }

    /** CollectResponse.Result: the caller's followed leagues, teams and matches of the sport. */
    private fun follows(call: Call): JsonObject {
        val owner = call.requireOwner()
        val follows = call.state.favourites.list(owner).filter { it.bizType == ballType(call) }
        fun ids(kind: String) = follows.filter { it.sportsType == kind }.map { it.bizId }
        return JsonObject().apply {
            add("competitionList", JsonArray().apply {
                ids(Favourite.LEAGUE).forEach { id ->
                    call.data.find("leagues", "competitionId", id)?.let { league ->
                        add(JsonObject().apply {
                            addProperty("competitionId", id)
                            addProperty("competitionName", league.get("competitionName").asString)
                            addProperty("competitionLogo", call.gateway.resolve(league.get("logo").asString))
                            addProperty("countryName", league.get("countryName").asString)
                            addProperty("currSeasonId", league.get("curSeasonId").asString)
                        })
                    }
                }
            })
            add("teamList", JsonArray().apply {
                ids(Favourite.TEAM).forEach { id ->
                    call.data.find("teams", "teamId", id)?.let { team ->
                        add(JsonObject().apply {
                            addProperty("teamId", id)
                            addProperty("name", team.get("teamName").asString)
                            addProperty("teamName", team.get("teamName").asString)
                            addProperty("logo", call.gateway.resolve(team.get("logo").asString))
                            addProperty("competitionId", team.get("competitionId").asString)
                        })
                    }
                }
            })
            add("matchList", matchDays(call, ids(Favourite.MATCH)))
        }
    }

    /**
     * The followed matches by day, then by league: the manager reads a day's leagues as `competitionInfos`
     * with `matchInfos`, the home favourites picker as `leagues` with `matches`; each day carries both.
     */
    private fun matchDays(call: Call, ids: List<String>) = JsonArray().apply {
        val followed = ids.mapNotNull { call.data.find("matches", "matchId", it) }.sortedBy { it.get("matchTime").asLong }
        followed.groupBy { Instant.ofEpochSecond(it.get("matchTime").asLong).atZone(ZoneId.systemDefault()).toLocalDate() }.values.forEach { day ->
            val leagues = JsonArray()
            day.groupBy { it.get("competitionId").asString }.forEach { (id, list) ->
                val matches = JsonArray().apply { list.forEach { add(it) } }
                leagues.add(JsonObject().apply {
                    addProperty("competitionId", id)
                    addProperty("competitionName", list[0].get("leagueName")?.asString.orEmpty())
                    add("matchInfos", matches)
                    add("matches", matches)
                })
            }
            add(JsonObject().apply {
                addProperty("matchTime", day[0].get("matchTime").asString)
                add("competitionInfos", leagues)
                add("leagues", leagues)
            })
        }
    }
}
