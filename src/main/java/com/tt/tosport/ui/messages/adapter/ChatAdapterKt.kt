/*
 * Shared binding helpers for the chat message view holders. The isImageOnly extensions decide
 * which layout a message gets. applyFailedState switches between the retry icon and the
 * read-status icon. bindAttachment rebuilds an attachment container on every bind. bindChatImage
 * loads a remote URL with Glide, falls back to a drawable resource, and makes the image clickable
 * only when something can be shown.
 */
@file:JvmName("ChatAdapterKt")

package com.tt.tosport.ui.messages.adapter

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemChatImageAttachmentBinding
import com.tt.tosport.databinding.ItemChatMatchCardBinding
import com.tt.tosport.ui.messages.data.ChatAttachment
import com.tt.tosport.ui.messages.data.ChatItem

/**
 * Uses the same rule as the Outgoing version below. Whitespace-only text counts as blank, so "  "
 * with an Image attachment is image-only.
 */
internal fun ChatItem.Incoming.isImageOnly(): Boolean =
    text.isBlank() && attachment is ChatAttachment.Image

// Image-only сообщение: нет текста + есть image attachment.
internal fun ChatItem.Outgoing.isImageOnly(): Boolean =
    text.isBlank() && attachment is ChatAttachment.Image

/**
 * Применить failed-состояние к нижней строке времени.
 * Если failed — показываем иконку ошибки + tap listener → onFailedClick.
 * Иначе — показываем иконку прочитано / не прочитано.
 */
internal fun applyFailedState(
    item: ChatItem.Outgoing,
    ivFailed: ImageView,
    ivSeen: ImageView,
    onFailedClick: ((Long) -> Unit)?
) {
    // Both icons are set in each branch so that a recycled view never shows both icons, or
    // neither.
    if (item.failed) {
        ivFailed.isVisible = true
        ivSeen.isVisible = false
        // The lambda captures item.id at bind time. If onFailedClick is null, the failed icon
        // still shows but tapping it does nothing.
        ivFailed.setOnClickListener { onFailedClick?.invoke(item.id) }
    } else {
        ivFailed.isVisible = false
        ivSeen.isVisible = true
        // Clears any retry listener left over from when this recycled view last showed a failed
        // message.
        ivFailed.setOnClickListener(null)
        // Иконка: прочитано / не прочитано
        ivSeen.setImageResource(
            if (item.seen) R.drawable.ic_msg_seen else R.drawable.ic_msg_unseen
        )
    }
}

internal fun bindAttachment(
    container: FrameLayout,
    attachment: ChatAttachment?,
    onImageClick: ((ChatAttachment.Image) -> Unit)?
) {
    // The container is reused across binds, so old attachment views are removed first; without
    // this, attachments would pile up inside it.
    container.removeAllViews()
    if (attachment == null) {
        container.isVisible = false
        return
    }
    container.isVisible = true
    val inflater = LayoutInflater.from(container.context)
    when (attachment) {
        is ChatAttachment.MatchCard -> {
            val cardBinding = ItemChatMatchCardBinding.inflate(inflater, container, false)
            // The two names are joined with two spaces into a single label.
            cardBinding.tvLabel.text = "${attachment.competitionName}  ${attachment.leagueName}"
            cardBinding.tvHome.text = attachment.homeTeam
            cardBinding.tvAway.text = attachment.awayTeam
            cardBinding.tvTime.text = attachment.time
            container.addView(cardBinding.root)
        }
        is ChatAttachment.Image -> {
            val imgBinding = ItemChatImageAttachmentBinding.inflate(inflater, container, false)
            bindChatImage(imgBinding.ivAttachment, attachment, onImageClick)
            container.addView(imgBinding.root)
        }
    }
}

internal fun bindChatImage(
    imageView: ImageView,
    image: ChatAttachment.Image?,
    onImageClick: ((ChatAttachment.Image) -> Unit)?
) {
    // A null image returns before the click handling, so the view's existing listener and
    // clickable state are left as they were.
    if (image == null) return
    when {
        // A non-blank URL takes priority over drawableRes. When the URL is blank and drawableRes
        // is 0, neither branch runs and the ImageView keeps its current image.
        image.url.isNotBlank() -> Glide.with(imageView.context).load(image.url).into(imageView)
        image.drawableRes != 0 -> imageView.setImageResource(image.drawableRes)
    }
    // For example, url "" with drawableRes 0 gives false, so the view is made non-clickable even
    // when onImageClick is set.
    val hasRenderableImage = image.url.isNotBlank() || image.drawableRes != 0
    if (hasRenderableImage && onImageClick != null) {
        imageView.setOnClickListener { onImageClick.invoke(image) }
        imageView.isClickable = true
    } else {
        imageView.setOnClickListener(null)
        imageView.isClickable = false
    }
}
