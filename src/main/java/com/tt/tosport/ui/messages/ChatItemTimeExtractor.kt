/*
 * Yields timeMillis for incoming and outgoing chat items and null for any other item kind.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.ui.messages.data.ChatItem

object ChatItemTimeExtractor : (ChatItem) -> Long? {

    override fun invoke(item: ChatItem): Long? {
        return when (item) {
            is ChatItem.Incoming -> item.timeMillis
            is ChatItem.Outgoing -> item.timeMillis
            else -> null
        }
    }
}
