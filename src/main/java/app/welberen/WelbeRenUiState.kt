/*
 * Holds the state of the plan list screen; hasPendingLoad tells whether more plans remain to load.
 */
package app.welberen

data class WelbeRenUiState(
    val plans: List<WelbeRen> = emptyList(),
    val loaded: Boolean = false,
    val loading: Boolean = false,
    val loadingMore: Boolean = false,
    val page: Int = 0,
    val totalPages: Int = 0,
    val error: ErrorType? = null,
    val liveError: ErrorType? = null,
    val liveIds: List<String>? = null,
    val notice: String? = null
) {
    /** 已加载且仍有未加载的实时方案或后续页时为 true。 */
    val hasPendingLoad: Boolean
        get() {
            if (!loaded) return false
            val liveIds = liveIds
            // When liveIds is present it replaces paging: live ids [a, b] with plans [a] give
            // true. Without it, page 2 of 3 still counts as pending.
            return if (liveIds != null) {
                val loadedIds = plans.map { plan -> plan.id }.toHashSet()
                liveIds.any { measurementId -> measurementId !in loadedIds }
            } else {
                page < totalPages
            }
        }
}
