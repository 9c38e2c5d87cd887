package app.points

import app.welberen.LazyUtils
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.TeamDetailViewModel

/**
 * Creates TeamDetailViewModel.
 */
class TeamDetailViewModelFactory(
    private val fragment: BaseFragment
) : (() -> TeamDetailViewModel.Factory) {
    override fun invoke(): TeamDetailViewModel.Factory {
        // Dependencies are resolved from the fragment on every call; this class caches nothing.
        return TeamDetailViewModel.factory(LazyUtils.provideDependencies(fragment))
    }
}
