package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 文件名稱：SelvaNorUrlFlow
 * 檔案路徑：app/viewmodel/flow
 * 用途：將聯賽詳情請求參數轉為 JSON 字串後發送給 Flow 收集器
 * 說明：依 leagueRoutes 取得對應 endpoint，包裝 API URL
 */
fun SelvaNorUrlFlow(viewModel: SelvaNorViewModel, params: Map<*, *>) : Flow<String> = flow {

    // The whole params map is serialized as the JSON request body. The endpoint path comes from
    // the view model's current leagueRoutes.
    val otherParam = Gson().toJson(params)
    val url = ApiClient.request(
        requestCode = 12,
        url = "https://gateway.example/" + viewModel.leagueRoutes.knockout,
        body = otherParam,
    )

    emit(url)
}
