package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * The stand-in gateway's data (see [GatewayServer]): `stubs/data/<name>.json`, made up in the shapes of
 * the app's response models, read on first use and kept for the life of one state (areas may change
 * what they read, e.g. a live score; a reset reads the files again).
 */
class GatewayData(private val dir: File) {
    private val cache = HashMap<String, JsonElement>()

    @Synchronized
    fun get(name: String): JsonElement = cache.getOrPut(name) {
        val file = File(dir, "$name.json")
        require(file.isFile) { "no data file ${file.path}" }
        file.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }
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
