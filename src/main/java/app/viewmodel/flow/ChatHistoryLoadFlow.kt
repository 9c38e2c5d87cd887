/*
 * Starts loading the chat box match history: it marks the history LiveData as loading, runs the
 * detail request on the IO dispatcher, and routes failures, completion and results to their
 * handlers.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

/**
 * 文件名稱：ChatHistoryLoadFlow
 * 檔案路徑：app/viewmodel/flow
 * 用途：取得賽事歷史紀錄流程控制
 * 說明：串接請求、錯誤處理、載入狀態與結果收集
 */
suspend fun CoroutineScope.ChatHistoryLoadFlow(
    viewModel: ChatBoxViewModel,
    param : Map<String, String>,
) {
    viewModel._history.value = Event.LoadingEvent(true)
    // flowOn moves only the request block to IO; catch, onCompletion and collect stay on the
    // caller's context, and param reaches the request as a fresh HashMap copy.
    flow { ChatBoxMatchDetailRequestFlow(viewModel, HashMap<String, Any>(param)) }.flowOn(Dispatchers.IO)
        .catch(HistoryErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(HistoryLoadingHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect(ChatBoxHistoryCollector(viewModel))
}
