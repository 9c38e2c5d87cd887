package app.points

import app.network.AppConfig
import com.tt.tosport.viewmodel.MatchDetailsViewModel

// Create the match-details view model for the current sport.
object MatchDetailsFactory : () -> Any {
    /**
     * The sport type is read when the factory is invoked, not when the object is created.
     */
    override fun invoke(): Any = MatchDetailsViewModel.factory(AppConfig.currentSportType)
}
