/*
 * Supplier for SelvaNorViewModel's factory; each invoke calls LazyUtils.provideDependencies with
 * the fragment, so nothing is cached here.
 */
package app.points

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.welberen.LazyUtils
import com.tt.tosport.viewmodel.SelvaNorViewModel

/**
 * Creates SelvaNorViewModel.
 */
class SelvaNorViewModelFactory(
    private val fragment: Fragment
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return SelvaNorViewModel.factory(LazyUtils.provideDependencies(fragment))
    }
}
