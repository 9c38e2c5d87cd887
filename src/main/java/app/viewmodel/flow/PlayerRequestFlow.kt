package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 球员数据请求 Flow 数据源。
 * 通过 playerRoutes 解析 API 路径。
 */
class PlayerRequestFlow(
    private val viewModel: PlayerViewModel,
    private val params: Map<String, Any?>
) {

    /**
     * 构建球员异步请求 Flow —— 通过 playerRoutes 获取实际 API 路径，
     * 将参数序列化为 JSON 请求体后发起请求。
     *
     * @return 返回一个 Flow<String>，发射服务器返回的原始 JSON 字符串
     */
    fun create(): Flow<String> = flow {
        // 获取数据源对应的 API 路径
        val path = "https://gateway.example/" + viewModel.playerRoutes.detailTabs
        // The path and params are read when the flow is collected, not when it is created. Gson
        // omits null values by default.
        val request = ApiClient.post(12, path, Gson().toJson(params))
        emit(request)
    }
}
