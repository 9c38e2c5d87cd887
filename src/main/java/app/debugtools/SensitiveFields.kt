package app.debugtools

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Field names whose values are redacted.
 *
 */
internal object SensitiveFields {
  /**
   * Keys whose values are redacted, matched against [normalizeKey] output.
   */
  val sensitiveKeys: Set<String> = setOf(
      "authorization",
      "cookie",
      "token",
      "accesstoken",
      "access_token",
      "refreshtoken",
      "refresh_token",
      "password",
      "passwd",
      "pwd",
      "verificationcode",
      "verification_code",
      "verifycode",
      "verify_code",
      "otp",
      "secret",
      "signature",
      "sign",
      "email",
      "phone",
      "mobile",
  )

  /**
   * Lowercases and strips hyphens and spaces so keys match case-insensitively.
   */
  fun normalizeKey(key: String): String {
    // For example "Access-Token" becomes "accesstoken"; underscores are kept, so both spellings
    // are listed.
    return key.lowercase().replace("-", "").replace(" ", "")
  }

  /**
   * Recursively redacts sensitive values in a copy of the provided [element].
   */
  fun redact(element: JsonElement): JsonElement {
    // Builds a new tree and never mutates the input.
    return when {
      element.isJsonObject -> {
        val original = element.asJsonObject
        val redacted = JsonObject()
        for ((key, value) in original.entrySet()) {
          val normalizedKey = normalizeKey(key)
          // A sensitive key masks its whole value, including nested objects or arrays, without
          // descending into it.
          val replacement = if (normalizedKey in sensitiveKeys) {
            JsonPrimitive("***")
          } else {
            redact(value)
          }
          redacted.add(key, replacement)
        }
        redacted
      }
      element.isJsonArray -> {
        val array = element.asJsonArray
        val redactedArray = JsonArray()
        // Array elements have no keys, so each is only searched for nested objects.
        for (child in array) {
          redactedArray.add(redact(child))
        }
        redactedArray
      }
      else -> element.deepCopy()
    }
  }
}
