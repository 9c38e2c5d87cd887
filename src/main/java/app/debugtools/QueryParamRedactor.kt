/*
 * Turns one raw "key=value" query pair into a copy whose value is "***" when the URL-decoded,
 * normalized key is sensitive. The raw key and any non-sensitive value are kept as written, so
 * "Access-Token=abc" becomes "Access-Token=***".
 */
package app.debugtools

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Redacts sensitive query parameters based on [SensitiveFields.sensitiveKeys].
 *
 */
internal class QueryParamRedactor : (String) -> String {
  override fun invoke(rawPair: String): String {
    val eqIndex = rawPair.indexOf('=')
    // A pair with no '=' or an empty key is returned unchanged.
    if (eqIndex <= 0) return rawPair

    val rawKey = rawPair.substring(0, eqIndex)
    val decodedKey = runCatching {
      URLDecoder.decode(rawKey, StandardCharsets.UTF_8.name())
    }.getOrNull() ?: rawKey
    val normalized = SensitiveFields.normalizeKey(decodedKey)
    val value = if (normalized in SensitiveFields.sensitiveKeys) {
      URLEncoder.encode("***", StandardCharsets.UTF_8.name())
    } else {
      rawPair.substring(eqIndex + 1)
    }
    return "$rawKey=$value"
  }

  /**
   * Shared redactor instance.
   */
  companion object {
    val INSTANCE = QueryParamRedactor()
  }
}
