/*
 * Turns chat history into the display list by putting a date divider before the first message of
 * each calendar day, and prepends a seven-day retention hint when no older history remains.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.R
import com.tt.tosport.ui.messages.data.ChatItem

/** 拉新列表后按时间插入日期分隔、必要时插入顶部「7 天聊天记录」说明项。 */
class ChatItemsWithDividers(private val activity: CustomerServiceChatActivity) : suspend (List<ChatItem>, Boolean) -> List<ChatItem> {
    override suspend fun invoke(history: List<ChatItem>, hasMore: Boolean): List<ChatItem> {
        val withDividers = if (history.isEmpty()) {
            history
        } else {
            buildList<ChatItem> {
                var lastDayKey: String? = null
                for (item in history) {
                    // Items that are neither Incoming nor Outgoing get 0, so they never start a
                    // new day.
                    val ts = when (item) {
                        is ChatItem.Incoming -> item.timeMillis
                        is ChatItem.Outgoing -> item.timeMillis
                        else -> 0L
                    }
                    if (ts > 0L) {
                        val dayKey = DateFormatter.format(ts, "yyyy/M/d")
                        if (dayKey.isNotBlank() && dayKey != lastDayKey) {
                            // The divider id is Long.MIN_VALUE plus the hash of the day key, so
                            // the same day always gets the same id.
                            add(ChatItem.DateDivider(id = Long.MIN_VALUE + dayKey.hashCode(), timeText = dayKey))
                            lastDayKey = dayKey
                        }
                    }
                    add(item)
                }
            }
        }
        // The hint is added only when history is fully loaded and the list is not empty.
        if (hasMore || withDividers.isEmpty()) return withDividers
        val sevenDayHint = activity.getString(R.string.str_msg_keep_7_days_chat)
        return listOf(
            ChatItem.TopHint(
                id = Long.MIN_VALUE,
                text = sevenDayHint,
            )
        ) + withDividers
    }
}
