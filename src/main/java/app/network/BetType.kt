package app.network

/** How LiveStreamManager merges a match's main odds from a stream update. */
enum class BetType {
    /**
     * Declaration order fixes the ordinals, so reordering changes ordinal() and values() order.
     */
    WHOLESALE,
    IN_PLACE,
    NO_OP
}
