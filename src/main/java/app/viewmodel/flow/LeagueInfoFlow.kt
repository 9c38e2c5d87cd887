/*
 * Loads league information for the SelvaNor model. The model is marked as loading,
 * SelvaNorPostFlow posts the parameters on the IO dispatcher, and handlers update the model on
 * error, on completion and on success.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

suspend fun LeagueInfoFlow(
        mModel: SelvaNorViewModel,
        params: Map<String, Any?>
    ) {
        mModel._leagueInfo.value = Event.LoadingEvent(true)
        flow {
            // Only failures thrown inside this block reach the catch handler, and exceptions from
            // the success collector do not.
            SelvaNorPostFlow(mModel, params, this)
        }.flowOn(Dispatchers.IO)
            .catch(LeagueInfoErrorHandler(mModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(LeagueInfoLoadingHandler(mModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(LeagueInfoSuccessCollector(mModel))
    }
