/*
 * Posts an empty JSON body to the statistics endpoint and returns the server's raw JSON string.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson

/**
 * 乐球统计数据拉取逻辑。
 */
class NorneVioStatisticsFetcher {

    /**
     * 获取乐球统计原始 JSON 字符串，请求体为空的 JSON 对象。
     */
    suspend fun fetch(): String {
        // An empty map, so Gson serializes the body as {}.
        val request = mutableMapOf<String, String>()
        return ApiClient.post(
            12,
            "https://gateway.example/app/v2/norneVio/norneVioStatistics",
            Gson().toJson(request)
        )
    }
}
