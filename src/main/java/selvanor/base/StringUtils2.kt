package selvanor.base

import android.text.TextUtils

/**
 * Text checks the screens call statically (the Kotlin string functions, and TextUtils for
 * null-or-empty).
 */
object StringUtils2 {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    @JvmStatic
    fun startsWithPrefix(text: String, prefix: String, ignoreCase: Boolean): Boolean =
        text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean =
        text.endsWith(suffix, ignoreCase)
}
