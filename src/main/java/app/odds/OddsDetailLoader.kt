/*
 * Loads odds detail into _oddsDetail. It sets loading to true, then runs oddsListRequest on the IO
 * dispatcher. Each returned JSON string is parsed into a BaseResponse and sent as a success event,
 * followed by loading false.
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

suspend fun OddsViewModel.loadOddsDetail(params: Map<String, String>) {

    _oddsDetail.value = Event.LoadingEvent(true)

    flow {
        this@loadOddsDetail.oddsListRequest(params) { emit(it) }

    }.flowOn(Dispatchers.IO)
        .catch { e ->

            if (e !is CancellationException) {
                // Cancellation is left out here, so a cancelled scope ends quietly and only a real
                // failure sends the error event. After a failure, no loading-false event follows.
                _oddsDetail.emit(Event.error())
            }

        }.onEach { res ->

            val baseResponse = Global.g().toModel<BaseResponse<OddsWebsiteResponse>>(res)
            // If the body can't be parsed, no success is sent, but collect still sends loading
            // false.
            baseResponse?.let {
                _oddsDetail.emit(Event.success(baseResponse))
            }

        }.collect { _oddsDetail.emit(Event.LoadingEvent(false)) }
}
