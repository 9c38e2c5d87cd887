package app.nornevio

/** How a market's rows are laid out in the guess tab. */
enum class LayoutType {
    LEGACY_THREE_WAY,
    LEGACY_TOTAL_LINE,
    LEGACY_THREE_WAY_LINE,
    LEGACY_TWO_WAY_LINE,
    LEGACY_TWO_WAY_STACKED,
    LEGACY_THREE_COLUMN_GRID,
    LEGACY_TWO_COLUMN_GRID,
    /**
     * The value for a market that none of the legacy layouts above fits.
     */
    UNSUPPORTED,
}
