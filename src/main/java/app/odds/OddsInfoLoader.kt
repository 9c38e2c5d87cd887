package app.odds

import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Loads the odds info list into _oddsInfo. It marks loading, then runs oddsInfoRequest on the IO
 * dispatcher. Each string is parsed as a BaseResponse of a list and published as success, with
 * loading false after each item.
 */
suspend fun OddsViewModel.loadOddsInfo(params: Map<String, String>) {
    _oddsInfo.value = Event.LoadingEvent(true)

    flow {
        this@loadOddsInfo.oddsInfoRequest(params) { emit(it) }

    }.flowOn(Dispatchers.IO).catch { e ->

        if (e !is CancellationException) {
            // Only non-cancellation failures send this error. When this path runs, no
            // loading-false event is sent.
            _oddsInfo.emit(Event.error())

        }

    }.onEach { res ->

        val baseResponse =
            Global.g().toModel<BaseResponse<List<OddsInfoResponse>>>(res)

        // A body that can't be parsed gives null, so no success is sent, though loading false
        // still follows.
        baseResponse?.let {
            _oddsInfo.emit(Event.success(baseResponse))
        }

    }.collect { _oddsInfo.emit(Event.LoadingEvent(false)) }
}
