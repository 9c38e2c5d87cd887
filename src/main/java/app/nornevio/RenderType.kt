package app.nornevio

/**
 * A market's render type as the server names it (`renderType`); the order is the one
 * [LayoutTypeMapper] and the mapper's row labels go by.
 */
enum class RenderType {
    /**
     * LayoutTypeMapper and the row labels go by this order, so reordering values changes which
     * layout and label a market gets.
     */
    STANDARD,
    OVER_UNDER,
    SINGLE_ASIAN,
    INVERSE_HANDICAP,
    PARITY,
    CORRECT_SCORE,
    MULTI_COLUMN,
    MATCH_RESULT,
    HOME_AWAY,
    QUARTER_LINE,
    MATCH_RESULT_GRID,
    DOUBLE_CHANCE,
    UNKNOWN,
    SIMPLE_LINE,
    CORNERS,
    COMBINED_CHANCE,
    TEAM_GOALS,
    SCORE_LIST,
}
