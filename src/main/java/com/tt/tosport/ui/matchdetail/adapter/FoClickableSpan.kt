/*
 * A span for chat text. A tap asks GroupChatAdapter to show user options for the stored
 * ChatMessageViewHolder, and it draws without an underline. Its color is colorMain when the
 * message's foId matches this span's foId, and color_55daff otherwise.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tt.tosport.R
import com.tt.tosport.response.WsMessage

//此方法用于更改指定保存id的点击颜色
class FoClickableSpan(
    private val handler: GroupChatAdapter,
    private val viewHolder: ChatMessageViewHolder,
    private val received: WsMessage.Received1,
    private val foId: String
) : ClickableSpan() {

    /**
     * The tapped widget is ignored; the holder captured at construction decides which user's
     * options appear.
     */
    override fun onClick(widget: View) {
        // 处理点击事件
        handler.showUserOptions(viewHolder)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // 不显示下划线
        ds.color = when (received.data.foId == this.foId) {
            true -> viewHolder.itemView.context.resources.getColor(R.color.colorMain)
            false -> viewHolder.itemView.context.resources.getColor(R.color.color_55daff)
        }
    }
}
