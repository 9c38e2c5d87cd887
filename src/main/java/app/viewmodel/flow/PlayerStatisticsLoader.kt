package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

internal class PlayerStatisticsLoader(
    private val viewModel: PlayerViewModel,
    private val playerId: Int,
    private val filters: Map<String, Any?>,
) {

    suspend fun load() {
        // Only switch _playerCount to loading when the gate admits this player.
        if (viewModel.playerStatisticsRequestGate.tryAcquire(playerId)) {
            viewModel._playerCount.value = Event.LoadingEvent(true)
        }

        // onCompletion clears loading however the flow ends. catch only sees failures from upstream of it, not from the success collector.
        flow { PlayerRequestFlow2(this, viewModel, filters) }
            .flowOn(Dispatchers.IO)
            .catch(PlayerCountErrorCollector(viewModel, playerId, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(PlayerCountLoadingHandler(viewModel, playerId, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(PlayerCountSuccessCollector(viewModel, playerId))
    }
}
