package app.points

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.network.AppConfig
import com.tt.tosport.viewmodel.MatchDetailsViewModel

class MatchDetailsViewModelFactory(
    private val fragment: Fragment
) : (() -> ViewModelProvider.Factory) {

    /**
     * Dependencies are resolved on every call; this class caches nothing. A view model the host
     * already made is reused, so the sport only matters where the fragment's host has none.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return MatchDetailsViewModel.factory(AppConfig.currentSportType)
    }
}
