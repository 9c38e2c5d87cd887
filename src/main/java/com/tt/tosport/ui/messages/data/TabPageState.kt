/*
 * Holds one tab's loaded messages, page count, server total and load status.
 */
package com.tt.tosport.ui.messages.data

/**
 * 每个 Tab 独立维护的分页状态
 */
data class TabPageState(
    val items: List<MessageItem> = emptyList(),
    val loadedPages: Int = 0,
    val total: Int = 0,
    val isLoading: Boolean = false,
    val initialized: Boolean = false,
    val error: String? = null
) {
    /**
     * For example, 20 of 35 loaded gives true, and 0 of 0 gives false.
     */
    val hasMore: Boolean get() = items.size < total
}
