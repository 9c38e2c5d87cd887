package app.nornevio

/**
 * Holds a message text to show.
 */
data class ShowMessage(
    val message: String
)
