package app.welberen

/** Why a follow-plan request failed, as the screens tell it apart. */
enum class ErrorType {
    /**
     * Ordinals follow declaration order; reordering changes ordinal and compareTo results.
     */
    AUTHENTICATION,
    PARSING,
    NETWORK,
    SERVICE,
}

/** The controllers' name for [ErrorType]. */
typealias AppError = ErrorType
