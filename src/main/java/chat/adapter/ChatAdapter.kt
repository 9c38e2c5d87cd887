/*
 * Renders a chat conversation in a RecyclerView from a list of ChatItem values, choosing one of
 * seven view types per item. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching binding and holder, and onBindViewHolder fills that holder. onBindViewHolder re-derives
 * the branch from the item and casts the holder to match. The text-empty-plus-Image test therefore
 * appears in both methods and must stay identical in both, or a cast fails with
 * ClassCastException. The items list is the only shared state, and assigning it does not notify
 * RecyclerView by itself.
 */
package chat.adapter

import a.formatMessageText
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.debugtools.ReceiverInvoker
import app.odds.ChatClickListener
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemChatDateDividerBinding
import com.tt.tosport.databinding.ItemChatIncomingBinding
import com.tt.tosport.databinding.ItemChatIncomingImageBinding
import com.tt.tosport.databinding.ItemChatOutgoingBinding
import com.tt.tosport.databinding.ItemChatOutgoingImageBinding
import com.tt.tosport.databinding.ItemChatWarningBinding
import com.tt.tosport.ui.messages.ChatExitOrRetryHandler
import com.tt.tosport.ui.messages.ChatImageClickHandler
import com.tt.tosport.ui.messages.data.ChatAttachment
import com.tt.tosport.ui.messages.data.ChatItem
import android.text.TextUtils

/**
 * The two handlers are passed on to holders and to ChatViewBinder for retry and image taps. When
 * formatter is null, the cancel control on outgoing image messages is never shown.
 */
class ChatAdapter(
    private val retryListener: ChatExitOrRetryHandler,
    private val imageListener: ChatImageClickHandler,
    private val formatter: ReceiverInvoker? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position in getItemCount, getItemViewType and onBindViewHolder; after replacing it,
     * a caller has to signal the change to RecyclerView so those reads match what is displayed.
     */
    var items: List<ChatItem> = emptyList()

    /**
     * These view type ids only need to be distinct: getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    companion object {
        private const val TYPE_DATE_DIVIDER = 0
        private const val TYPE_INCOMING = 1
        private const val TYPE_OUTGOING = 2
        private const val TYPE_WARNING_CHIP = 3
        private const val TYPE_INCOMING_IMAGE = 4
        private const val TYPE_OUTGOING_IMAGE = 5
        private const val TYPE_TOP_HINT = 6
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the ChatItem subtypes listed, so adding a subtype forces a
        // new branch here. For example, an Incoming item with text "" and an Image attachment
        // gives 4, while text "hi" with the same image gives 1.
        return when (val item = items[position]) {
            is ChatItem.DateDivider -> TYPE_DATE_DIVIDER
            is ChatItem.TopHint -> TYPE_TOP_HINT
            is ChatItem.WarningChip -> TYPE_WARNING_CHIP
            is ChatItem.Incoming -> {
                // TextUtils.isEmpty is true for both null and "", so only a text-less image
                // message gets the dedicated image layout.
                if (TextUtils.isEmpty(item.text) && item.attachment is ChatAttachment.Image) {
                    TYPE_INCOMING_IMAGE
                } else {
                    TYPE_INCOMING
                }
            }

            is ChatItem.Outgoing -> {
                if (TextUtils.isEmpty(item.text) && item.attachment is ChatAttachment.Image) {
                    TYPE_OUTGOING_IMAGE
                } else {
                    TYPE_OUTGOING
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_DATE_DIVIDER -> {
                val binding = ItemChatDateDividerBinding.inflate(inflater, parent, false)
                DateDividerHolder(binding)
            }

            TYPE_INCOMING -> {
                val binding = ItemChatIncomingBinding.inflate(inflater, parent, false)
                IncomingHolder(this@ChatAdapter, binding)
            }

            TYPE_OUTGOING -> {
                val binding = ItemChatOutgoingBinding.inflate(inflater, parent, false)
                OutgoingHolder(this@ChatAdapter, binding, retryListener)
            }

            TYPE_WARNING_CHIP -> {
                val binding = ItemChatWarningBinding.inflate(inflater, parent, false)
                WarningHolder(binding)
            }

            TYPE_INCOMING_IMAGE -> {
                val binding = ItemChatIncomingImageBinding.inflate(inflater, parent, false)
                IncomingImageHolder(this@ChatAdapter, binding)
            }

            TYPE_OUTGOING_IMAGE -> {
                val binding = ItemChatOutgoingImageBinding.inflate(inflater, parent, false)
                // Only the outgoing image holder receives formatter; no other holder gets it.
                OutgoingImageHolder(this@ChatAdapter, binding, retryListener, formatter)
            }

            // TopHint reuses the date divider layout, and onBindViewHolder applies its different
            // color and margins.
            TYPE_TOP_HINT -> {
                val binding = ItemChatDateDividerBinding.inflate(inflater, parent, false)
                TopHintHolder(binding)
            }

            else -> error("Unknown viewType: $viewType")
        }
    }

    /**
     * Each branch casts the holder to the class created for the view type computed from the same
     * item. A mismatch between this method and getItemViewType shows up here as a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is ChatItem.DateDivider -> (holder as DateDividerHolder).binding.tvDate.text = item.text

            is ChatItem.TopHint -> {
                val binding = (holder as TopHintHolder).binding
                binding.tvDate.text = item.text
                // Color and margins are set on every bind because the layout is shared with date
                // dividers.
                binding.tvDate.setTextColor(binding.root.context.getColor(R.color.white_50))
                // The cast assumes the TextView's parent supplies MarginLayoutParams. Assigning
                // the params back makes the new margins take effect.
                val params = binding.tvDate.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                params.bottomMargin = 0
                binding.tvDate.layoutParams = params
            }

            is ChatItem.Incoming -> {
                // Same condition as in getItemViewType, so the holder here is always an
                // IncomingImageHolder.
                if (TextUtils.isEmpty(item.text) && item.attachment is ChatAttachment.Image) {
                    val binding = (holder as IncomingImageHolder).binding
                    binding.tvTime.text = item.timeLabel
                    ChatViewBinder.loadImage(
                        binding.ivImage,
                        item.attachment as? ChatAttachment.Image,
                        imageListener,
                        true,
                    )
                } else {
                    val binding = (holder as IncomingHolder).binding
                    binding.tvText.text = item.text
                    binding.tvTime.text = item.timeLabel
                    // Text is empty in this branch only when the attachment is not an image. For
                    // example, text "" with a MatchCard hides the text and shows only the card.
                    binding.tvText.visibility =
                        if (TextUtils.isEmpty(item.text)) View.GONE else View.VISIBLE
                    // Called after the text is assigned, so it acts on this item's text.
                    formatMessageText(binding.tvText)
                    // Rebuilds the attachment container on each bind, so a recycled row does not
                    // keep the previous message's attachment.
                    ChatViewBinder.bindAttachment(binding.attachmentContainer, item.attachment, imageListener)
                }
            }

            is ChatItem.Outgoing -> {
                if (TextUtils.isEmpty(item.text) && item.attachment is ChatAttachment.Image) {
                    val imageHolder = holder as OutgoingImageHolder
                    val binding = imageHolder.binding
                    binding.tvTime.text = item.timeLabel
                    // Tapping the image is only enabled once the message has been sent
                    ChatViewBinder.loadImage(
                        binding.ivImage,
                        item.attachment as? ChatAttachment.Image,
                        imageListener,
                        !item.sending,
                    )
                    binding.sendingIndicator.visibility = if (item.sending) View.VISIBLE else View.GONE
                    // All four conditions must hold. For example, sending=true,
                    // canCancelSending=true and msgLocalId "abc" with a null formatter still gives
                    // false, so the cancel control stays hidden.
                    val canCancel = item.sending && item.canCancelSending &&
                        !TextUtils.isEmpty(item.msgLocalId) && formatter != null
                    binding.sendingCancel.visibility = if (canCancel) View.VISIBLE else View.GONE
                    // If the progress drawable is not Animatable, the safe cast gives null and
                    // start or stop is skipped.
                    val animatable = binding.sendingProgress.drawable as? Animatable
                    if (item.sending) {
                        animatable?.start()
                    } else {
                        animatable?.stop()
                    }
                    // Both branches reset clickability, description and accessibility, because a
                    // recycled row could still carry the cancel setup from an earlier item.
                    if (canCancel) {
                        binding.sendingIndicator.isClickable = true
                        binding.sendingIndicator.contentDescription =
                            binding.root.context.getString(R.string.dialog_btn_cancel)
                        binding.sendingIndicator.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        // The listener receives the holder and the current item, so a tap acts on
                        // the message bound at that moment.
                        binding.sendingIndicator.setOnClickListener(ChatClickListener(2, imageHolder, item))
                    } else {
                        binding.sendingIndicator.isClickable = false
                        binding.sendingIndicator.contentDescription = null
                        binding.sendingIndicator.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        binding.sendingIndicator.setOnClickListener(null)
                    }
                    // The failed or seen icons are driven by the sending, failed and seen flags;
                    // see ChatViewBinder.updateStatusIcons.
                    ChatViewBinder.updateStatusIcons(item, binding.ivFailed, binding.ivSeen, retryListener)
                } else {
                    val binding = (holder as OutgoingHolder).binding
                    binding.tvText.text = item.text
                    binding.tvTime.text = item.timeLabel
                    binding.tvText.visibility =
                        if (TextUtils.isEmpty(item.text)) View.GONE else View.VISIBLE
                    formatMessageText(binding.tvText)
                    ChatViewBinder.updateStatusIcons(item, binding.ivFailed, binding.ivSeen, retryListener)
                    // Called last, so the attachment container reflects this item even if the row
                    // was recycled.
                    ChatViewBinder.bindAttachment(binding.attachmentContainer, item.attachment, imageListener)
                }
            }

            is ChatItem.WarningChip -> {
                val binding = (holder as WarningHolder).binding
                // Only the warning text and time are bound; the chip has no click handling.
                binding.tvWarning.text = item.text
                binding.tvTime.text = item.timeLabel
            }
        }
    }

}
