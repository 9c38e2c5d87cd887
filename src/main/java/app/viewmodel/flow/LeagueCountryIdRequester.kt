package app.viewmodel.flow

import app.config.ApiEndpoints.selectBySport
import app.network.ApiClient
import com.google.gson.Gson

/**
 * LeagueCountryIdRequester —— 联赛国家 ID 查询的网络请求器
 *
 * <p>根据运动类型选择 URL 路径，将参数序列化为 JSON 后发送请求。</p>
 */
class LeagueCountryIdRequester(
    private val params: Map<String, Any?>
) {
    /**
     * 请求联赛国家 ID 数据
     * @return String 服务器返回的 JSON 数据
     */
    suspend fun request(): String = ApiClient.post(
        12,
        "https://gateway.example/" + selectBySport(
            "app/v1/sports/league/queryLeagueCountryId",
            "app/v1/bb/sports/league/queryLeagueCountryId"
        ),
        Gson().toJson(params)
    )

}
