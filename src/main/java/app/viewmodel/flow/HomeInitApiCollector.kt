/*
 * Takes a home init API result, builds the derived lists off the caller's dispatcher, and
 * publishes a LoadedState or an ErrorState on the view model's _apiDataState, depending on the
 * fromCache flag.
 */
package app.viewmodel.flow

import com.tt.tosport.model.HomeInitAPI
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class HomeInitApiCollector(
    private val viewModel: GlobalBetViewModel,
    private val fromCache: Boolean
) : FlowCollector<HomeInitAPI> {
    override suspend fun emit(value: HomeInitAPI) {
        applyInitApi(value)
    }

    suspend fun applyInitApi(api: HomeInitAPI) {
        try {
            // Runs the list assembly on Dispatchers.Default and suspends until PreComputedLists is
            // ready, keeping the heavy work off the calling dispatcher.
            val result = withContext(Dispatchers.Default, HomeDataAssembler(api, null) as suspend CoroutineScope.() -> PreComputedLists)
            // Message is only built, not output
            "initApiData loaded banner=${api.banners.size}, recommend=${api.recommends.size}, hot=${api.hots.size}, roll=${api.rolls.size}"
            viewModel._apiDataState.value =
                LoadedState(api.banners, api.hots, api.recommends, api.rolls, result.uList, result.dList, result.flatRec, result.flatHot, ContentUpdate.Full)
        } catch (e: Exception) {
            // A failure while applying cached data returns early, so the current state is kept and
            // no ErrorState is set.
            if (fromCache) {
                // Message is only built, not output
                "initApiData parse error with cache: ${e.message}"
                return
            }
            viewModel._apiDataState.value = ErrorState(e.message ?: "Data parsing error")
        }
    }
}
