package app.points

/**
 * How the splash start-up ended: a stored login or guest token (RETURNING), or a guest token just
 * fetched for a new device (FIRST_TRAVELLER). WhenMappings maps the ordinals.
 */
enum class CollectRequestState {
    /**
     * WhenMappings goes by ordinal, so reordering these changes which branch runs.
     */
    RETURNING,
    FIRST_TRAVELLER
}
