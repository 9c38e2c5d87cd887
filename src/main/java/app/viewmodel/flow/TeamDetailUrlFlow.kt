/*
 * Sends team detail parameters as a JSON body and emits the response once per collection.
 */
package app.viewmodel.flow

import app.network.ApiClient
import com.google.gson.Gson
import com.tt.tosport.viewmodel.TeamDetailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun TeamDetailUrlFlow(viewModel: TeamDetailViewModel,params: MutableMap<*, *>) : Flow<String> = flow {

    val otherParam = Gson().toJson(params)
    // The path is read from viewModel.sportRoutes when the flow is collected, not when it is
    // created.
    val url = ApiClient.request(
        requestCode = 12,
        url = "https://gateway.example/" + viewModel.sportRoutes.teamRoutes.path,
        otherParam,
    )

    emit(url)

}
