/*
 * Maps each RenderType to a LayoutType by its ordinal, so several render types share one layout,
 * and throws for any ordinal outside 0 to 18.
 */
package app.nornevio

internal object LayoutTypeMapper {

    // Keyed by the declaration order of RenderType.
    fun from(renderType: RenderType): LayoutType = when (renderType.ordinal) {
        0, 8 -> LayoutType.LEGACY_THREE_WAY
        1 -> LayoutType.LEGACY_TOTAL_LINE
        2 -> LayoutType.LEGACY_THREE_WAY_LINE
        3 -> LayoutType.LEGACY_TWO_WAY_LINE
        4, 7, 9 -> LayoutType.LEGACY_TWO_WAY_STACKED
        5, 6, 10, 11, 15, 16 -> LayoutType.LEGACY_THREE_COLUMN_GRID
        // These two ordinals return UNSUPPORTED instead of throwing, so callers must handle that
        // value.
        12, 18 -> LayoutType.UNSUPPORTED
        13, 14, 17 -> LayoutType.LEGACY_TWO_COLUMN_GRID
        else -> throw NoWhenBranchMatchedException()
    }
}
