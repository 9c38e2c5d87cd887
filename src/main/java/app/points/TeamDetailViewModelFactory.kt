/*
 * Supplies TeamDetailViewModel's factory for a BaseFragment, resolving dependencies through
 * LazyUtils.provideDependencies on every invoke rather than holding them.
 */
package app.points

import app.welberen.LazyUtils
import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.TeamDetailViewModel

/**
 * Creates TeamDetailViewModel.
 */
class TeamDetailViewModelFactory(
    private val fragment: BaseFragment
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return TeamDetailViewModel.factory(LazyUtils.provideDependencies(fragment))
    }
}
