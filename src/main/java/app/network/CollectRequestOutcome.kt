package app.network

/**
 * completed flags the outcome; error is a nullable message.
 */
data class CollectRequestOutcome(
    val completed: Boolean,
    val error: String?) {
    /** The names the collect button's completion reads. */
    val success: Boolean get() = completed
    val message: String? get() = error
}

/** The outcome of a collect request under the names its request and completion steps use. */
typealias CollectRequestState = CollectRequestOutcome
typealias CollectResult = CollectRequestOutcome
