package app.nornevio

/** The guess tab's market categories, in tab order: every market, half-time markets, handicaps. */
enum class NorneVioTab {
    /**
     * Declaration order is the tab order, so reordering these moves the tabs.
     */
    ALL,
    HALF,
    HANDICAP,
}
