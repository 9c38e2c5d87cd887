/*
 * Loads match information for a bet: it sets _matchBetInfo to loading, runs the match flow on IO,
 * and routes errors, completion and results to the bet info handlers.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

/**
 * 文件名稱：GlobalBetLoadFlow2
 * 檔案路徑：app/viewmodel/flow
 * 用途：查詢下注賽事資訊流程
 * 說明：呼叫 API 取得賽事資訊，顯示載入與錯誤處理，並將結果供 UI 顯示
 */
suspend fun CoroutineScope.GlobalBetLoadFlow2(
    viewModel: GlobalBetViewModel,
    betId: String?,
    param: MutableMap<String, MutableList<*>>,
) {
    viewModel._matchBetInfo.value = Event.LoadingEvent(true)
    // NorneVioMatchFlow returns the Flow itself, so no flow builder wraps it here; betId may be
    // null.
    NorneVioMatchFlow(betId,param)
        .flowOn(Dispatchers.IO)
        .catch(MatchBetInfoErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(MatchBetInfoLoadingHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect(MatchBetInfoSuccessCollector(viewModel))
}
