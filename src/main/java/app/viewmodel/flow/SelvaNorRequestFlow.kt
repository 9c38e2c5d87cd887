/*
 * Requests cup points by posting the parameters as JSON to the gateway path taken from the model's
 * league routes, then emitting the raw response once.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Serves as the body of a cold flow built by the extension below, so every collection of that flow
 * repeats the request.
 */
class SelvaNorRequestFlow(
    private val model: SelvaNorViewModel,
    private val params: Map<String, Any?>
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val mediaType = ApiClient.JSON_MEDIA_TYPE
        val url = "https://gateway.scoreapp.example/" + model.leagueRoutes.cupPoints
        val json = ApiClient.postJson(12, url, Gson().toJson(params))
        collector.emit(json)
    }
}

/** The cup points request of [params] as a flow of the raw response (one string). */
fun SelvaNorViewModel.selvaNorRequestFlow(params: Map<String, Any?>): Flow<String> = flow(SelvaNorRequestFlow(this, params))
