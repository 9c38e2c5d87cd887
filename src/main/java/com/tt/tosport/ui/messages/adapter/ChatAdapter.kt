/*
 * Renders a list of ChatItem rows in a RecyclerView using seven view types: date dividers, top
 * hints, warning chips, and incoming and outgoing messages. Incoming and outgoing messages are
 * each split into a text layout and a separate image-only layout. getItemViewType and
 * onBindViewHolder both classify a message with the same isImageOnly check, so each holder cast in
 * onBindViewHolder matches the holder created in onCreateViewHolder. The failed-message and image
 * callbacks given to the constructor are handed to the message holders, which pass them to the
 * shared helpers in ChatAdapterKt. Lists are swapped whole through submit, which redraws every
 * row.
 */
package com.tt.tosport.ui.messages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.databinding.ItemChatDateDividerBinding
import com.tt.tosport.databinding.ItemChatIncomingBinding
import com.tt.tosport.databinding.ItemChatIncomingImageBinding
import com.tt.tosport.databinding.ItemChatOutgoingBinding
import com.tt.tosport.databinding.ItemChatOutgoingImageBinding
import com.tt.tosport.databinding.ItemChatWarningBinding
import com.tt.tosport.ui.messages.enableSelectableTextPreservingScroll
import com.tt.tosport.ui.messages.data.ChatAttachment
import com.tt.tosport.ui.messages.data.ChatItem

/**
 * Assigning items directly, instead of calling submit, does not call notifyDataSetChanged, so the
 * RecyclerView keeps showing the old rows until something notifies it.
 */
class ChatAdapter(
    var items: List<ChatItem>,
    private val onFailedClick: ((Long) -> Unit)? = null,
    private val onImageClick: ((ChatAttachment.Image) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values are only used between getItemViewType and onCreateViewHolder, so each one just
     * has to be distinct.
     */
    companion object {
        private const val VIEW_TYPE_DATE = 0
        private const val VIEW_TYPE_INCOMING_TEXT = 1
        private const val VIEW_TYPE_OUTGOING_TEXT = 2
        private const val VIEW_TYPE_WARNING = 3
        private const val VIEW_TYPE_INCOMING_IMAGE = 4
        private const val VIEW_TYPE_OUTGOING_IMAGE = 5
        private const val VIEW_TYPE_TOP_HINT = 6
    }

    /**
     * Replaces the whole list with no diffing, so every visible row is rebound and no change
     * animations run.
     */
    fun submit(newItems: List<ChatItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    /** [submit], then [commitCallback] once the rows are the new ones. */
    fun submitList(newItems: List<ChatItem>, commitCallback: Runnable) {
        // The callback runs synchronously right after submit returns, in the same call, with items
        // already pointing to newItems.
        submit(newItems)
        commitCallback.run()
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, an Incoming message with blank text and an Image attachment maps to 4 (incoming
     * image), while text "hi" with the same image maps to 1 (incoming text), and the image is then
     * drawn inside the attachment container.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is ChatItem.DateDivider -> VIEW_TYPE_DATE
        is ChatItem.WarningChip -> VIEW_TYPE_WARNING
        is ChatItem.TopHint -> VIEW_TYPE_TOP_HINT
        is ChatItem.Incoming -> if (item.isImageOnly()) VIEW_TYPE_INCOMING_IMAGE else VIEW_TYPE_INCOMING_TEXT
        is ChatItem.Outgoing -> if (item.isImageOnly()) VIEW_TYPE_OUTGOING_IMAGE else VIEW_TYPE_OUTGOING_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_DATE -> DateVH(ItemChatDateDividerBinding.inflate(inflater, parent, false))
            // TopHint reuses the date-divider layout, so the two rows look the same and differ
            // only in their holder type.
            VIEW_TYPE_TOP_HINT -> TopHintVH(ItemChatDateDividerBinding.inflate(inflater, parent, false))
            VIEW_TYPE_WARNING -> WarningVH(ItemChatWarningBinding.inflate(inflater, parent, false))
            VIEW_TYPE_INCOMING_TEXT -> IncomingTextVH(ItemChatIncomingBinding.inflate(inflater, parent, false))
            VIEW_TYPE_INCOMING_IMAGE -> IncomingImageVH(ItemChatIncomingImageBinding.inflate(inflater, parent, false))
            VIEW_TYPE_OUTGOING_TEXT -> OutgoingTextVH(ItemChatOutgoingBinding.inflate(inflater, parent, false), onFailedClick)
            VIEW_TYPE_OUTGOING_IMAGE -> OutgoingImageVH(ItemChatOutgoingImageBinding.inflate(inflater, parent, false), onFailedClick)
            else -> error("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast depends on getItemViewType having picked the matching holder for this
        // position, and both methods use the same isImageOnly check to keep them in step.
        when (val item = items[position]) {
            is ChatItem.DateDivider -> (holder as DateVH).bind(item)
            is ChatItem.TopHint -> (holder as TopHintVH).bind(item)
            is ChatItem.WarningChip -> (holder as WarningVH).bind(item)
            is ChatItem.Incoming -> {
                if (item.isImageOnly()) (holder as IncomingImageVH).bind(item)
                else (holder as IncomingTextVH).bind(item)
            }
            is ChatItem.Outgoing -> {
                if (item.isImageOnly()) (holder as OutgoingImageVH).bind(item)
                else (holder as OutgoingTextVH).bind(item)
            }
        }
    }

    /**
     * Inner classes can read the adapter's onImageClick field. The failed-click callback is passed
     * in explicitly instead.
     */
    inner class OutgoingImageVH(
        private val b: ItemChatOutgoingImageBinding,
        private val onFailedClick: ((Long) -> Unit)?
    ) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: ChatItem.Outgoing) {
            b.tvTime.text = item.timeLabel
            // Image-only classification guarantees an Image attachment here. If the safe cast ever
            // gives null, bindChatImage returns without touching the view.
            val img = item.attachment as? ChatAttachment.Image
            bindChatImage(b.ivImage, img, onImageClick)
            applyFailedState(item, b.ivFailed, b.ivSeen, onFailedClick)
        }
    }

    inner class IncomingImageVH(
        private val b: ItemChatIncomingImageBinding
    ) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: ChatItem.Incoming) {
            b.tvTime.text = item.timeLabel
            val img = item.attachment as? ChatAttachment.Image
            bindChatImage(b.ivImage, img, onImageClick)
        }
    }

    inner class IncomingTextVH(
        private val b: ItemChatIncomingBinding
    ) : RecyclerView.ViewHolder(b.root) {
        /**
         * When the text is blank and there is no attachment, both the text view and the attachment
         * container are hidden and only the time is shown.
         */
        fun bind(item: ChatItem.Incoming) {
            b.tvText.text = item.text
            b.tvTime.text = item.timeLabel
            // скрываем TextView если текст пустой
            b.tvText.isVisible = item.text.isNotBlank()
            // Делаем текст выделяемым
            b.tvText.enableSelectableTextPreservingScroll()
            // вложение
            bindAttachment(b.attachmentContainer, item.attachment, onImageClick)
        }
    }

    inner class OutgoingTextVH(
        private val b: ItemChatOutgoingBinding,
        private val onFailedClick: ((Long) -> Unit)?
    ) : RecyclerView.ViewHolder(b.root) {
        /**
         * A blank message that carries a match card shows the card, the time and the status icon,
         * with the text view hidden.
         */
        fun bind(item: ChatItem.Outgoing) {
            b.tvText.text = item.text
            b.tvTime.text = item.timeLabel
            b.tvText.isVisible = item.text.isNotBlank()
            // Делаем текст выделяемым
            b.tvText.enableSelectableTextPreservingScroll()
            // This runs on every bind because holders are recycled: it sets or clears the retry
            // listener and swaps the seen/unseen icon each time.
            applyFailedState(item, b.ivFailed, b.ivSeen, onFailedClick)
            bindAttachment(b.attachmentContainer, item.attachment, onImageClick)
        }
    }

    /**
     * These holders are nested but not inner because they use no adapter state and only copy text
     * into their views.
     */
    class DateVH(private val b: ItemChatDateDividerBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: ChatItem.DateDivider) { b.tvDate.text = item.text }
    }

    class TopHintVH(private val b: ItemChatDateDividerBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: ChatItem.TopHint) { b.tvDate.text = item.text }
    }

    class WarningVH(private val b: ItemChatWarningBinding) : RecyclerView.ViewHolder(b.root) {
        fun bind(item: ChatItem.WarningChip) {
            b.tvWarning.text = item.text
            b.tvTime.text = item.timeLabel
        }
    }
}
