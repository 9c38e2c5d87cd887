package app.network

/**
 * completed flags the outcome; error is a nullable message.
 */
data class CollectRequestOutcome(
    val completed: Boolean,
    val error: String?)
