/*
 * Reports one item's read state on the IO dispatcher, marks only that item read locally after
 * success, and emits an error event when the request fails.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.ui.messages.data.MessageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 单 item 单条标记已读（对应 ViewModel.markAsRead(item)）。
 * 逻辑：
 *  - 通过 [UpdateReadRecordRequest] 上报 payload
 *  - 成功后 [MessagesViewModel.markReadOptimistic] 把当前 item 标记为已读
 *  - 失败时发出错误提示事件
 */
class MarkAsReadAction(private val payload: Map<*, *>, private val model: MessagesViewModel, private val item: MessageItem) {
    suspend fun run() {
        val payloadCopy = payload
        // The UpdateReadRecordRequest instance is itself the suspend block that runs on the IO
        // dispatcher.
        val res = runCatching { withContext(Dispatchers.IO, UpdateReadRecordRequest(payloadCopy)) }
        if (res.isSuccess) {
            "[API] markAsRead ok payload=$payloadCopy"
            // 仅在接口返回已读成功后，本地把当前这条标记为已读
            model.markReadOptimistic(item)
            // This is reset to 0 after a successful report, as MarkAllReadAction also does.
            model.lastUnreadQueryAt = 0L
        }
        res.exceptionOrNull()?.let {
            "[API] markAsRead fail payload=$payloadCopy err=${it.message}"
            model._chatEvents.tryEmit(CustomerChatEvent.Error(model.errMsg(it.message)))
        }
    }
}
