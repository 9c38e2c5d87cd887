package app.nornevio

/** What a selection bets on, as the server names it (`oddsFieldType`). */
enum class SelectionKind {
    /**
     * Names follow the server's oddsFieldType values, so a renamed constant no longer matches
     * them.
     */
    HOME,
    DRAW,
    AWAY,
    OVER,
    UNDER,
}
