package app.viewmodel.flow

import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.ApiDataErrorHandler(error: Throwable, viewModel: GlobalBetViewModel, fromCache: Boolean) {
    // With cached data the state is kept, so a failed refresh does not replace shown content.
    if (fromCache) {
        // Cached data is still shown, so the state is left unchanged
        val message = "initApiData refresh error with cache: ${error.message}"
    } else {
        // A null exception message becomes "Unknown error".
        viewModel._apiDataState.value = ErrorState(error.message ?: "Unknown error")
    }
}
