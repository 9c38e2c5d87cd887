package app.home.match

/** What an item animation of the home list does. */
enum class AnimationType {
    /**
     * ADD brings an item in, MOVE shifts an existing one, and REMOVE takes it out.
     */
    ADD,
    MOVE,
    REMOVE,
}
