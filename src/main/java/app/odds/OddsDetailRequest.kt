/*
 * Posts the params as JSON to the detail route under the gateway base URL. The returned string
 * goes to the caller's emit callback, which feeds the loader's flow.
 */
package app.odds

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import okhttp3.MediaType

suspend fun OddsViewModel.oddsListRequest(
    params: Map<String, String>,
    emit: suspend (String) -> Unit
) {
    val mediaType: MediaType? = ApiClient.JSON_MEDIA_TYPE
    val url = "https://gateway.matchcenter.example/" + oddsRoutes.detailPath
    val requestBody: String =
        JsonRequestHelper.postJson(Gson(), params, "toJson(...)", url, 12)

    emit(requestBody)
}
