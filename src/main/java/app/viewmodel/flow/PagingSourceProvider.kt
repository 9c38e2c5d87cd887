package app.viewmodel.flow

import app.paging.SportsPagingSource
import com.tt.tosport.viewmodel.MatchDetailsViewModel

/**
 * Provides paging sources for sports type.
 */
class PagingSourceProvider(
    private val viewModel: MatchDetailsViewModel
) : () -> SportsPagingSource {
    /**
     * Each call creates a new source for the current sports type and records it as
     * currentPagingSource, replacing the earlier one.
     */
    override fun invoke(): SportsPagingSource {
        return SportsPagingSource(viewModel.currentSportsType).also {
            viewModel.currentPagingSource = it
        }
    }
}
