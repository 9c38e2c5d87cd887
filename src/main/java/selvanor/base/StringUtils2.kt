package selvanor.base

/**
 * Text checks the screens call statically (the Kotlin string functions).
 */
object StringUtils2 {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean =
        text.endsWith(suffix, ignoreCase)
}
