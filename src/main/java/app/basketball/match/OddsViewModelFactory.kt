/*
 * Builds the odds view model factory on demand from the sport type of the fragment's match details
 * view model, so both use the same sport type.
 */
package app.basketball.match

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel

class OddsViewModelFactory(
    private val fragment: BBOddsFragmentNew,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        OddsViewModel.factory(fragment.getMatchDetailsViewModel().sportType)
}
