/*
 * Loads the country and region list into the league-team manager model. The model is first marked
 * as loading, then CountryRegionListFlow fetches the list on the IO dispatcher, and separate
 * handlers report the error, the completion and the result back to the model.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

suspend fun AllCountryRegionFlow(mModel: LeagueTeamManagerViewModel) {
    mModel.allCountryRegionFlow.value = Event.LoadingEvent(true)
    flow<Any?> {
        // CountryRegionListFlow receives this builder's collector, so whatever it emits goes to
        // CountryRegionSuccessCollector.
        CountryRegionListFlow(this)
    }.flowOn(Dispatchers.IO)
        .catch(CountryRegionErrorHandler(mModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(CountryRegionLoadingHandler(mModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect(CountryRegionSuccessCollector(mModel))
}
