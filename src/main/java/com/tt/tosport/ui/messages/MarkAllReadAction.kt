/*
 * Marks every message read on the server, then on success clears local read tracking, rewrites
 * each tab's list and recomputes the unread badge; on failure it emits an error event.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.ui.messages.data.MessageTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 全部标记已读（对应 ViewModel.markAllRead）。
 * 接口成功后：未读 Tab 直接清空，其它 Tab 把所有 [com.tt.tosport.ui.messages.data.MessageItem.unread] 置 false。
 */
class MarkAllReadAction(private val model: MessagesViewModel) {
    suspend fun run() {
        // runCatching turns any error thrown by the request into a failed result, which is handled
        // below.
        val res = runCatching { withContext(Dispatchers.IO) { MarkMessagesReadRequest() } }
        if (res.isSuccess) {
            model.markedReadRecordIds.clear()
            model.lastUnreadQueryAt = 0L
            for ((tab, flow) in model.tabFlows) {
                // The loop retries compareAndSet until no other write has landed between the read
                // and the write, so a concurrent change is not lost.
                while (true) {
                    val cur = flow.value
                    val next = if (tab == MessageTab.UNREAD) {
                        cur.copy(items = emptyList())
                    } else {
                        cur.copy(items = cur.items.map { if (it.unread) it.copy(unread = false) else it })
                    }
                    if (flow.compareAndSet(cur, next)) break
                }
            }
            model.recomputeHasUnread()
        }
        res.exceptionOrNull()?.let {
            "[API] markAllRead fail: ${it.message}"
            model._chatEvents.tryEmit(CustomerChatEvent.Error(model.errMsg(it.message)))
        }
    }
}
