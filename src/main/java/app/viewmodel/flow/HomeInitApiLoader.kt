/*
 * Runs the view model's fetchAllApis flow with its upstream on Dispatchers.IO and passes each
 * emitted result to a HomeInitApiCollector that uses the same fromCache flag.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class HomeInitApiLoader(
    private val viewModel: GlobalBetViewModel,
    private val fromCache: Boolean
) {
    suspend operator fun invoke() {
        viewModel.fetchAllApis()
            .flowOn(Dispatchers.IO)
            .catch { ApiDataErrorHandler(it, fromCache, viewModel) }
            .collect(HomeInitApiCollector(viewModel, fromCache))
    }
}
