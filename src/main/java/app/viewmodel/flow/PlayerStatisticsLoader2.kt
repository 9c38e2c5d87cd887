/*
 * Puts a loading event in the player statistics state, then collects a flow that calls
 * PlayerRoutesFlow with the view model and params on the IO dispatcher.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

suspend fun PlayerStatisticsLoader2(viewModel: PlayerViewModel, params: Map<String, Any>) {
    val mutableState = viewModel._bbPlayerStaticstics
    val loading = Event.LoadingEvent(true)
    mutableState.value = loading
    val flow = flow<String> { PlayerRoutesFlow(viewModel, params) }
    val route_ = flow.flowOn(Dispatchers.IO)
    // Errors go to PlayerStatisticsErrorHandler.
    val error_ = route_.catch(PlayerStatisticsErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
    // The loading collector is attached after catch, so it runs whether the request succeeded or
    // its failure was handled.
    val flow_ = error_.onCompletion(PlayerStatsLoadingCollector(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
    val collector_: PlayerStatsSuccessCollector = PlayerStatsSuccessCollector(viewModel)
    // Emitted strings are collected by PlayerStatsSuccessCollector.
    flow_.collect(collector_)
}
