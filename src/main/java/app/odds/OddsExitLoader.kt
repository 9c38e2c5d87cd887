/*
 * Loads the exit-odds list into _oddsExit, the same way detail loading works. It sets loading to
 * true and runs oddsExitRequest on the IO dispatcher. Each string is parsed as a BaseResponse of a
 * list and published as success, then loading false.
 */
package app.odds

import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

suspend fun OddsViewModel.loadOddsExit(params: Map<String, String>) {
    _oddsExit.value = Event.LoadingEvent(true)

    flow {
        this@loadOddsExit.oddsExitRequest(params) { emit(it) }

    }.flowOn(Dispatchers.IO).catch { e ->


        if (e !is CancellationException) {
            // A non-cancellation failure sends only this error event, with no loading-false event
            // after it.
            _oddsExit.emit(Event.error())

        }

    }.onEach { res ->

        val baseResponse =
            Global.g().toModel<BaseResponse<List<OddsExitResponse>>>(res)

        // A null parse publishes no success, and loading false is still sent.
        baseResponse?.let {
            _oddsExit.emit(Event.success(baseResponse))
        }

    }.collect { _oddsExit.emit(Event.LoadingEvent(false)) }
}
