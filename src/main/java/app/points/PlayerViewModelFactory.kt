/*
 * Builds a PlayerViewModel factory from dependencies that LazyUtils resolves for the given
 * fragment; they are resolved again on every invoke.
 */
package app.points

import app.welberen.LazyUtils
import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.PlayerViewModel

/**
 * Creates PlayerViewModel.
 */
class PlayerViewModelFactory(
    private val fragment: BaseFragment
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return PlayerViewModel.factory(LazyUtils.provideDependencies(fragment))
    }
}
