/*
 * Stateless helpers that decide whether a message gift is expired, either from its end timestamp
 * or from an error whose message carries expiry wording or a listed API code.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.tt.tosport.response.API
import java.util.Locale

object MessageGiftClaim {

    fun isExpired(endTimeMillis: Long): Boolean {
        // A non-positive end time means there is no deadline, so the gift never counts as expired.
        if (endTimeMillis <= 0L) return false
        return System.currentTimeMillis() > endTimeMillis
    }

    fun isExpiredError(throwable: Throwable?): Boolean {
        val msg = throwable?.message?.trim().orEmpty()
        if (msg.isEmpty()) return false
        if (containsExpiredHint(msg)) return true
        // Otherwise the message is parsed as an API.Result JSON, and any parse failure yields
        // false.
        return runCatching {
            val result = Gson().fromJson(msg, API.Result::class.java)
            containsExpiredHint(result.msg.orEmpty()) || result.code in EXPIRED_API_CODES
        }.getOrDefault(false)
    }

    /** 过期判断补充：视为过期的接口错误码。 */
    private val EXPIRED_API_CODES = emptySet<Int>()

    private fun containsExpiredHint(text: String): Boolean {
        if (text.isBlank()) return false
        val lower = text.lowercase(Locale.ROOT)
        return text.contains("过期") ||
            text.contains("已失效") ||
            lower.contains("expired")
    }
}
