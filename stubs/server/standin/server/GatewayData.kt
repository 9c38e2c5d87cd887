package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The stand-in gateway's data (see [GatewayServer]): `stubs/data/<name>.json`, made up in the shapes of
 * the app's response models, read on first use and kept for the life of one state (areas may change
 * what they read, e.g. a live score; a reset reads the files again). Times are written relative to the
 * moment the data is read, so that live and coming matches stay live and coming: a string
 * `{now-90m}` (units s, m, h, d) becomes epoch seconds, `{now+2d:ms}` epoch milliseconds,
 * `{now-6h:datetime}` `yyyy-MM-dd HH:mm:ss` and `{now:date}` `yyyy-MM-dd` (in the JVM's time zone).
 *
 * Files (ids tie them together; `ballType` 1 football, 2 basketball; image paths are under `media/`):
 * `leagues` (competitionId, competitionName, logo, country, curSeasonId, type league/cup, hot), `teams`
 * (teamId, teamName, logo, competitionId, coach, venue), `players` (playerId, teamId, position, shirt
 * number, season figures, transfers), `matches` (MatchResponse.MatchVo: matchId, competition, home and
 * away teams, statusId, matchTime, scores), `match-details` (by matchId: events, statisticsList, lineUp),
 * `odds` (by matchId: OddsInfo rows of two companies, type 1 1x2, 2 handicap, 3 over/under), `news`
 * (MatchDetail.NewsRecord with competitionId), `products` (ProductInfo with category and region),
 * `messages` (MessageRecord, to everyone), `ads` (Advertisement.Result), `app-version` (AppUpdate.Result).
 */
class GatewayData(private val dir: File) {
    private val cache = HashMap<String, JsonElement>()
    private val now = System.currentTimeMillis()

    @Synchronized
    fun get(name: String): JsonElement = cache.getOrPut(name) {
        val file = File(dir, "$name.json")
        require(file.isFile) { "no data file ${file.path}" }
        resolveTimes(file.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) })
    }

    private fun resolveTimes(element: JsonElement): JsonElement = when {
        element.isJsonObject -> element.asJsonObject.apply { entrySet().forEach { it.setValue(resolveTimes(it.value)) } }
        element.isJsonArray -> element.asJsonArray.apply { for (i in 0 until size()) set(i, resolveTimes(get(i))) }
        element.isJsonPrimitive && element.asJsonPrimitive.isString -> TIME.matchEntire(element.asString)?.let { m ->
            val (offset, unit, format) = m.destructured
            val millis = now + (offset.ifEmpty { "0" }.toLong() * when (unit) {
                "s" -> 1000L; "m" -> 60_000L; "h" -> 3_600_000L; else -> 86_400_000L
            })
            val local = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault())
            JsonPrimitive(when (format) {
                "ms" -> millis.toString()
                "datetime" -> DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(local)
                "date" -> DateTimeFormatter.ofPattern("yyyy-MM-dd").format(local)
                else -> (millis / 1000).toString()
            })
        } ?: element
        else -> element
    }

    fun array(name: String): JsonArray = get(name).asJsonArray

    fun obj(name: String): JsonObject = get(name).asJsonObject

    fun arrayOrEmpty(name: String): JsonArray = if (File(dir, "$name.json").isFile) array(name) else JsonArray()

    /** Objects of data file [name] whose [field] is [value] (compared as text). */
    fun where(name: String, field: String, value: String?): List<JsonObject> =
        array(name).map { it.asJsonObject }.filter { it.get(field)?.takeIf { f -> !f.isJsonNull }?.asString == value }

    /** The object of data file [name] whose [field] is [value], or null. */
    fun find(name: String, field: String, value: String?): JsonObject? = where(name, field, value).firstOrNull()

    companion object {
        private val TIME = Regex("""\{now(?:([+-]\d+)([smhd]))?(?::(ms|datetime|date))?}""")

        /** `-Dtosport.gateway.data=<dir>`, else `stubs/data` of the working directory or a parent of it. */
        fun defaultDir(): File {
            System.getProperty("tosport.gateway.data")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val data = File(dir, "stubs/data")
                if (data.isDirectory) return data
                dir = dir.parentFile
            }
            return File("stubs/data")
        }
    }
}
