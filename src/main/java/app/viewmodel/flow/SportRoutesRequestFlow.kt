package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The path comes from sportRoutes.matchDetail on the model, so it has to be set before this runs.
 */
suspend fun FlowCollector<String?>.SportRoutesRequestFlow(
    mModel: MatchDetailsViewModel,
    params:Map<String, Any?>
    ) {
        // The data part of the answer, as the head-to-head tab reads it.
        val jsonData = ApiClient.post(
            "https://gateway.matchdata.example/" + mModel.sportRoutes.matchDetail?.history,
            Gson().toJson(params)
        )
        emit(jsonData)
    }
