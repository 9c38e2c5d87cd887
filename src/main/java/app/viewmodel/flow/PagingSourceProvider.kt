/*
 * Each call creates a new point history paging source for the view model's current sports type and
 * stores it as the view model's current source.
 */
package app.viewmodel.flow

import app.history.PointHistoryPagingSource
import com.tt.tosport.viewmodel.MatchDetailsViewModel

/**
 * Provides paging sources for sports type.
 */
class PagingSourceProvider(
    private val viewModel: MatchDetailsViewModel
) : () -> PointHistoryPagingSource {
    override fun invoke(): PointHistoryPagingSource {
        return PointHistoryPagingSource(viewModel.currentSportsType).also {
            viewModel.currentPagingSource = it
        }
    }
}
