/*
 * Opens the full-screen preview for a tapped customer-service image, passing its message URL and
 * its local drawable resource.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.ui.messages.data.ChatAttachment

/** 客服图片消息：打开全屏预览（传入 URL 与本地图资源）。 */
class ChatImageClickHandler(private val activity: CustomerServiceChatActivity) : (ChatAttachment.Image) -> Unit {
    override fun invoke(image: ChatAttachment.Image) {
        CustomerChatImagePreviewActivity.start(activity, image.messageUrl, image.drawableRes)
    }
}
