/*
 * Builds a cold flow that posts params as JSON to the player-goals endpoint and emits the raw
 * response.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 球员进球统计数据源
 * 将进球数据请求的构建和发射逻辑封装为独立类
 */
class PlayerGoalsFlow(
    private val params: Map<String, Any?>
) {
    /**
     * 创建球员进球数据 Flow
     * @return Flow<String> 服务器返回的 JSON 进球数据
     */
    fun create(): Flow<String> = flow {
        // The request runs only when the flow is collected, once per collection.
        emit(
            ApiClient.post(
                12,
                "https://gateway.example/app/v1/team/selectPlayerGoals",
                Gson().toJson(params)
            )
        )
    }
}
