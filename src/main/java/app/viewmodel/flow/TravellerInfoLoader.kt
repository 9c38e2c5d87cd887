package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.MainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

// 临时游客信息加载
suspend fun CoroutineScope.travellerInfoLoader(
    viewModel: MainModel,
    data: Map<String, @JvmSuppressWildcards Any?>
) = with(viewModel) {
    // Loading is set before collecting, so the UI shows it even before onStart fires.
    travellerInfoFlow.value = Event.LoadingEvent(true)
    // flowOn moves only the upstream request to IO; catch handles upstream errors before
    // collection on the caller's context.
    travellerRequestFlow(data)
        .flowOn(Dispatchers.IO)
        .catch(travellerInfoErrorHandler())
        .onStart(travellerInfoLoadingHandler())
        .collect(travellerInfoSuccessCollector())
}
