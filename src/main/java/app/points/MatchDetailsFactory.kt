package app.points

import androidx.lifecycle.ViewModelProvider
import app.network.AppConfig
import com.tt.tosport.viewmodel.MatchDetailsViewModel

// Create the match-details view model for the current sport.
object MatchDetailsFactory : () -> ViewModelProvider.Factory {
    /**
     * The sport type is read when the factory is invoked, not when the object is created.
     */
    override fun invoke(): ViewModelProvider.Factory = MatchDetailsViewModel.factory(AppConfig.currentSportType)
}
