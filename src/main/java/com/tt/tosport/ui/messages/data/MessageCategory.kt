/*
 * Maps a server message type number to a category with its label string.
 */
package com.tt.tosport.ui.messages.data

import com.tt.tosport.R

/**
 * 消息类型
 * serverType: 1=系统消息, 2=活动消息, 3=客服消息
 */
enum class MessageCategory(val labelResId: Int, val serverType: Int) {
    PROMOTION(R.string.str_msg_events, 2),   // 活动
    SYSTEM(R.string.str_announcements, 1),   // 公告
    CUSTOMER(R.string.str_support_messages, 3); // 客服消息

    companion object {
        fun fromServerType(type: Int): MessageCategory {
            // Unmatched types, such as 0 or 7, become SYSTEM.
            return values().find { it.serverType == type } ?: SYSTEM
        }
    }
}
