/*
 * Converts server MessageRecord objects into list MessageItem values and builds paging query maps.
 * toMessageItem picks a display time from a fallback chain and prefers non-blank localized text.
 * It resolves the subtitle through the application context and turns relative preview paths into
 * absolute image URLs.
 */
package com.tt.tosport.ui.messages

import app.network.DateFormatter
import com.tt.tosport.BuildConfig
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.response.MessageRecord
import com.tt.tosport.ui.messages.data.MessageCategory
import com.tt.tosport.ui.messages.data.MessageItem
import com.tt.tosport.ui.messages.data.MessageTab
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.LinkedHashMap
import java.util.Locale

object MessageMapper {

    fun toMessageItem(record: MessageRecord): MessageItem {
        val category = MessageCategory.fromServerType(record.messageType)
        // The order is sendTimeTimestamp, then parsed sendTime, then createTimeTimestamp, each
        // skipped if not positive. Parsed createTime is taken without that check, and 0 is used if
        // everything is missing.
        val displayTime = DateFormatter.toMillisOrNull(record.sendTimeTimestamp)
            ?.toLong()?.takeIf { it > 0 }
            ?: parseTimestamp(record.sendTime)?.takeIf { it > 0 }
            ?: DateFormatter.toMillisOrNull(record.createTimeTimestamp)
                ?.toLong()?.takeIf { it > 0 }
            ?: parseTimestamp(record.createTime)
            ?: 0L
        val title = record.localizedTitle?.takeUnless { it.isBlank() }
            ?: record.title
        val content = record.localizedContent?.takeUnless { it.isBlank() }
            ?: record.content
        // Customer items show the latest-chat label as their subtitle, while other categories use
        // their own label resource.
        val unreadLabelRes = if (category == MessageCategory.CUSTOMER) {
            R.string.chat_latest_message
        } else {
            category.labelResId
        }

        return MessageItem(
            id = record.id.toLongOrNull()
                ?: (displayTime + (1000 * Math.random()).toLong()),
            recordId = record.id,
            messageId = record.messageId,
            category = category,
            title = title,
            subtitle = SportChitzApplication.appContext.getString(unreadLabelRes),
            body = content,
            dateLabel = DateFormatter.formatMessageTime(SportChitzApplication.appContext, displayTime),
            createTimeMillis = displayTime,
            unread = record.readFlag == 0,
            bannerUrl = formatPreviewImageUrl(record.previewImage),
            giftGoldFlag = record.giftGoldFlag,
            giftGoldAmount = record.giftGoldAmount ?: 0,
            goldReceivedFlag = record.goldReceivedFlag,
            giftGoldEndTimeMillis = record.giftGoldEndTimeTimestamp
                ?.let { DateFormatter.toMillis(it) }
                ?.takeIf { it > 0 } ?: 0L
        )
    }

    /**
     * 图床 URL：已是 http(s) 原样返回（含 IP+端口）；相对路径再拼 BASE。
     */
    private fun formatPreviewImageUrl(url: String?): String? {
        url ?: return null
        if (url.isBlank()) return null
        if (url.startsWith("http://", true) ||
            url.startsWith("https://", true)
        ) {
            return url
        }
        // Trimming both sides leaves exactly one slash at the join, so base "B/" and path "/a.png"
        // give "B/a.png".
        val base = BuildConfig.BASE_IMAGE_URL.trimEnd('/')
        val path = url.trimStart('/')
        return "$base/$path"
    }

    fun parseTimestamp(raw: String?): Long? {
        if (raw.isNullOrBlank()) return null
        // An ISO-8601 instant with an offset or Z is tried first. The fallback pattern is read in
        // the default time zone, and null is returned if both fail.
        return runCatching { Instant.parse(raw).toEpochMilli() }
            .getOrNull()
            ?: runCatching {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(raw)?.time
            }.getOrNull()
    }

    fun buildQueryParams(tab: MessageTab, pageIndex: Int): LinkedHashMap<String, Any> {
        // The page size is fixed at 20, and pageIndex is passed through as "current" unchanged.
        return linkedMapOf<String, Any>(
            "current" to pageIndex,
            "size" to 20
        ).apply {
            when (tab) {
                // The unread tab filters by readFlag, the category tabs filter by messageType, and
                // any other tab adds no filter.
                MessageTab.UNREAD -> put("readFlag", 0)
                MessageTab.ACTIVITY -> put("messageType", MessageCategory.PROMOTION.serverType)
                MessageTab.ANNOUNCEMENT -> put("messageType", MessageCategory.SYSTEM.serverType)
                MessageTab.CUSTOMER -> put("messageType", MessageCategory.CUSTOMER.serverType)
                else -> Unit
            }
        }
    }
}
