package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 从 TeamDetailViewModel 中抽离 —— 按运动类型路由拉取球队数据的 Flow 数据源
 *
 * <p>API 路径取自 ViewModel 的 sportRoutes。</p>
 */
class TeamSportRouteFlow(
    private val viewModel: TeamDetailViewModel,
    private val params: Map<String, Any?>
) {
    /**
     * 生成对应运动类型的数据请求。
     *
     * @return Flow<String> 服务器返回的 JSON 数据
     */
    fun create(): Flow<String> = flow {
        // sportRoutes.team.path is read at collection time, so the current route is used. It must
        // not start with a slash, because the base already ends with one.
        emit(
            ApiClient.post(
                12,
                "https://gateway.example/" + viewModel.sportRoutes.team!!.playerData,
                Gson().toJson(params)
            )
        )
    }
}
