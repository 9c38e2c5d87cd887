package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.Favourite
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Routes
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * Stand-in gateway endpoints of the league, team and player pages (football, and basketball under
 * `app/v1/bb/…`), worked out from the data `leagues`, `teams`, `players`, `matches` (plus
 * `league-pages`: cup groups and knockout rounds, players' figures of earlier seasons)
 * and the caller's follows:
 * - league: its current season, its page (intro figures from the finished matches, seasons, tabs,
 *   followed or not), the best line-up, the table (points, goal difference and goals, overall, home and
 *   away, last results) or a cup's group tables, the fixtures and results of a round by day, the top
 *   scorers, the knockout bracket;
 * - team: its header (last results, followed or not), its tabs, its matches by day, its competitions
 *   and seasons, its squad, its season figures (basketball: its players' lines per game);
 * - player: his tabs, transfers, matches of the last and next 15 days, competitions and figures of a
 *   season;
 * - basketball: a game's state and score are those of its figures in `basketball` (as on its own page),
 *   the league's players and teams per game from the games' box scores, a player's line per season
 *   (the current one from the box scores, earlier ones from `league-pages`), a team's players per game
 *   in a season from the box scores; a player's position is his basketball one (Guard, Forward, Center).
 * Following a league or team goes through the favourite endpoints of HomeArea (logged in) and
 * OnboardingArea (guest); the answers here read those follows.
 */
class LeaguePagesArea : GatewayArea {
    override fun register(gateway: GatewayServer, routes: Routes) {
        routes.on("app/v1/sports/league/getCompetitionInfo", "app/v1/bb/sports/league/getCompetitionInfo") { currentSeason(it) }
        routes.on("app/v1/sports/league/leagueInfo", "app/v1/bb/sports/league/leagueInfo") { leagueInfo(it) }
        routes.on("app/v1/sports/league/leagueBestLineUp") { bestLineUp(it) }
        routes.on("app/v1/points/competitionPoints", "app/v1/bb/points/competitionPoints") { table(it) }
        routes.on("app/v1/points/cupPoints", "app/v1/bb/points/cupPoints") { cupTables(it) }
        routes.on("app/v1/sports/match/leagueMatches", "app/v1/bb/sports/match/leagueMatches") { fixtures(it) }
        routes.on("app/v1/team/selectPlayerGoals") { scorers(it) }
        routes.on("app/v1/team/knockoutRoundData", "app/v1/bb/team/knockoutRoundData") { knockout(it) }
        routes.on("app/v1/bb/sports/league/playerStatistics") { bbPlayerRanking(it) }
        routes.on("app/v1/bb/sports/league/teamStatistics") { bbTeamRanking(it) }

        routes.on("app/v1/team/getTeamByTeamId", "app/v1/bb/team/getTeamByTeamId") { teamHeader(it) }
        routes.on("app/v1/team/findTeamDetail", "app/v1/bb/team/findTeamDetail") { teamTabs(it) }
        routes.on("app/v1/sports/match/teamMatches", "app/v1/bb/sports/match/teamMatches") { teamMatches(it) }
        routes.on("app/v1/team/allCompetitions", "app/v1/bb/team/allCompetitions") { teamCompetitions(it) }
        routes.on("app/v1/team/getPlayer", "app/v1/bb/team/getPlayer") { squad(it) }
        routes.on("app/v1/team/getStatistics") { teamFigures(it) }
        routes.on("app/v1/bb/team/getStatistics") { bbTeamLines(it) }

        routes.on("app/v1/player/getDetail", "app/v1/bb/player/getDetail") { playerTabs(it) }
        routes.on("app/v1/player/getTransfer") { transfers(it) }
        routes.on("app/v1/sports/match/get15DaysLeagueMatchByPlayerId", "app/v1/bb/sports/match/get15DaysLeagueMatchByPlayerId") { playerMatches(it) }
        routes.on("app/v1/player/getStatistics") { playerCompetitions(it) }
        routes.on("app/v1/player/getPlayerStatisticsBySeasonId") { playerFigures(it) }
        routes.on("app/v1/bb/player/allCompetitions") { bbPlayerCompetitions(it) }
        routes.on("app/v1/bb/player/getStatistics") { bbPlayerLines(it) }
    }

    // ---- data ----

    private fun ballType(call: Call) = if (call.path.startsWith("app/v1/bb/")) "2" else "1"

    private fun pages(call: Call): JsonObject = call.data.obj("league-pages")

    private fun league(call: Call, id: String?): JsonObject =
        call.data.find("leagues", "competitionId", id) ?: throw ApiError(500, "No such competition")

    private fun team(call: Call, id: String?): JsonObject =
        call.data.find("teams", "teamId", id) ?: throw ApiError(500, "No such team")

    private fun player(call: Call, id: String?): JsonObject =
        call.data.find("players", "playerId", id) ?: throw ApiError(500, "No such player")

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun JsonObject.num(name: String): Int = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0

    /** Every match of the sport. */
    private fun matches(call: Call): List<JsonObject> =
        call.data.where("matches", "ballType", ballType(call)).sortedBy { it.get("matchTime").asLong }

    private fun isCup(league: JsonObject) = league.str("type") == "cup"

    /** The league's seasons, newest first: the current one and the one before it. */
    private fun seasons(league: JsonObject): List<Pair<String, String>> {
        val id = league.str("curSeasonId")
        val (start, end) = league.str("seasonName").split("/").map { it.toInt() }
        val previous = id.substringBeforeLast('-') + "-" + (id.substringAfterLast('-').toInt() - 1)
        return listOf(id to "$start/$end", previous to "${start - 1}/${end - 1}")
    }

    private fun isOver(match: JsonObject) = match.num("statusId") >= if (match.num("ballType") == 2) 19 else 8

    private fun followed(call: Call, kind: String, id: String): Boolean =
        call.owner?.let { call.state.favourites.contains(it, Favourite(kind, ballType(call), id)) } ?: false

    private fun resolve(call: Call, path: String) = call.gateway.resolve(path)

    /** A match as the lists read it (MatchResponse.MatchVo): display scores, logos as URLs, bookmarked or not. */
    private fun vo(call: Call, match: JsonObject): JsonObject = match.deepCopy().apply {
        val (home, away) = score(call, match)
        addProperty("homeScores", home)
        addProperty("awayScores", away)
        bbGame(call, match)?.get("statusId")?.let { add("statusId", it) }
        listOf("homeLogo", "awayLogo", "leagueLogo", "competitionLogo").forEach { key ->
            get(key)?.takeIf { it.isJsonPrimitive }?.let { addProperty(key, resolve(call, it.asString)) }
        }
        addProperty("bookmark", followed(call, Favourite.MATCH, match.str("matchId")))
    }

    private fun zone(call: Call): ZoneId = runCatching { ZoneId.of(call.header("zoneId")) }.getOrDefault(ZoneId.systemDefault())

    private fun day(call: Call, match: JsonObject): LocalDate =
        Instant.ofEpochSecond(match.get("matchTime").asLong).atZone(zone(call)).toLocalDate()

    /** [list] grouped by day (Bookmark.Result): each day's matches by competition. */
    private fun byDay(call: Call, list: List<JsonObject>): JsonArray = JsonArray().apply {
        list.groupBy { day(call, it) }.toSortedMap().forEach { (day, ofDay) ->
            add(JsonObject().apply {
                val start = day.atStartOfDay(zone(call)).toEpochSecond().toString()
                addProperty("matchTime", start)
                addProperty("time", start)
                add("competitionInfos", JsonArray().apply {
                    ofDay.groupBy { it.str("competitionId") }.forEach { (id, ofLeague) ->
                        add(JsonObject().apply {
                            addProperty("competitionId", id)
                            addProperty("competitionName", ofLeague.first().str("competitionName"))
                            add("matchInfos", JsonArray().apply { ofLeague.forEach { add(vo(call, it)) } })
                        })
                    }
                })
            })
        }
    }

    // ---- league ----

    private fun currentSeason(call: Call) = JsonObject().apply {
        addProperty("curSeasonId", league(call, call.require("competitionId")).str("curSeasonId"))
    }

    private fun leagueInfo(call: Call): JsonObject {
        val league = league(call, call.require("competitionId"))
        val id = league.str("competitionId")
        val season = call.string("season") ?: league.str("curSeasonId")
        val ofSeason = matches(call).filter { it.str("competitionId") == id && it.str("seasonId") == season }
        val played = ofSeason.filter { isOver(it) }
        val teamIds = call.data.where("teams", "competitionId", id).map { it.str("teamId") }.toSet()
        val mostPlayed = call.data.array("players").map { it.asJsonObject }
            .filter { it.str("teamId") in teamIds && it.str("seasonId") == season }
            .maxByOrNull { it.num("minutesPlayed") }
        fun percent(count: Int) = if (played.isEmpty()) 0.0 else 100.0 * count / played.size
        val cup = isCup(league)
        return JsonObject().apply {
            add("leagueIntro", JsonObject().apply {
                addProperty("competitionId", id)
                addProperty("competitionName", league.str("competitionName"))
                addProperty("competitionLogo", resolve(call, league.str("logo")))
                addProperty("competitionType", if (cup) "CUP" else "LEAGUE")
                addProperty("countryName", league.str("countryName"))
                addProperty("maxPlayer", mostPlayed?.str("playerName"))
                addProperty("avgGoals", if (played.isEmpty()) 0.0 else played.sumOf { it.num("homeScore") + it.num("awayScore") }.toDouble() / played.size)
                add("matchPercent", JsonObject().apply {
                    addProperty("homePercent", percent(played.count { it.num("homeScore") > it.num("awayScore") }))
                    addProperty("drawPercent", percent(played.count { it.num("homeScore") == it.num("awayScore") }))
                    addProperty("awayPercent", percent(played.count { it.num("homeScore") < it.num("awayScore") }))
                })
                if (ofSeason.isNotEmpty()) add("seasonCompletionPercentVo", JsonObject().apply {
                    addProperty("completionPercent", 100.0 * played.size / ofSeason.size)
                    addProperty("seasonTimeStart", ofSeason.first().get("matchTime").asString)
                    addProperty("seasonTimeEnd", ofSeason.last().get("matchTime").asString)
                })
                addProperty("bookmark", followed(call, Favourite.LEAGUE, id))
            })
            add("seasonList", JsonArray().apply {
                seasons(league).forEach { (seasonId, label) ->
                    add(JsonObject().apply {
                        addProperty("seasonId", seasonId)
                        addProperty("label", label)
                        addProperty("value", seasonId)
                    })
                }
            })
            addProperty("leagueIntroEnabled", true)
            addProperty("standingEnabled", true)
            addProperty("knockoutEnabled", cup)
            addProperty("scheduleMatchEnabled", true)
            addProperty("topScorerEnabled", !cup)
            addProperty("playerStatisticsEnabled", ballType(call) == "2")
            addProperty("teamStatisticsEnabled", ballType(call) == "2")
            addProperty("newsEnabled", false)
        }
    }

    /** The season's best eleven by a rating worked out from minutes, goals and assists. */
    private fun bestLineUp(call: Call): JsonObject {
        val id = call.require("competitionId")
        val season = call.string("season") ?: league(call, id).str("curSeasonId")
        val teamIds = call.data.where("teams", "competitionId", id).map { it.str("teamId") }.toSet()
        val squad = call.data.array("players").map { it.asJsonObject }.filter { it.str("teamId") in teamIds && it.str("seasonId") == season }
        fun rating(p: JsonObject) = minOf(10.0, 6.0 + p.num("minutesPlayed") / 1000.0 + p.num("goals") * 0.4 + p.num("assists") * 0.3)
        val picks = mapOf("G" to 1, "D" to 4, "M" to 3, "F" to 3)
        return JsonObject().apply {
            add("lineUp", JsonArray().apply {
                picks.forEach { (position, count) ->
                    squad.filter { it.str("position") == position }.sortedByDescending { rating(it) }.take(count).forEach { p ->
                        add(JsonObject().apply {
                            addProperty("name", p.str("playerName"))
                            addProperty("playLogo", resolve(call, p.str("teamLogo")))
                            addProperty("rating", Math.round(rating(p) * 10) / 10.0)
                            addProperty("position", position)
                        })
                    }
                }
            })
        }
    }

    /** One side of a table row (LeaguePointsResponse.PointDetail) from [games] of team [teamId]. */
    private fun side(teamId: String, games: List<JsonObject>): JsonObject {
        var won = 0; var draw = 0; var loss = 0; var goals = 0; var against = 0
        val results = StringBuilder()
        games.forEach { m ->
            val home = m.str("homeId") == teamId
            val scored = if (home) m.num("homeScore") else m.num("awayScore")
            val conceded = if (home) m.num("awayScore") else m.num("homeScore")
            goals += scored; against += conceded
            when {
                scored > conceded -> { won++; results.append('W') }
                scored == conceded -> { draw++; results.append('D') }
                else -> { loss++; results.append('L') }
            }
        }
        return JsonObject().apply {
            addProperty("points", won * 3 + draw)
            addProperty("total", games.size)
            addProperty("won", won)
            addProperty("draw", draw)
            addProperty("loss", loss)
            addProperty("goals", goals)
            addProperty("goalsAgainst", against)
            addProperty("victoryDefeat", results.toString().takeLast(5))
        }
    }

    /** Table rows (LeaguePointsResponse.Result) of [teamIds] from the finished [games], best first. */
    private fun rows(call: Call, competitionId: String, season: String, teamIds: List<String>, games: List<JsonObject>): JsonArray {
        val played = games.filter { isOver(it) }
        val rows = teamIds.map { teamId ->
            val own = played.filter { it.str("homeId") == teamId || it.str("awayId") == teamId }
            val all = side(teamId, own)
            all to JsonObject().apply {
                val team = team(call, teamId)
                addProperty("competitionId", competitionId)
                addProperty("teamId", teamId)
                addProperty("teamName", team.str("teamName"))
                addProperty("teamImg", resolve(call, team.str("logo")))
                listOf("points", "total", "won", "draw", "loss", "goals", "goalsAgainst").forEach { add(it, all.get(it)) }
                add("pointType", JsonObject().apply {
                    add("all", all)
                    add("home", side(teamId, own.filter { it.str("homeId") == teamId }))
                    add("away", side(teamId, own.filter { it.str("awayId") == teamId }))
                })
                addProperty("season", season)
            }
        }.sortedWith(
            compareByDescending<Pair<JsonObject, JsonObject>> { it.first.num("points") }
                .thenByDescending { it.first.num("goals") - it.first.num("goalsAgainst") }
                .thenByDescending { it.first.num("goals") }
        )
        return JsonArray().apply { rows.forEachIndexed { index, (_, row) -> add(row.apply { addProperty("index", index) }) } }
    }

    private fun table(call: Call): Any {
        val id = call.require("competitionId")
        val season = call.string("seasonId") ?: league(call, id).str("curSeasonId")
        val teamIds = call.data.where("teams", "competitionId", id).map { it.str("teamId") }
        val games = matches(call).filter { it.str("competitionId") == id && it.str("seasonId") == season }
        if (call.path.startsWith("app/v1/bb/")) return bbTable(call, teamIds, games)
        return if (games.isEmpty()) JsonArray() else rows(call, id, season, teamIds, games)
    }

    /**
     * A basketball table (LeaguePointsResponse.BBCupResult) from the finished [games]: each team's games, wins,
     * losses, current streak (+wins/-losses), win percentage, points differential and games behind the leader,
     * overall, at home and away, best percentage first.
     */
    private fun bbTable(call: Call, teamIds: List<String>, games: List<JsonObject>): JsonObject {
        val played = games.filter { isOver(it) }
        // home: true the home games only, false the away games only, null all of them.
        fun details(home: Boolean?): JsonArray {
            val rows = teamIds.map { teamId ->
                teamId to played.filter { (home != false && it.str("homeId") == teamId) || (home != true && it.str("awayId") == teamId) }
                    .map { (it.num("homeScore") - it.num("awayScore")) * if (it.str("homeId") == teamId) 1 else -1 }
            }.sortedByDescending { (_, margins) -> if (margins.isEmpty()) 0.0 else margins.count { it > 0 }.toDouble() / margins.size }
            val leader = rows.firstOrNull()?.second.orEmpty()
            val leaderWin = leader.count { it > 0 }
            return JsonArray().apply {
                rows.forEach { (teamId, margins) ->
                    val win = margins.count { it > 0 }
                    val lose = margins.size - win
                    val last = margins.lastOrNull()?.let { it > 0 }
                    add(JsonObject().apply {
                        addProperty("teamId", teamId)
                        addProperty("teamName", team(call, teamId).str("teamName"))
                        addProperty("played", margins.size)
                        addProperty("win", win)
                        addProperty("lose", lose)
                        addProperty("streak", if (last == null) 0 else margins.takeLastWhile { (it > 0) == last }.size * if (last) 1 else -1)
                        addProperty("percentage", String.format(java.util.Locale.ROOT, "%.3f", if (margins.isEmpty()) 0.0 else win.toDouble() / margins.size))
                        addProperty("differential", margins.sum().toString())
                        addProperty("gameBehind", String.format(java.util.Locale.ROOT, "%.1f", ((leaderWin - win) + (lose - (leader.size - leaderWin))) / 2.0))
                    })
                }
            }
        }
        fun group(home: Boolean?) = JsonArray().apply { add(JsonObject().apply { addProperty("groupName", ""); add("details", details(home)) }) }
        return JsonObject().apply {
            add("pointType", JsonObject().apply { add("all", group(null)); add("home", group(true)); add("away", group(false)) })
        }
    }

    /** A cup's group tables (LeaguePointsResponse.CupResult per group type); a league's table is its one group. */
    private fun cupTables(call: Call): Any {
        val id = call.require("competitionId")
        val league = league(call, id)
        val season = call.string("seasonId") ?: league.str("curSeasonId")
        if (!isCup(league)) {
            // Basketball's table has one shape for both; a football league's rows are one group, named by league and season.
            val table = table(call)
            val rows = table as? JsonArray ?: return table
            return if (rows.size() == 0) rows else JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("groupType", league.str("competitionName"))
                    add("groupList", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("groupName", seasons(league).firstOrNull { it.first == season }?.second.orEmpty())
                            add("pointList", rows)
                        })
                    })
                })
            }
        }
        val cup = pages(call).getAsJsonObject("cups").getAsJsonObject(id) ?: return JsonArray()
        if (season != league.str("curSeasonId")) return JsonArray()
        val games = matches(call).filter { it.str("competitionId") == id && it.str("seasonId") == season }
        return JsonArray().apply {
            cup.getAsJsonArray("groups").map { it.asJsonObject }.groupBy { it.str("groupType") }.forEach { (type, groups) ->
                add(JsonObject().apply {
                    addProperty("groupType", type)
                    add("groupList", JsonArray().apply {
                        groups.forEach { group ->
                            val teamIds = group.getAsJsonArray("teamIds").map { it.asString }
                            val own = games.filter { it.str("homeId") in teamIds && it.str("awayId") in teamIds }
                            add(JsonObject().apply {
                                addProperty("groupName", group.str("groupName"))
                                add("pointList", rows(call, id, season, teamIds, own))
                            })
                        }
                    })
                })
            }
        }
    }

    /** ScoreSchedule.Result: the season's rounds and the matches of one round (`round`, else the next to play) by day. */
    private fun fixtures(call: Call): JsonObject {
        val id = call.require("competitionId")
        val season = call.string("seasonId") ?: league(call, id).str("curSeasonId")
        val games = matches(call).filter { it.str("competitionId") == id && it.str("seasonId") == season }
        val rounds = games.map { it.num("round") }.distinct().sorted()
        val round = call.string("round")?.toIntOrNull()
            ?: games.firstOrNull { !isOver(it) }?.num("round") ?: rounds.lastOrNull()
        val ofRound = games.filter { it.num("round") == round }
        return JsonObject().apply {
            add("roundList", JsonArray().apply { rounds.forEach { add(it.toString()) } })
            round?.let { addProperty("currentRound", it.toString()) }
            add("matchGroupInfos", JsonArray().apply {
                ofRound.groupBy { day(call, it) }.toSortedMap().forEach { (day, ofDay) ->
                    add(JsonObject().apply {
                        addProperty("type", 0)
                        addProperty("matchTime", day.toString())
                        addProperty("time", day.atStartOfDay(zone(call)).toEpochSecond().toString())
                        add("matchInfos", JsonArray().apply { ofDay.forEach { add(vo(call, it)) } })
                    })
                }
            })
        }
    }

    /** LeaguePlayerGoalResponse.Result of the league's scorers, most goals first (`page` from 0, `size`). */
    private fun scorers(call: Call): JsonArray {
        val id = call.require("competitionId")
        val season = call.string("season") ?: league(call, id).str("curSeasonId")
        val teamIds = call.data.where("teams", "competitionId", id).map { it.str("teamId") }.toSet()
        val size = maxOf(1, call.int("size", 100))
        val page = maxOf(0, call.int("page", 0))
        return JsonArray().apply {
            call.data.array("players").map { it.asJsonObject }
                .filter { it.str("teamId") in teamIds && it.str("seasonId") == season && it.num("goals") > 0 }
                .sortedWith(compareByDescending<JsonObject> { it.num("goals") }.thenBy { it.str("playerName") })
                .drop(page * size).take(size)
                .forEach { p ->
                    add(JsonObject().apply {
                        addProperty("playerId", p.str("playerId"))
                        addProperty("playerName", p.str("playerName"))
                        addProperty("teamId", p.str("teamId"))
                        addProperty("teamName", p.str("teamName"))
                        addProperty("goals", p.num("goals"))
                        addProperty("penalty", p.num("goals") / 4)
                        add("jersey", jersey(call, p))
                        addProperty("season", season)
                    })
                }
        }
    }

    private fun jersey(call: Call, p: JsonObject) = JsonObject().apply {
        addProperty("number", p.str("shirtNumber"))
        addProperty("numberColor", "FFFFFF")
        addProperty("logo", resolve(call, p.str("teamLogo")))
    }

    /** LeagueKnockoutResponse.Result of a cup: its stages, the matches of its ties, how the ties link, the round names. */
    private fun knockout(call: Call): JsonObject {
        val id = call.require("competitionId")
        val season = call.string("seasonId") ?: league(call, id).str("curSeasonId")
        val cup = pages(call).getAsJsonObject("cups").getAsJsonObject(id)
        val result = JsonObject()
        val stages = JsonArray(); val stageData = JsonArray(); val links = JsonArray(); val roundNames = JsonArray()
        if (cup != null && season == league(call, id).str("curSeasonId")) {
            val byId = matches(call).associateBy { it.str("matchId") }
            cup.getAsJsonArray("stages").map { it.asJsonObject }.forEach { stage ->
                stages.add(JsonObject().apply {
                    addProperty("stageId", stage.str("stageId"))
                    addProperty("name", stage.str("name"))
                    addProperty("stageOrder", stage.num("stageOrder"))
                    addProperty("isSelected", false)
                })
                stage.getAsJsonArray("rounds").map { it.asJsonObject }.forEach { round ->
                    roundNames.add(JsonObject().apply {
                        addProperty("id", round.num("order"))
                        addProperty("name", round.str("name"))
                        addProperty("nameEN", round.str("name"))
                    })
                    round.getAsJsonArray("ties").map { it.asJsonObject }.forEach { tie ->
                        tie.getAsJsonArray("matchIds").map { it.asString }.mapNotNull { byId[it] }.forEach { match ->
                            stageData.add(vo(call, match).apply {
                                addProperty("cupRoundId", tie.str("cupRoundId"))
                                addProperty("roundName", round.str("name"))
                                addProperty("safeStageId", stage.str("stageId"))
                                addProperty("homeTeamId", match.str("homeId"))
                                addProperty("awayTeamId", match.str("awayId"))
                                addProperty("matchTime", match.get("matchTime").asString)
                            })
                            links.add(JsonObject().apply {
                                addProperty("sportEventsId", match.str("matchId"))
                                addProperty("roundOrder", round.num("order").toString())
                                add("linkedCupRoundsList", JsonArray().apply {
                                    tie.get("parent")?.let { parent ->
                                        add(JsonObject().apply { addProperty("id", parent.asString); addProperty("type", "parent") })
                                    }
                                    tie.getAsJsonArray("children")?.forEach { child ->
                                        add(JsonObject().apply { addProperty("id", child.asString); addProperty("type", "child") })
                                    }
                                })
                            })
                        }
                    }
                }
            }
        }
        result.add("stageName", stages)
        result.add("sportsStageData", stageData)
        result.add("seasonLinksVOS", links)
        result.add("roundNameByOrder", roundNames)
        result.add("expandedMatch", JsonArray())
        return result
    }

    // ---- team ----

    private fun teamGames(call: Call, teamId: String) = matches(call).filter { it.str("homeId") == teamId || it.str("awayId") == teamId }

    private fun teamHeader(call: Call): JsonObject {
        val team = team(call, call.require("teamId"))
        val teamId = team.str("teamId")
        val played = teamGames(call, teamId).filter { isOver(it) }
        return JsonObject().apply {
            addProperty("teamId", teamId)
            addProperty("teamName", team.str("teamName"))
            addProperty("logo", resolve(call, team.str("logo")))
            addProperty("competitionName", team.str("competitionName"))
            addProperty("countryName", team.str("countryName"))
            addProperty("foundationTime", team.str("foundationTime"))
            addProperty("venueName", team.str("venueName"))
            addProperty("coachName", team.str("coachName"))
            addProperty("victoryDefeat", side(teamId, played).str("victoryDefeat"))
            addProperty("bookmark", followed(call, Favourite.TEAM, teamId))
        }
    }

    /** TeamDetailResponse.Result: which tabs and figure groups the team's page shows. */
    private fun teamTabs(call: Call): JsonObject {
        val team = team(call, call.require("teamId"))
        val hasSquad = call.data.where("players", "teamId", team.str("teamId")).isNotEmpty()
        return JsonObject().apply {
            addProperty("gaikuo", true)
            addProperty("summaryFlag", true)
            addProperty("matchFlag", true)
            addProperty("pointFlag", true)
            addProperty("playerListFlag", hasSquad)
            addProperty("teamDataCountFlag", hasSquad)
            listOf("attack", "organize", "defense", "discipline").forEach { addProperty(it, true) }
            addProperty("newsEnabled", false)
        }
    }

    private fun teamMatches(call: Call): JsonArray = byDay(call, teamGames(call, call.require("teamId")))

    /** TeamDetailResponse.CompetitionBean of the competitions the team plays in, with their seasons. */
    private fun teamCompetitions(call: Call): JsonArray {
        val teamId = call.require("teamId")
        val team = team(call, teamId)
        val ids = (listOf(team.str("competitionId")) + teamGames(call, teamId).map { it.str("competitionId") }).distinct()
        return JsonArray().apply { ids.forEach { add(competition(call, league(call, it), it == team.str("competitionId"))) } }
    }

    private fun competition(call: Call, league: JsonObject, current: Boolean) = JsonObject().apply {
        addProperty("competitionId", league.str("competitionId"))
        addProperty("competitionName", league.str("competitionName"))
        addProperty("competitionLogo", resolve(call, league.str("logo")))
        addProperty("type", if (isCup(league)) "CUP" else "LEAGUE")
        addProperty("competitionType", if (isCup(league)) "CUP" else "LEAGUE")
        addProperty("current", current)
        add("seasons", JsonArray().apply {
            seasons(league).forEachIndexed { index, (seasonId, label) ->
                add(JsonObject().apply {
                    addProperty("seasonId", seasonId)
                    addProperty("label", label)
                    addProperty("season", label)
                    addProperty("current", index == 0)
                })
            }
        })
    }

    /** PlayerDetail.Result as the squad and the player page read it. */
    private fun playerVo(call: Call, p: JsonObject) = p.deepCopy().apply {
        addProperty("teamLogo", resolve(call, p.str("teamLogo")))
        addProperty("nationality", p.getAsJsonArray("nationality")?.joinToString(", ") { it.asString })
        addProperty("position", if (ballType(call) == "2") p.str("playerPosition") else when (p.str("position")) { "G" -> "Goalkeeper"; "D" -> "Defender"; "M" -> "Midfielder"; "F" -> "Forward"; else -> p.str("playerPosition") })
        addProperty("playerPosition", p.str("playerPosition").lowercase())
        add("jersey", jersey(call, p))
        remove("transfers")
    }

    /** A team's squad (`teamId`, `seasonId`), or one player of it (`playerId`). */
    private fun squad(call: Call): JsonArray {
        val playerId = call.string("playerId")
        val players = if (!playerId.isNullOrEmpty()) listOf(player(call, playerId))
        else call.data.where("players", "teamId", call.require("teamId")).filter { p ->
            call.string("seasonId").isNullOrEmpty() || p.str("seasonId") == call.string("seasonId")
        }
        return JsonArray().apply { players.forEach { add(playerVo(call, it)) } }
    }

    /** TeamDetail.Statistics of a season: the squad's totals and the finished matches. */
    private fun teamFigures(call: Call): JsonObject {
        val teamId = call.require("teamId")
        val season = call.string("seasonId")
        val squad = call.data.where("players", "teamId", teamId).filter { season == null || it.str("seasonId") == season }
        val played = teamGames(call, teamId).filter { isOver(it) && (season == null || it.str("seasonId") == season) }
        fun sum(field: String) = squad.sumOf { it.num(field) }
        return JsonObject().apply {
            addProperty("matches", played.size)
            addProperty("goals", sum("goals"))
            addProperty("assists", sum("assists"))
            addProperty("shots", sum("shots"))
            addProperty("shotsOnTarget", sum("shotsOnTarget"))
            addProperty("yellowCards", sum("yellowCards"))
            addProperty("redCards", sum("redCards"))
            listOf("passes", "passesAccuracy", "longBalls", "longBallsAccuracy", "crosses", "crossesAccuracy", "possLosts",
                "tackles", "interceptions", "clearances", "fouls").forEach { addProperty(it, 0) }
        }
    }

    // ---- player ----

    /** PlayerDetail.Tab: which tabs and figure groups the player's page shows. */
    private fun playerTabs(call: Call): JsonObject {
        val p = player(call, call.require("playerId"))
        return JsonObject().apply {
            addProperty("data", true)
            addProperty("attack", true)
            addProperty("defense", true)
            addProperty("match", true)
            addProperty("statistic", true)
            addProperty("transfer", (p.getAsJsonArray("transfers")?.size() ?: 0) > 0)
        }
    }

    private fun transfers(call: Call): JsonArray = JsonArray().apply {
        player(call, call.require("playerId")).getAsJsonArray("transfers")?.forEach { t ->
            add(t.asJsonObject.deepCopy().apply {
                listOf("fromTeamLogo", "toTeamLogo").forEach { addProperty(it, resolve(call, t.asJsonObject.str(it))) }
            })
        }
    }

    /** The player's team's matches from 15 days ago to 15 days ahead, by day. */
    private fun playerMatches(call: Call): JsonArray {
        val p = player(call, call.require("playerId"))
        val now = System.currentTimeMillis() / 1000
        val window = 15L * 24 * 3600
        return byDay(call, teamGames(call, p.str("teamId")).filter { it.get("matchTime").asLong in (now - window)..(now + window) })
    }

    /** The competitions (with seasons) the player has figures for. */
    private fun playerCompetitions(call: Call): JsonArray {
        val p = player(call, call.require("playerId"))
        val team = team(call, p.str("teamId"))
        return JsonArray().apply { add(competition(call, league(call, team.str("competitionId")), true)) }
    }

    /** PlayerDetail.Statistics of a season (`seasonId`): the current season's figures or an earlier one of `league-pages`. */
    private fun playerFigures(call: Call): JsonElement {
        val p = player(call, call.require("playerId"))
        val season = call.string("seasonId") ?: p.str("seasonId")
        val figures = if (season == p.str("seasonId")) p
        else pages(call).getAsJsonArray("earlierSeasons").map { it.asJsonObject }
            .firstOrNull { it.str("playerId") == p.str("playerId") && it.str("seasonId") == season } ?: return JsonNull.INSTANCE
        return JsonObject().apply {
            listOf("goals", "assists", "shots", "shotsOnTarget", "yellowCards", "redCards").forEach { addProperty(it, figures.num(it)) }
            addProperty("penalty", figures.num("goals") / 4)
            addProperty("backSum", figures.num("minutesPlayed") / 90)
            listOf("offsides", "passes", "passesAccuracy", "keyPasses", "longBalls", "longBallsAccuracy", "dribble", "crosses",
                "crossesAccuracy", "fouls", "interceptions", "blockedShots", "tackles", "clearances").forEach { addProperty(it, 0) }
        }
    }

    // ---- basketball figures ----

    /** The figures of a basketball game in `basketball` (clock, quarters, box score), if it has some. */
    private fun bbGame(call: Call, match: JsonObject): JsonObject? =
        if (match.num("ballType") != 2) null else call.data.obj("basketball").getAsJsonObject("games").getAsJsonObject(match.str("matchId"))

    /** A game's score: the sum of its quarters when it has figures, else the data's. */
    private fun score(call: Call, match: JsonObject): Pair<Int, Int> = bbGame(call, match)?.getAsJsonObject("periods")
        ?.let { q -> q.getAsJsonArray("home").sumOf { it.asInt } to q.getAsJsonArray("away").sumOf { it.asInt } }
        ?: (match.num("homeScore") to match.num("awayScore"))

    /** The box-score lines of those who played in [games], with their team's id. */
    private fun boxLines(call: Call, games: List<JsonObject>): List<Pair<String, JsonObject>> = games.flatMap { m ->
        listOf("home", "away").flatMap { s ->
            bbGame(call, m)?.getAsJsonObject("box")?.getAsJsonArray(s)?.map { m.str("${s}Id") to it.asJsonObject }.orEmpty()
        }
    }.filter { (_, line) -> line.get("isDnp")?.asBoolean != true }

    private fun seasonGames(call: Call, id: String, season: String) =
        matches(call).filter { it.str("competitionId") == id && it.str("seasonId") == season }

    private fun round1(value: Double) = Math.round(value * 10) / 10.0

    /** Made and attempted of a "made-attempted" figure such as "4-6". */
    private fun shots(line: JsonObject, name: String): Pair<Int, Int> =
        line.str(name).split("-").let { (it.getOrNull(0)?.toIntOrNull() ?: 0) to (it.getOrNull(1)?.toIntOrNull() ?: 0) }

    private fun percent(made: Int, attempted: Int) = if (attempted == 0) 0.0 else round1(100.0 * made / attempted)

    /** PlayerDetail.BBResult of the league's players: per game in the season, by points per game, highest first. */
    private fun bbPlayerRanking(call: Call): JsonArray {
        val id = call.require("competitionId")
        val season = call.string("seasonId")?.takeIf { it.isNotEmpty() } ?: league(call, id).str("curSeasonId")
        return JsonArray().apply {
            boxLines(call, seasonGames(call, id, season)).groupBy { it.second.str("playerId") }.entries
                .sortedByDescending { (_, lines) -> lines.sumOf { it.second.num("points") }.toDouble() / lines.size }.forEach { (playerId, lines) ->
                val p = player(call, playerId)
                fun avg(name: String) = round1(lines.sumOf { it.second.num(name) }.toDouble() / lines.size)
                fun avgMade(name: String) = round1(lines.sumOf { shots(it.second, name).first }.toDouble() / lines.size)
                add(JsonObject().apply {
                    addProperty("playerId", playerId)
                    addProperty("name", p.str("playerName"))
                    addProperty("position", p.str("playerPosition"))
                    addProperty("jerseyNumber", p.str("shirtNumber"))
                    addProperty("playerLogo", "")
                    addProperty("teamId", p.str("teamId"))
                    addProperty("teamLogo", resolve(call, p.str("teamLogo")))
                    addProperty("point", avg("points"))
                    addProperty("rebound", avg("totalRebounds"))
                    addProperty("assists", avg("assists"))
                    addProperty("blocks", avg("blocks"))
                    addProperty("steals", avg("steals"))
                    addProperty("threePointerMade", avgMade("threePointersMade"))
                    addProperty("freeThrowsMade", avgMade("freeThrowsMade"))
                    addProperty("turnOvers", avg("turnovers"))
                    addProperty("playedTime", avg("minutes"))
                })
            }
        }
    }

    /** LeagueInfoResponse.TeamListResult of the league's teams: per game in the season, points from the scores, the rest from the box scores. */
    private fun bbTeamRanking(call: Call): JsonArray {
        val id = call.require("competitionId")
        val season = call.string("seasonId")?.takeIf { it.isNotEmpty() } ?: league(call, id).str("curSeasonId")
        val games = seasonGames(call, id, season).filter { bbGame(call, it) != null }
        val lines = boxLines(call, games)
        return JsonArray().apply {
            call.data.where("teams", "competitionId", id).forEach { team ->
                val teamId = team.str("teamId")
                val own = games.filter { it.str("homeId") == teamId || it.str("awayId") == teamId }
                if (own.isEmpty()) return@forEach
                val box = lines.filter { it.first == teamId }.map { it.second }
                fun avg(total: Int) = round1(total.toDouble() / own.size)
                fun made(name: String) = box.sumOf { shots(it, name).first }
                fun attempted(name: String) = box.sumOf { shots(it, name).second }
                add(JsonObject().apply {
                    addProperty("teamId", teamId)
                    addProperty("name", team.str("teamName"))
                    addProperty("teamLogo", resolve(call, team.str("logo")))
                    addProperty("point", avg(own.sumOf { m -> score(call, m).let { if (m.str("homeId") == teamId) it.first else it.second } }))
                    addProperty("pointsAgainst", avg(own.sumOf { m -> score(call, m).let { if (m.str("homeId") == teamId) it.second else it.first } }))
                    listOf("rebound" to "totalRebounds", "assists" to "assists", "blocks" to "blocks", "steals" to "steals", "turnOvers" to "turnovers")
                        .forEach { (key, name) -> addProperty(key, avg(box.sumOf { it.num(name) })) }
                    addProperty("threePointerMade", avg(made("threePointersMade")))
                    addProperty("freeThrowsMade", avg(made("freeThrowsMade")))
                    addProperty("fieldGoalPercent", percent(made("fieldGoalsMade"), attempted("fieldGoalsMade")))
                    addProperty("threePointerPercent", percent(made("threePointersMade"), attempted("threePointersMade")))
                    addProperty("freeThrowPercent", percent(made("freeThrowsMade"), attempted("freeThrowsMade")))
                })
            }
        }
    }

    /** PlayerDetail.CompetitionBean of a basketball player's league, its seasons as the stages to pick (`phase` is a season's id). */
    private fun bbPlayerCompetitions(call: Call): JsonArray {
        val league = league(call, team(call, player(call, call.require("playerId")).str("teamId")).str("competitionId"))
        return JsonArray().apply {
            add(JsonObject().apply {
                addProperty("competitionId", league.str("competitionId"))
                addProperty("competitionName", league.str("competitionName"))
                addProperty("competitionLogo", resolve(call, league.str("logo")))
                add("stageVoList", JsonArray().apply {
                    seasons(league).forEach { (seasonId, label) -> add(JsonObject().apply { addProperty("name", label); addProperty("phase", seasonId) }) }
                })
            })
        }
    }

    /**
     * PlayerDetail.PlayerData of a basketball player, a line per season (`phase`: that season only): his figures per
     * game, of the current season from the box scores, of earlier ones from `league-pages`; each column's sort value
     * is the season's rank in it (1 the highest), as the player's statistics tab sorts them.
     */
    private fun bbPlayerLines(call: Call): JsonArray {
        val p = player(call, call.require("playerId"))
        val league = league(call, call.string("competitionId")?.takeIf { it.isNotEmpty() } ?: team(call, p.str("teamId")).str("competitionId"))
        val current = boxLines(call, seasonGames(call, league.str("competitionId"), league.str("curSeasonId")))
            .map { it.second }.filter { it.str("playerId") == p.str("playerId") }
        val earlier = pages(call).getAsJsonArray("earlierSeasons").map { it.asJsonObject }
            .filter { it.str("playerId") == p.str("playerId") && it.str("competitionId") == league.str("competitionId") }
        val bySeason = listOfNotNull(current.takeIf { it.isNotEmpty() }?.let { league.str("curSeasonId") to it }) +
            earlier.map { it.str("seasonId") to listOf(it) }
        val labels = seasons(league).toMap()
        return ranked(bySeason.filter { (seasonId, _) -> call.string("phase").isNullOrEmpty() || call.string("phase") == seasonId }
            .map { (seasonId, lines) -> bbLine(p, labels[seasonId] ?: seasonId, lines) })
    }

    /**
     * PlayerDetail.PlayerData: player [p]'s figures per game over his box-score [lines] (each column's sort value is
     * its figure in tenths, which the callers turn into [ranked] ranks).
     */
    private fun bbLine(p: JsonObject, seasonYear: String, lines: List<JsonObject>) = JsonObject().apply {
        fun avg(name: String) = round1(lines.sumOf { it.num(name) }.toDouble() / lines.size)
        fun made(name: String) = lines.sumOf { shots(it, name).first }
        fun attempted(name: String) = lines.sumOf { shots(it, name).second }
        addProperty("playerName", p.str("playerName"))
        addProperty("teamName", p.str("teamName"))
        addProperty("seasonYear", seasonYear)
        addProperty("isDnp", false)
        listOf("minutes", "points", "totalRebounds", "offensiveRebounds", "defensiveRebounds", "assists", "steals", "blocks",
            "turnovers", "personalFouls").forEach { name ->
            addProperty(name, avg(name).toString())
            addProperty("${name}Sort", Math.round(avg(name) * 10))
        }
        listOf("fieldGoalsMade" to "freeFieldPercentage", "freeThrowsMade" to "freeThrowPercentage", "threePointersMade" to "threePointPercentage")
            .forEach { (name, percentage) ->
                addProperty(name, "${round1(made(name).toDouble() / lines.size)}-${round1(attempted(name).toDouble() / lines.size)}")
                addProperty("${name}Sort", Math.round(made(name) * 10.0 / lines.size))
                addProperty(percentage, "${percent(made(name), attempted(name))}%")
                addProperty("${percentage}Sort", Math.round(percent(made(name), attempted(name)) * 10))
            }
    }

    /**
     * PlayerDetail.PlayerData of a basketball team's players (`teamId`, `seasonId`: else its league's current season), a
     * line each: his figures per game in the season's box scores; each column's sort value is his rank in it within the
     * team (1 the highest), as the team's statistics tab sorts them.
     */
    private fun bbTeamLines(call: Call): JsonArray {
        val team = team(call, call.require("teamId"))
        val league = league(call, team.str("competitionId"))
        val season = call.string("seasonId")?.takeIf { it.isNotEmpty() } ?: league.str("curSeasonId")
        val label = seasons(league).toMap()[season] ?: season
        val games = teamGames(call, team.str("teamId")).filter { it.str("seasonId") == season }
        val rows = boxLines(call, games).filter { it.first == team.str("teamId") }.map { it.second }.groupBy { it.str("playerId") }
            .map { (playerId, lines) -> bbLine(player(call, playerId), label, lines) }
        return ranked(rows)
    }

    /** [rows] with each column's sort value replaced by the row's rank in it (1 the highest): the app sorts them ascending. */
    private fun ranked(rows: List<JsonObject>): JsonArray {
        rows.firstOrNull()?.keySet()?.filter { it.endsWith("Sort") }?.forEach { sort ->
            rows.sortedByDescending { it.num(sort) }.forEachIndexed { rank, row -> row.addProperty(sort, rank + 1) }
        }
        return JsonArray().apply { rows.forEach { add(it) } }
    }
}
