package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.FirstLaunchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * FirstLaunch 模块 —— 旅行者信息收集流程
 *
 * 分离网络请求逻辑和状态更新逻辑。
 */
class FirstLaunchTravellerCollector(
    private val viewModel: FirstLaunchViewModel,
    private val params: Map<String, Any?>,
    private val travellerKey: String
) {

    /**
     * 执行旅行者信息收集 —— 拉取网络数据 → 分发结果 → 处理错误 → 完成流转
     */
    suspend fun collect() {
        // Loading is set before the flow starts, so the UI shows it even when the request fails at
        // once.
        viewModel.travellerCollectFlow.value = Event.LoadingEvent(true)

        flow {
            emit(
                ApiClient.post(
                    12,
                    ApiEndpoints.SportDataSource.SPORT_MATCH_GET_TRAVEL,
                    Gson().toJson(params)
                )
            )
        }
            .flowOn(Dispatchers.IO)  // 在 IO 线程上执行网络请求
            // On failure the error event carries the params' bizId, and nothing is stored locally
            // under travellerKey.
            .catch(TravellerCollectErrorHandler2(viewModel, params, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion {
                // This runs on success, error and cancellation, so loading is always cleared,
                // after any ErrorEvent or SuccessEvent.
                viewModel.travellerCollectFlow.value = (Event.LoadingEvent(false))
            }
            // Local traveller data is updated before the result is published.
            .collect(FavoriteCollector(params, travellerKey, viewModel))
    }

}
