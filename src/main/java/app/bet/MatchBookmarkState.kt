/*
 * Immutable snapshot of bookmark values and key sets, with a revision counter per ball type.
 */
package app.bet

data class MatchBookmarkState(
    val values: Map<String, Any> = emptyMap(),
    val knownKeys: Set<String> = emptySet(),
    val pendingKeys: Set<String> = emptySet(),
    val loadedBallTypes: Set<String> = emptySet(),
    val revisionByBallType: Map<String, Long> = emptyMap(),
) {
    /**
     * A ball type with no entry reads as revision 0.
     */
    fun revisionOf(ballType: String): Long = revisionByBallType[ballType] ?: 0L
}
