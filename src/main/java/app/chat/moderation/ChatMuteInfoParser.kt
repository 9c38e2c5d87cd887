/*
 * Extracts mute info from a JSON reply by trying the root object, then its data object, then its
 * roomInfo object, and keeping the first result that is not null. A root that is not an object
 * yields null, and malformed text makes parseString throw.
 */
package app.chat.moderation

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tt.tosport.ui.matchdetail.moderation.ChatMuteInfo

internal object ChatMuteInfoParser {
    private val gson = Gson()

    fun parseChatMuteInfo(json: String): ChatMuteInfo? {
        val root = JsonParser.parseString(json)
        if (!root.isJsonObject) return null

        val jsonObject = root.asJsonObject
        return parseMuteInfoObject(jsonObject)
            ?: jsonObject.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.let(::parseMuteInfoObject)
            ?: jsonObject.get("roomInfo")?.takeIf { it.isJsonObject }?.asJsonObject?.let(::parseMuteInfoObject)
    }

    fun parseMuteInfoObject(obj: JsonObject): ChatMuteInfo? {
        // An object qualifies only if it has muteType or muted and, once Gson maps it, muted is
        // set or muteType is ENABLED, MUTED or TEMP_MUTED.
        if (!obj.has("muteType") && !obj.has("muted")) return null
        val info = gson.fromJson(obj, ChatMuteInfo::class.java)
        return info.takeIf {
            it.muted != null || it.muteType in setOf("ENABLED", "MUTED", "TEMP_MUTED")
        }
    }
}
