package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.favorite.FavoriteEntitySyncToken
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

internal class LeagueTeamFavoriteLoader(
    private val viewModel: LeagueTeamManagerViewModel,
    private val sportType: String,
    private val params: Map<String, Any>,
    private val filter: FavoriteEntitySyncToken
) {
    suspend operator fun invoke() {
        // The loading event is set before the flow starts, so the UI shows progress while the
        // request runs.
        viewModel.travellerCollectLeagueListFlow.value = Event.LoadingEvent(true)
        // flowOn moves only the upstream request to IO; catch, onCompletion and the collector run in
        // the caller's context.
        flow<Any?> { FavoriteSportsLoader(sportType, params, filter) }
            .flowOn(Dispatchers.IO)
            .catch(TravellerLeagueListErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(TravellerLeagueListLoadingHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(FavoriteSyncCollector(viewModel))
    }
}
