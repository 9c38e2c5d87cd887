/*
 * Holds one message as a parcelable value with read state, an optional banner and gift-gold
 * fields, and renders its HTML body for the detail page.
 */
package com.tt.tosport.ui.messages.data

import android.os.Parcelable
import android.text.Html
import kotlinx.parcelize.Parcelize

/**
 * Only constructor properties are parcelled; the getters below are recomputed on each access.
 */
@Parcelize
data class MessageItem(
    val id: Long,
    val recordId: String,
    val messageId: String,
    val category: MessageCategory,
    val title: String,
    val subtitle: String,
    val body: String,
    val dateLabel: String,
    val createTimeMillis: Long,
    val unread: Boolean,
    val bannerUrl: String? = null,
    val bannerDrawableRes: Int? = null,
    val giftGoldFlag: Int = 0,
    val giftGoldAmount: Int = 0,
    val goldReceivedFlag: Int = 0,
    val giftGoldEndTimeMillis: Long = 0,
    val giftGoldDrawFlag: Int = 0,
    val selectStatus: Int = 0,
    val read: Int = 0
) : Parcelable {
    /** The detail page's date line. */
    val headerDateText: String get() = dateLabel

    /** The body as the detail page shows it (its HTML markup applied). */
    val content: CharSequence get() = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)

    /**
     * Returns false when messageId is empty, whitespace only, or exactly "0"; for example, "00"
     * still passes.
     */
    fun hasValidUpdateReadMessageId(): Boolean {
        return !messageId.isBlank() && messageId != "0"
    }
}
