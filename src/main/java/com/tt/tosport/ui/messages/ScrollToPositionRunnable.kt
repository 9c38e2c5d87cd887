/*
 * Restores the chat list's scroll position after the display list changes, and the first matching
 * case wins: jump to the end, keep an anchored item at its old offset, or jump to the end for a
 * new message the user sent or for a new message on first load.
 */
package com.tt.tosport.ui.messages

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.ui.messages.data.ChatItem

class ScrollToPositionRunnable(
    private val scrollToEnd: Boolean,
    private val recyclerView: RecyclerView,
    private val display: List<ChatItem>,
    private val useOffset: Boolean,
    private val anchorSize: Int,
    private val layoutManager: LinearLayoutManager,
    private val anchorIndex: Int,
    private val anchorOffset: Int,
    private val activity: CustomerServiceChatActivity,
    private val isNewMessage: Boolean,
    private val isFirstLoad: Boolean
) : Runnable {
    override fun run() {
        when {
            scrollToEnd -> recyclerView.scrollToPosition(display.size - 1)
            useOffset -> {
                // This shifts the anchor by the number of items added: with anchorSize 10,
                // anchorIndex 2 and a display of 15, the position is 7.
                val newPosition = display.size - anchorSize + anchorIndex
                layoutManager.scrollToPositionWithOffset(newPosition, anchorOffset)
            }
            else -> {
                if (activity.userSentMessage && isNewMessage) {
                    recyclerView.scrollToPosition(display.size - 1)
                    activity.userSentMessage = false
                } else if (isFirstLoad && isNewMessage) {
                    recyclerView.scrollToPosition(display.size - 1)
                }
            }
        }
    }
}
