package app.points

import androidx.fragment.app.Fragment
import app.welberen.LazyUtils
import com.tt.tosport.viewmodel.MatchDetailsViewModel

class MatchDetailsViewModelFactory(
    private val fragment: Fragment
) : (() -> com.tt.tosport.viewmodel.MatchDetailsViewModel.Factory) {

    /**
     * Dependencies are resolved from the fragment on every call; this class caches nothing.
     */
    override fun invoke(): com.tt.tosport.viewmodel.MatchDetailsViewModel.Factory {
        return MatchDetailsViewModel.factory(LazyUtils.provideDependencies(fragment))
    }
}
