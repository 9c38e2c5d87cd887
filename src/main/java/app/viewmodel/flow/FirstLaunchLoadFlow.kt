/*
 * Submits the traveller filter and ball type choices made at first launch: it marks
 * travellerCancelCollectFlow as loading, runs the request on IO, then hands errors, completion and
 * the String result to their handlers.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.FirstLaunchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * 文件名稱：FirstLaunchLoadFlow
 * 檔案路徑：app/viewmodel/flow
 * 用途：首次啟動載入旅客篩選資訊流程
 * 說明：收詢問旅去選擇資訊（旅客篩選以及球種）後提交並處理成功與錯誤狀態
 */
suspend fun CoroutineScope.FirstLaunchLoadFlow(
    viewModel: FirstLaunchViewModel,
    cancelParam: Map<String, String>,
    tag: String,
) {
    viewModel.travellerCancelCollectFlow.value = Event.LoadingEvent(true)
    // Here this is the flow's collector, so BallTypeRequestFlow emits into this flow; it gets a
    // copy of cancelParam, while the error and success handlers get the map itself.
    flow { BallTypeRequestFlow(HashMap<String?, String?>(cancelParam), this) }
        .flowOn(Dispatchers.IO)
        .catch(TravellerCollectErrorHandler(viewModel,cancelParam, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(TravellerCancelCollectLoadingHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(TravellerCancelSuccessCollector(cancelParam,tag,viewModel))
}
