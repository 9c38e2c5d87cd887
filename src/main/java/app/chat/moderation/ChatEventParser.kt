/*
 * Pulls a user id out of a JSON chat message whose "type" reads as "4", taking it from data.id.
 * Any other shape, or a missing, blank, or non-string, non-number id, yields null. Malformed JSON
 * is not caught here, so Gson's parser throws.
 */
package app.chat.moderation

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

internal object ChatEventParser {
   @JvmStatic
   fun parseUserId(message: String): String? {
      val root: JsonObject = JsonParser.parseString(message).takeIf { it.isJsonObject }?.asJsonObject ?: return null
      if (root.get("type")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.asString != "4") {
         return null
      } else {
         val data: JsonObject = root.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
         val rawId: JsonPrimitive? = data.get("id")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
         // Numbers are accepted and turned into their text form, so an id of 42 becomes "42".
         if (rawId != null && (rawId.isString || rawId.isNumber)) {
            val id: String = rawId.asString
            return if (!id.isBlank()) id else null
         } else {
            return null
         }
      }
   }
}
