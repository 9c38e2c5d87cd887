package app.viewmodel.flow

import app.network.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * VersionCheckFlow —— 版本检查的 Flow 数据源
 */
class VersionCheckFlow {

    /**
     * 创建版本检查 Flow
     *
     * @return Flow<String> 服务器返回的 JSON 字符串
     */
    fun create(): Flow<String> = flow {
        // The flow is cold, so the post runs once per collection. The body is an empty string, not
        // a JSON object.
        emit(ApiClient.post(12, "https://gateway.example/app/v2/version/checkUpdate", ""))
    }
}
