/*
 * Reads child report items and display text out of the loosely typed JSON value that a report item
 * carries. parseItems turns an array value into child items. textOf picks an item's display
 * string. extractTeams combines the two to find a home/away pair of strings. listOrBlocks chooses
 * which of a result's two item lists to use. JSON with an unexpected shape yields null or an empty
 * list instead of throwing an exception.
 */
package tt.report

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.tt.tosport.response.MatchAiPrediction

internal object ReportItemParser {

    private val gson = Gson()
    /**
     * Allows a minus sign only where it is not directly preceded by a digit. The number is an
     * integer with an optional fraction, separated by a dot or a comma.
     */
    private val decimalPattern = Regex("(?<!\\d)-?\\d+(?:[.,]\\d+)?")

    /**
     * Array elements that are not objects, and elements Gson cannot map, are dropped, so the
     * result can be shorter than the array.
     */
    fun parseItems(item: MatchAiPrediction.ReportItem): List<MatchAiPrediction.ReportItem> {
        val json = item.value ?: return emptyList()
        if (!json.isJsonArray) return emptyList()
        return json.asJsonArray.mapNotNull { element ->
            if (element.isJsonObject) {
                runCatching {
                    gson.fromJson(element, MatchAiPrediction.ReportItem::class.java)
                }.getOrNull()
            } else {
                null
            }
        }
    }

    /**
     * Prefers a non-blank valueText. Otherwise it falls back to a primitive JSON value, where a
     * number becomes its string form. It returns null for a blank value, an object value or an
     * array value.
     */
    fun textOf(item: MatchAiPrediction.ReportItem): String? {
        val value = item.valueText
        if (!value.isNullOrBlank()) return value
        val raw = item.value ?: return null
        if (!raw.isJsonPrimitive) return null
        return runCatching { raw.asString }.getOrNull()?.takeIf { it.isNotBlank() }
    }

    /**
     * Tries three sources in order and returns the first that succeeds. First, an object value
     * with non-blank primitive "home" and "away" fields.
     */
    fun extractTeams(item: MatchAiPrediction.ReportItem): Pair<String, String>? {
        val obj = item.value
        if (obj != null && obj.isJsonObject) {
            val home = optString(obj.asJsonObject.get("home"))
            val away = optString(obj.asJsonObject.get("away"))
            if (!home.isNullOrBlank() && !away.isNullOrBlank()) {
                return Pair(home, away)
            }
        }

        // Second, an array value whose first two children yield text. Any children after the first
        // two are ignored.
        val texts = parseItems(item)
            .mapNotNull { textOf(it) }
        if (texts.size >= 2) {
            return Pair(texts[0], texts[1])
        }

        // Fall back to the first two numbers found in the item's own text
        val text = textOf(item).orEmpty()
        // Exactly two matches are required; "2-1" matches "2" and "1", since a hyphen directly
        // after a digit is read as a separator rather than a minus sign.
        return decimalPattern.findAll(text).map { it.value }.toList().takeIf { it.size == 2 }
            ?.let { Pair(it[0], it[1]) }
    }

    /**
     * An empty list counts as missing, so blocks is used when list is null or empty.
     */
    fun listOrBlocks(result: MatchAiPrediction.Result): List<MatchAiPrediction.ReportItem> {
        return result.list.takeIf { !it.isNullOrEmpty() }
            ?: result.blocks.takeIf { !it.isNullOrEmpty() }
            ?: emptyList()
    }

    private fun optString(element: JsonElement?): String? {
        return element
            ?.takeIf { it.isJsonPrimitive }
            ?.let { runCatching { it.asString }.getOrNull() }
            ?.takeIf { it.isNotBlank() }
    }
}
