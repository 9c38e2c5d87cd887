/*
 * Loads a team's lineup into the view model's _teamLineUp: loading first, then a success or error
 * event, then loading off. The request runs on Dispatchers.IO, and caught failures are also kept
 * in viewModel.throwable.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * TeamLineupLoader —— 从 TeamDetailViewModel 中抽离的独立组件。
 *
 * <p>职责单一：负责球队阵容数据的拉取与分发。</p>
 */
class TeamLineupLoader(
    private val viewModel: TeamDetailViewModel,
    private val params: Map<String, Any?>
) {

    /**
     * 拉取球队阵容数据 —— 先通知 UI 进入加载态，
     * 异步请求网络数据后通过 Event 体系回传到 UI 层。
     */
    suspend fun load() {
        // 通知 UI 进入加载态
        viewModel._teamLineUp.value = Event.LoadingEvent(true)

        flow {
            // A null sportRoutes.team throws here, upstream of catch, so it becomes an ErrorEvent.
            emit(ApiClient.post(12, "https://gateway.example/" + viewModel.sportRoutes.team!!.playerData, Gson().toJson(params)))
        }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                viewModel.throwable = throwable
                // A null message yields the string "null".
                viewModel._teamLineUp.value = Event.ErrorEvent(throwable.message.toString())
            }
            .onCompletion {
                // Handled errors arrive here as null because catch is upstream, so only
                // cancellation or a collector failure skips clearing loading.
                if (it == null) {
                    viewModel._teamLineUp.value = Event.LoadingEvent(false)
                }
            }
            .collect { json -> viewModel._teamLineUp.value = Event.SuccessEvent(json) }
    }

}
