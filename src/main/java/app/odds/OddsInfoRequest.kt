/*
 * Posts the params as JSON to the info route under the gateway base URL. It forwards the string
 * returned by postJson to the emit callback that loadOddsInfo supplies.
 */
package app.odds

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import okhttp3.MediaType

suspend fun OddsViewModel.oddsInfoRequest(
    params: Map<String, String>,
    emit: suspend (String) -> Unit
) {
    val mediaType: MediaType? = ApiClient.JSON_MEDIA_TYPE
    val url = "https://gateway.matchcenter.example/" + oddsRoutes.infoPath
    val requestBody: String =
        JsonRequestHelper.postJson(Gson(), params, "toJson(...)", url, 12)

    emit(requestBody)
}
