/*
 * Uploads the pending messages of a ChatMessageManager one at a time, oldest first, until the
 * manager is stopped or the queue is empty. Each message leaves the queue before its upload, so a
 * failed message is not retried. The inner finally cleans up after every message. The outer
 * finally drops whatever is left, deletes those temp files and clears sendJob.
 */
package com.tt.tosport.ui.messages

/**
 * 消息发送协程。
 *
 * - 从队首取出消息，逐条 [uploadPending]；
 * - 每条结束后（无论成功失败）都 finally 清 uploadingMsgIds 与当前发送 id；
 * - 停止或队列抽干后，把队列里其余消息一并移除、删除其临时文件，并清空发送任务。
 */
internal class PendingMessageDrainer(
    private val queue: ChatMessageManager
) {

    suspend fun drain() {
        try {
            while (!queue.stopped) {
                val msg = queue.pending.firstOrNull() ?: break
                queue.pending.removeAt(0)
                queue.currentlyUploading = msg.msgId
                try {
                    queue.uploadPending(msg)
                } finally {
                    queue.uploadingMsgIds.remove(msg.msgId)
                    // currentlyUploading is reset only if it still holds this message's id. Any
                    // other id set in the meantime is left as it is.
                    queue.currentlyUploading = if (
                        queue.currentlyUploading == msg.msgId
                    ) null else queue.currentlyUploading
                }
            }
        } finally {
            queue.removePendingMsgIds(queue.pending.map { it.msgId })
            queue.pending.forEach { BetSideFormatter.deleteTempFile(it.path) }
            queue.pending.clear()
            queue.sendJob = null
        }
    }
}
