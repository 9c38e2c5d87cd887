/*
 * Provides shared binding helpers for chat rows: status icons for outgoing messages, attachment
 * content, and image loading through Glide. updateStatusIcons picks one of three states by
 * priority: sending first, then failed, then sent. bindAttachment rebuilds its container on every
 * call and hands images to loadImage. loadImage stores a source key in the view tag
 * R.id.tag_image_url so that rebinding the same image skips a new Glide load. Every path sets or
 * clears click listeners, because the views are recycled across messages.
 */
package chat.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.odds.ChatClickListener
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemChatImageAttachmentBinding
import com.tt.tosport.databinding.ItemChatMatchCardBinding
import com.tt.tosport.ui.messages.ChatExitOrRetryHandler
import com.tt.tosport.ui.messages.ChatImageClickHandler
import com.tt.tosport.ui.messages.data.ChatAttachment
import com.tt.tosport.ui.messages.data.ChatItem
import android.text.TextUtils

object ChatViewBinder {
    /**
     * Sending takes priority over failed. For example, sending=true with failed=true hides both
     * icons and attaches no retry listener.
     */
    fun updateStatusIcons(
        item: ChatItem.Outgoing,
        ivFailed: ImageView,
        ivSeen: ImageView,
        retryListener: ChatExitOrRetryHandler,
    ) {
        if (item.sending) {
            ivFailed.visibility = android.view.View.GONE
            ivSeen.visibility = android.view.View.GONE
            // Clears any retry listener left by an earlier failed item bound to this recycled
            // view.
            ivFailed.setOnClickListener(null)
            return
        }
        if (item.failed) {
            ivFailed.visibility = android.view.View.VISIBLE
            ivSeen.visibility = android.view.View.GONE
            // Only the failed state makes ivFailed clickable, and the listener captures this item
            // for the retry.
            ivFailed.setOnClickListener(ChatClickListener(3, retryListener, item))
            return
        }
        ivFailed.visibility = android.view.View.GONE
        ivSeen.visibility = android.view.View.VISIBLE
        ivFailed.setOnClickListener(null)
        // Sent messages always show ivSeen, and the seen flag only chooses between the two
        // drawables.
        ivSeen.setImageResource(if (item.seen) R.drawable.ic_msg_seen else R.drawable.ic_msg_unseen)
    }

    fun bindAttachment(
        container: FrameLayout,
        attachment: ChatAttachment?,
        imageListener: ChatImageClickHandler?,
    ) {
        // Old children are removed before anything else, so each call inflates fresh content and
        // never stacks attachments.
        container.removeAllViews()
        if (attachment == null) {
            container.visibility = android.view.View.GONE
            return
        }
        container.visibility = android.view.View.VISIBLE
        val inflater = LayoutInflater.from(container.context)
        when (attachment) {
            is ChatAttachment.MatchCard -> {
                val binding = ItemChatMatchCardBinding.inflate(inflater, container, false)
                // The competition and league names are joined with two spaces on a single label.
                binding.tvLabel.text =
                    "${attachment.competitionName}  ${attachment.leagueName}"
                binding.tvHome.text = attachment.homeTeam
                binding.tvAway.text = attachment.awayTeam
                binding.tvTime.text = attachment.time
                container.addView(binding.root)
            }

            is ChatAttachment.Image -> {
                val binding = ItemChatImageAttachmentBinding.inflate(inflater, container, false)
                loadImage(binding.ivAttachment, attachment, imageListener)
                container.addView(binding.root)
            }
        }
    }

    /**
     * Despite its name, showPlaceholder only decides whether the image becomes clickable; it has
     * no effect on loading.
     */
    fun loadImage(
        imageView: ImageView,
        image: ChatAttachment.Image?,
        imageListener: ChatImageClickHandler?,
        showPlaceholder: Boolean = true,
    ) {
        if (image == null) {
            // Cancels any pending Glide request, so a late result cannot land in a view now bound
            // to nothing.
            Glide.with(imageView.context).clear(imageView)
            imageView.setImageDrawable(null)
            // Resetting the tag makes the next non-null image load again instead of matching a
            // stale key.
            imageView.setTag(R.id.tag_image_url, null)
            imageView.setOnClickListener(null)
            imageView.isClickable = false
            return
        }
        // Key of the currently shown source, used to skip reloading the same image
        val signature = when {
            // A URL wins over a drawable resource. For example, url "a.jpg" with a nonzero
            // drawableRes gives "url:a.jpg".
            !TextUtils.isEmpty(image.url) -> "url:${image.url}"
            image.drawableRes != 0 -> "res:${image.drawableRes}"
            else -> ""
        }
        // If the key matches, the current content is kept and only the click state below is
        // refreshed.
        if (imageView.getTag(R.id.tag_image_url) != signature) {
            Glide.with(imageView.context).clear(imageView)
            when {
                !TextUtils.isEmpty(image.url) -> {
                    val model: Any = if (
                        image.url.orEmpty().startsWith("content://", true) ||
                        image.url.orEmpty().startsWith("file://", true)
                    ) {
                        Uri.parse(image.url)
                    } else {
                        image.url
                    }
                    Glide.with(imageView.context)
                        .load(model)
                        .into(imageView)
                }

                image.drawableRes != 0 -> {
                    // Resources are set directly, without Glide; the clear above has already
                    // cancelled any earlier URL request.
                    imageView.setImageResource(image.drawableRes)
                }

                else -> {
                    imageView.setImageDrawable(null)
                }
            }
            // The key is stored once the new load has started, so the next bind with the same
            // source skips reloading.
            imageView.setTag(R.id.tag_image_url, signature)
        }
        val hasSource = !TextUtils.isEmpty(image.url) || image.drawableRes != 0
        // Tapping needs all three conditions. A null listener or a missing source leaves the image
        // not clickable.
        if (showPlaceholder && hasSource && imageListener != null) {
            imageView.setOnClickListener(ChatClickListener(4, imageListener, image))
            imageView.isClickable = true
        } else {
            imageView.setOnClickListener(null)
            imageView.isClickable = false
        }
    }
}
