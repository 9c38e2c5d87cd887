/*
 * Posts the params as JSON to the exit route under the gateway base URL. It passes the string
 * returned by postJson to the emit callback given by loadOddsExit.
 */
package app.odds

import app.network.ApiClient
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import okhttp3.MediaType

suspend fun OddsViewModel.oddsExitRequest(
    params: Map<String, String>,
    emit: suspend (String) -> Unit
) {
    val mediaType: MediaType? = ApiClient.JSON_MEDIA_TYPE
    val url = "https://gateway.matchcenter.example/" + oddsRoutes.exitPath
    val requestBody: String =
        JsonRequestHelper.postJson(Gson(), params, "toJson(...)", url, 12)

    emit(requestBody)
}
