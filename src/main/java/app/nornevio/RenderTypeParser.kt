/*
 * Matches a trimmed name case-insensitively and falls back to UNKNOWN for null input, unmatched
 * input or the text "unknown" itself.
 */
package app.nornevio

internal object RenderTypeParser {

    fun from(raw: String?): RenderType =
        RenderType.entries
            .firstOrNull { it != RenderType.UNKNOWN && it.name.equals(raw?.trim(), ignoreCase = true) }
            ?: RenderType.UNKNOWN
}
