/*
 * Matches a trimmed name case-insensitively, returning null for null or unmatched input.
 */
package app.nornevio

internal object SelectionKindParser {

    fun from(raw: String?): SelectionKind? =
        SelectionKind.entries.firstOrNull { it.name.equals(raw?.trim(), ignoreCase = true) }
}
