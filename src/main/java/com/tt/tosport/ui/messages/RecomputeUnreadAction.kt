package com.tt.tosport.ui.messages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行 [MessageCenterUnreadQueryJob] 后，
 * 调用 [MessagesViewModel.recomputeHasUnread] 重新计算红点。
 */
class RecomputeUnreadAction(private val model: MessagesViewModel) {
    suspend fun run() {
        // The unread query must finish before the red dot is recomputed.
        withContext(Dispatchers.IO, MessageCenterUnreadQueryJob())
        model.recomputeHasUnread()
    }
}
