package app.debugtools

/** Where a logged request stands. */
enum class RequestStatus {
    /**
     * The entries' order fixes their ordinals, so reordering them changes any ordinal-based use.
     */
    IN_FLIGHT,
    SUCCESS,
    HTTP_ERROR,
    TIMEOUT,
    NETWORK_ERROR,
    CANCELLED,
    ERROR
}
