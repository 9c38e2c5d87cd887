package app.welberen

/** One page of follow plans (of an expert's page, with the [author]). */
data class WelbeRenPage(
    val results: List<WelbeRen>,
    val page: Int,
    val totalPage: Int,
    val author: WelbeRenAuthor? = null,
) {
    val plans: List<WelbeRen> get() = results
    val totalPages: Int get() = totalPage

    /** Plans on all pages, as far as the page count tells: full pages before the last. */
    val totalCount: Long get() = if (page >= totalPage) ((page - 1) * PAGE_SIZE + results.size).toLong() else totalPage.toLong() * PAGE_SIZE

    /** The list state once this page is shown: after [previous]'s plans when [append], else in their place. */
    internal fun toUiState(
        previous: WelbeRenUiState,
        append: Boolean,
        planIds: List<String>?,
        deletedIds: Set<String>?,
        loadedDetailIds: Set<String>?,
    ): WelbeRenUiState {
        // On append, shown plans keep their place and a repeated id from this page is dropped.
        // Deleted ids are then removed from the whole list.
        val shown = if (append) previous.plans + results.filter { plan -> previous.plans.none { it.id == plan.id } } else results
        return previous.copy(
            plans = shown.filter { deletedIds == null || it.id !in deletedIds },
            loaded = true,
            loading = false,
            loadingMore = false,
            page = page,
            totalPages = totalPage,
            error = null,
            liveIds = planIds,
        )
    }

    companion object {
        /**
         * This also drives totalCount. Page 3 of 3 with 4 results gives 2 * 10 + 4 = 24; page 1 of
         * 3 gives 3 * 10 = 30.
         */
        const val PAGE_SIZE = 10
    }
}
