/*
 * Holds the expert profile screen state: the author, loaded plans, load flags, paging, and
 * separate errors for the first load and for live updates.
 */
package app.welberen

data class ExpertProfileState(
    val author: WelbeRenAuthor?,
    val plans: List<WelbeRen>,
    val loaded: Boolean,
    val loading: Boolean,
    val loadingMore: Boolean,
    val page: Int,
    val totalPages: Int,
    val error: ErrorType?,
    val liveError: ErrorType?,
    val serviceMessage: String?,
    val canLoadMore: Boolean = false,
    val notice: String? = null,
    val message: String? = null,
) {
    /**
     * These getters only rename fields; note that errorMessage returns serviceMessage, not
     * message.
     */
    val profile: WelbeRenAuthor? get() = author
    val hasLoaded: Boolean get() = loaded
    val isLoading: Boolean get() = loading
    val isLoadingMore: Boolean get() = loadingMore
    val currentPage: Int get() = page
    val errorMessage: String? get() = serviceMessage
}
