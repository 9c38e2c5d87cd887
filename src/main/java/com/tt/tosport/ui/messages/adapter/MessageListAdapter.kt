/*
 * Shows a paged message list in a RecyclerView as a run of message cards, with an optional footer
 * row after the last card. Each new list goes through submit, which diffs against the current list
 * by id and by contents, including whether the card shows a date header. The footer state decides
 * whether one extra position exists at items.size. submitItems and submitEmpty replace the list
 * before they set the footer, so footer changes are reported at the new list's end. Cards turn the
 * HTML body into one line of plain text and pick the title, icon and banner from the item.
 */
package com.tt.tosport.ui.messages.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.ItemMessageCardBinding
import com.tt.tosport.ui.messages.data.MessageCategory
import com.tt.tosport.ui.messages.data.MessageItem
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * onClick receives the item of whichever card was tapped, and items is swapped for a new list on
 * each submit.
 */
class MessageListAdapter(
    private var items: List<MessageItem>,
    val onClick: (MessageItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_CARD = 0
        private const val VIEW_TYPE_FOOTER = 1
        /**
         * Matches any img tag regardless of case, such as "<IMG src=a>", so images embedded in the
         * body are dropped before the HTML is parsed.
         */
        private val BODY_IMG_TAG = Regex("<img[^>]*>", RegexOption.IGNORE_CASE)
    }

    /**
     * Hidden adds no row, while Loading and EndReached each add exactly one footer row after the
     * cards.
     */
    sealed class FooterState {
        object Hidden : FooterState()
        object Loading : FooterState()
        object EndReached : FooterState()
    }

    private var footerState: FooterState = FooterState.Hidden

    /** The message list's form: it starts empty and gets its pages through [submitItems]. */
    constructor(onClick: (MessageItem) -> Unit) : this(emptyList(), onClick)

    /** A tab without messages. */
    fun submitEmpty() {
        submit(emptyList())
        setFooter(FooterState.Hidden)
    }

    /** A tab's messages; the footer says whether more pages follow. */
    fun submitItems(newItems: List<MessageItem>, hasMore: Boolean) {
        // The list is replaced before the footer is set, so the footer notification uses the new
        // size; with 10 new items and hasMore true, a hidden footer is inserted at position 10.
        submit(newItems)
        setFooter(if (hasMore) FooterState.Loading else FooterState.EndReached)
    }

    fun submit(newItems: List<MessageItem>) {
        // Uses List equality, so a list whose elements are equal to the current ones causes no
        // diff and no notifications.
        if (items == newItems) return

        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                items[oldItemPosition].id == newItems[newItemPosition].id

            // A card is unchanged only if its item is equal and its header visibility is the same;
            // if a new item with the same dateLabel is inserted above the first card, that card
            // loses its header and is rebound.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                items[oldItemPosition] == newItems[newItemPosition] &&
                    (oldItemPosition == 0 || items[oldItemPosition - 1].dateLabel != items[oldItemPosition].dateLabel) ==
                    (newItemPosition == 0 || newItems[newItemPosition - 1].dateLabel != newItems[newItemPosition].dateLabel)
        })

        // items must hold the new list before the updates are dispatched, because the binds they
        // trigger read from it.
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    fun setFooter(state: FooterState) {
        // The states are singleton objects, so setting the current state again sends no
        // notification.
        if (footerState == state) return

        val wasHidden = (footerState == FooterState.Hidden)
        val isHidden = (state == FooterState.Hidden)
        footerState = state

        // The footer always sits right after the last card, so its position is the card count.
        val footerPos = items.size
        when {
            // hidden -> visible
            wasHidden && !isHidden -> {
                notifyItemInserted(footerPos)
            }

            // visible -> hidden
            !wasHidden && isHidden -> {
                notifyItemRemoved(footerPos)
            }

            // stay visible, but appearance changed => must rebind footer
            !isHidden -> {
                notifyItemChanged(footerPos)
            }
        }
    }

    override fun getItemCount(): Int =
        items.size + if (footerState != FooterState.Hidden) 1 else 0

    /**
     * Any position at or past items.size is the footer, which only exists while the footer state
     * is not Hidden.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            VIEW_TYPE_CARD
        } else {
            VIEW_TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_CARD -> {
                val binding = ItemMessageCardBinding.inflate(inflater, parent, false)
                CardVH(binding)
            }

            VIEW_TYPE_FOOTER -> {
                val v = buildFooterView(parent)
                FooterVH(v)
            }

            else -> error("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardVH -> {
                val item = items[position]
                // A header shows on the first card and wherever the dateLabel differs from the
                // card above; for labels A, A, B, headers show at positions 0 and 2.
                val showHeader = (position == 0) || (items[position - 1].dateLabel != item.dateLabel)
                holder.bind(item, showHeader)
            }

            is FooterVH -> holder.bind(footerState)
        }
    }

    inner class CardVH(
        private val b: ItemMessageCardBinding
    ) : RecyclerView.ViewHolder(b.root) {

        fun bind(item: MessageItem, showHeader: Boolean) {
            // ---- 日期组头 ----
            b.tvDateHeader.visibility = if (showHeader) View.VISIBLE else View.GONE
            b.tvDateHeader.text = item.dateLabel

            val ctx = b.root.context

            // 统一：富文本 -> 正文
            val bodyClean = android.text.Html.fromHtml(
                item.body.replace(BODY_IMG_TAG, " "),
                android.text.Html.FROM_HTML_MODE_LEGACY
            ).toString()
                .replace('\n', ' ')
                .trim()

            // 统一：在线客服（无标题）-> 标题 = Support Messages，隐藏副标题
            if (item.category == MessageCategory.CUSTOMER && item.title.isBlank()) {
                b.tvTitle.text = ctx.getString(R.string.str_support_messages)
                b.tvSubtitle.visibility = View.GONE
            } else {
                b.tvTitle.text = item.title
                b.tvSubtitle.visibility = View.VISIBLE
                b.tvSubtitle.text = item.subtitle
            }
            // Reads the subtitle visibility set just above, so the title is centred on the icon
            // only when there is no subtitle.
            adjustTitleVerticalAlignment(b, b.tvSubtitle.visibility == View.GONE)

            b.tvBody.text = bodyClean
            b.dotUnread.isVisible = item.unread

            // category icon
            val defaultIcon = when (item.category) {
                MessageCategory.PROMOTION -> R.drawable.xx_hd
                MessageCategory.SYSTEM -> R.drawable.xx_gg
                MessageCategory.CUSTOMER -> R.drawable.xx_kf
            }
            b.ivCategoryIcon.setImageResource(defaultIcon)

            val url = item.bannerUrl
            val resId = item.bannerDrawableRes
            // A non-blank URL takes priority over a drawable resource; a null or blank URL with no
            // resource hides the banner.
            when {
                !url.isNullOrBlank() -> {
                    b.ivBanner.isVisible = true
                    Glide.with(ctx)
                        .load(item.bannerUrl)
                        .fitCenter()
                        .into(b.ivBanner)
                }

                resId != null -> {
                    b.ivBanner.isVisible = true
                    b.ivBanner.setImageResource(resId)
                }

                else -> {
                    b.ivBanner.isVisible = false
                }
            }

            // The listener is reset on each bind, so a recycled holder reports the item it
            // currently shows.
            b.root.setOnClickListener { onClick(item) }
        }

        /**
         * Centring pins the title's top and bottom to the icon with a 0.5 bias; otherwise only the
         * top is pinned and the bottom is unset. Setting layoutParams back makes the view lay out
         * again with the changed constraints.
         */
        private fun adjustTitleVerticalAlignment(b: ItemMessageCardBinding, centerWithIcon: Boolean) {
            val lp = b.tvTitle.layoutParams as ConstraintLayout.LayoutParams

            if (centerWithIcon) {
                lp.topToTop = b.ivCategoryIcon.id
                lp.bottomToBottom = b.ivCategoryIcon.id
                lp.verticalBias = 0.5f
            } else {
                lp.topToTop = b.ivCategoryIcon.id
                lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }

            b.tvTitle.layoutParams = lp
        }
    }

    inner class FooterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These ids are the ones buildFooterView assigns, so the lookups depend on that builder.
         */
        private val progress: ProgressBar = itemView.findViewById(R.id.pbFooter)
        private val text: TextView = itemView.findViewById(R.id.tvFooter)

        fun bind(state: FooterState) {
            when (state) {
                FooterState.Loading -> {
                    progress.isVisible = true
                    text.isVisible = false
                }

                FooterState.EndReached -> {
                    progress.isVisible = false
                    text.isVisible = true
                    text.setText(R.string.str_msg_kept_3_months)
                }

                // Not reached in practice, because a Hidden footer has no row to bind.
                FooterState.Hidden -> {
                    progress.isVisible = false
                    text.isVisible = false
                }
            }
        }
    }

    /**
     * Builds the footer in code: a full-width frame with a centred spinner and a centred text view
     * stacked on top of each other.
     */
    private fun buildFooterView(parent: ViewGroup): View {
        val ctx = parent.context
        val dp = ctx.resources.displayMetrics.density

        // Turns dp into pixels using the screen density; at a density of 3, dp(16) gives 48
        // pixels.
        fun dp(v: Int) = (v * dp).toInt()

        val root = FrameLayout(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, dp(16), 0, dp(24))
        }

        val pb = ProgressBar(ctx).apply {
            id = R.id.pbFooter
            layoutParams = FrameLayout.LayoutParams(dp(20), dp(20)).apply {
                gravity = Gravity.CENTER
            }
            // The spinner starts hidden, and FooterVH.bind sets the visibility of both views for
            // each state.
            isVisible = false
        }

        val tv = TextView(ctx).apply {
            id = R.id.tvFooter
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            setTextColor(ctx.getColor(R.color.white_30))
            textSize = 12f
        }

        root.addView(pb)
        root.addView(tv)
        return root
    }
}
