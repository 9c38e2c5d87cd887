package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.favorite.FavoriteEntitySyncToken
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class LeagueTeamFavoriteLoader(
    private val viewModel: LeagueTeamManagerViewModel,
    private val sportType: String,
    private val params: Map<String, Any>,
    private val filter: FavoriteEntitySyncToken
) {
    suspend operator fun invoke() {
        // The loading event is set before the flow starts, so the UI shows progress even before
        // onStart runs on collection.
        viewModel.travellerCollectLeagueListFlow.value = Event.LoadingEvent(true)
        // flowOn moves only the upstream request to IO; catch, onStart and the collector run in
        // the caller's context.
        flow { FavoriteSportsLoader(sportType, params, filter).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch { TravellerLeagueListErrorHandler(it, viewModel) }
            .onStart { TravellerLeagueListLoadingHandler(viewModel) }
            .collect(FavoriteSyncCollector(viewModel))
    }
}
