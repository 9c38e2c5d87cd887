/*
 * Combines the ViewModel's chat flow and has-more-history flow, and on each change builds the
 * display list with ChatItemsWithDividers; each result then goes to AvatarUpdateCollector along
 * with a shared holder that starts as an empty list.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.ui.messages.data.ChatItem
import kotlinx.coroutines.flow.combine
import kotlin.jvm.internal.Ref

/**
 * รวบรวม chat state และ hasMoreHistory เพื่อสร้าง display (ChatItem + dateDivider + topHint) และอัปเดต UI
 */
class ChatStateCollector(private val activity: CustomerServiceChatActivity) {
    suspend fun run() {
        val ref = Ref.ObjectRef<List<ChatItem>>().apply { element = emptyList<ChatItem>() }
        val chatFlow = activity.viewModel.chat
        val hasMoreFlow = activity.viewModel.hasMoreHistory
        combine(chatFlow, hasMoreFlow, ChatItemsWithDividers(activity)).collect(AvatarUpdateCollector(activity, ref))
    }
}
