package com.tt.tosport.ui.matchdetail.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.response.WsMessage

/**
 * The sender's name at the head of a chat row: tapping another user's name looks that user up, so
 * the chat can offer to add them as a friend. The name keeps the colour the row gives it.
 */
class ChatNameClickSpan(
    private val adapter: GroupChatAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val item: WsMessage.Received1,
    private val myUserId: String,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val sender = item.data
        // Taps on the user's own name or on the AI's name do nothing.
        if (sender.foId == myUserId || sender.foId == "AI") return
        // The sender is looked up by display name, not by id.
        adapter.fragment.viewModel.friendQuery(hashMapOf("username" to sender.foName))
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the link colour and underline are not applied. The row's colour
        // stays.
        ds.isUnderlineText = false
    }
}
