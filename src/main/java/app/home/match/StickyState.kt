package app.home.match

/** What the floating header switcher of [StickyHeaderManager] shows. */
enum class StickyState {
    /**
     * HIDDEN means the switcher shows no floating header at all.
     */
    HIDDEN,
    MATCHES,
    ROLL,
}
