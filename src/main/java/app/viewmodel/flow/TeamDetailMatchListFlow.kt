/*
 * Loads a team's match list for the team detail model. The list is marked as loading,
 * TeamDetailPostFlow posts the parameters on the IO dispatcher, and handlers update the model on
 * error, on completion and on success.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

suspend fun TeamDetailMatchListFlow(
        mModel: TeamDetailViewModel,
        params: Map<String, String>
    ) {
        mModel._matchList.value = Event.LoadingEvent(true)
        flow {
            // The builder's collector is passed in, so whatever TeamDetailPostFlow emits goes to
            // TeamMatchListSuccessCollector.
            TeamDetailPostFlow(mModel, params, this)
        }.flowOn(Dispatchers.IO)
            .catch(TeamDetailErrorHandler(mModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(MatchListLoadingHandler2(mModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(TeamMatchListSuccessCollector(mModel))
    }
