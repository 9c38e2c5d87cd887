package app.odds

import com.google.gson.Gson
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.util2.JsonRequestHelper

/** Marks the company info as loading, then requests it on the IO dispatcher and feeds the results to the ViewModel. */
internal suspend fun CoroutineScope.loadCompanyInfo(
        viewModel: OddsViewModel,
        params: Map<String, Any>
) {
    // Loading is set before the request starts, so observers see it even if the request fails
    // quickly.
    viewModel._companyInfo.value = Event.LoadingEvent(true)
    flow {
            // Unlike the odds request, this URL is fixed and does not depend on the route.
            emit(JsonRequestHelper.requestJson(Gson(), params, "toJson(...)", "https://gateway.odds-service.example/app/v1/odds/get-company-info", 12))
        }
        .flowOn(Dispatchers.IO)
        .onCompanyInfoResult<String, Any>(viewModel)
        .onCompanyInfoError(viewModel)
        .collect(CompanyInfoCollector(viewModel))
}
