/*
 * Wraps an OkHttp ResponseBody so reads go through a BodyCaptureSource built lazily over the
 * delegate's stream, while length and media type pass straight to the delegate. logBody later
 * hands the text held in cacheBuffer to onComplete, at most once, with notes picked by the
 * truncated and closedEarly flags.
 */
package app.debugtools

import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.buffer

class LoggingResponseBody(
    val delegate: ResponseBody,
    val onComplete: (String) -> Unit,
    val onFailure: (Exception) -> Unit
) : ResponseBody() {
    val consumed = AtomicBoolean(false)
    val cacheBuffer = Buffer()
    /**
     * Built on the first source() call and reused afterwards, so every reader shares one buffered
     * wrapper.
     */
    val bufferedSource = lazy { BodyCaptureSource(this, delegate.source()).buffer() }
    var cachedBytes = 0L
    var truncated = false
    var closedEarly = false

    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    override fun source(): BufferedSource = bufferedSource.value

    // Reports the cached body once; non-text bodies are only described by their media type.
    fun logBody() {
        // compareAndSet lets only the first caller through, even across threads; later calls
        // return without invoking onComplete.
        if (!consumed.compareAndSet(false, true)) {
            return
        }
        val mediaType = contentType()
        val message = if (!isTextType(mediaType)) {
            "<非文本响应体未缓存: ${mediaType ?: "unknown"}>"
        } else {
            val sb = StringBuilder()
            // The media type's charset parameter wins, e.g. charset=ISO-8859-1 decodes as Latin-1;
            // otherwise UTF-8.
            val charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            sb.append(cacheBuffer.readString(charset))
            if (truncated) {
                sb.append("\n…<响应内容过长，已截断>")
            }
            if (!closedEarly) {
                sb.append("\n…<响应流提前关闭，仅缓存已读取内容>")
            }
            sb.toString()
        }
        onComplete.invoke(message)
    }

    
    companion object {
        /**
         * Case-insensitive: type text, or a subtype such as application/x-www-form-urlencoded or
         * vnd.api+json, counts as text; null never does.
         */
        fun isTextType(mediaType: MediaType?): Boolean {
            if (mediaType == null) return false
            val type = mediaType.type.lowercase(Locale.ROOT)
            val subtype = mediaType.subtype.lowercase(Locale.ROOT)
            return type == "text" ||
                subtype.contains("json") ||
                subtype.contains("xml") ||
                subtype.contains("form") ||
                subtype.contains("javascript")
        }
    }
}
