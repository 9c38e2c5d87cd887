/*
 * Loads the league list for a query and filter map after marking the view model as loading.
 * FavoriteMatchRequestFlow emits on the IO dispatcher, and errors, completion and each value go to
 * their league collectors.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.home.favorite.FavoriteEntitySyncToken
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class LeagueListCollector(private val viewModel: LeagueTeamManagerViewModel, private val query: String, private val filters: Map<*, *>, private val favorite: FavoriteEntitySyncToken) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This is set before the flow is built, so the loading state is published before any
        // request work begins.
        viewModel.travellerCollectLeagueListFlow.value = Event.LoadingEvent(true)
        // catch comes before onCompletion, so if the error handler does not rethrow, the
        // completion handler sees a normal finish with a null cause.
        flow<Any?> { @Suppress("UNCHECKED_CAST") FavoriteMatchRequestFlow(query, filters as Map<String, Any>, favorite).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(LeagueListErrorCollector(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(LeagueListLoadingCollector(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
            .collect(LeagueFavoriteSyncCollector(viewModel) as FlowCollector<Any?>)
    }
}
