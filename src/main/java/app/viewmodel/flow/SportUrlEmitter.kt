/*
 * Serializes params into a JSON request whose endpoint follows the global AppConfig sport type,
 * read at each call, and emits the result once.
 */
package app.viewmodel.flow

import app.config.ApiEndpoints
import app.network.AppConfig
import app.util2.JsonRequestHelper
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.SportUrlEmitter(params: Map<String, Any>) =
    emit(
        JsonRequestHelper.buildJsonRequest(
            Gson(),
            params,
            "toJson(...)",
            "https://gateway.api.example/${ApiEndpoints.getMatchAddFavoriteUrl(AppConfig.currentSportType.ballType)}",
            12
        )
    )
