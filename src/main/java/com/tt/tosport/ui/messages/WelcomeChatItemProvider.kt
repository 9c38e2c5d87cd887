/*
 * Builds the support welcome message as an incoming chat item. The text comes from string
 * resources, the time label comes from ChatMessageManager.formatTime, and the id is fixed at -9002
 * with sequence 0. It works as a () -> ChatItem function.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.messages.data.ChatItem

/**
 * 生成客服欢迎消息。
 */
class WelcomeChatItemProvider(
    private val manager: ChatMessageManager,
    private val timestamp: Long
) : () -> ChatItem {
    override fun invoke(): ChatItem {
        val context = SportChitzApplication.getAppContext()
        val message = context.getString(R.string.chat_support_welcome)
        val formatTime = manager.formatTime(timestamp)
        return ChatItem.Incoming(
            id = -9002L,
            text = message,
            time = formatTime,
            timestamp = timestamp,
            sequence = 0L
        )
    }
}
