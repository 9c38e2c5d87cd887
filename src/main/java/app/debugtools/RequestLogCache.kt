/*
 * Keeps an insertion-ordered, in-memory log of at most 60 API request records and mirrors each
 * record into an MMKV store of 60 slots chosen by id modulo 60. Request and response bodies are
 * stored under their own slot keys and are stripped from the in-memory copies. recordRequest loads
 * the stored slots once through restore and then adds a record, updateRecord replaces it, and
 * loadRecordForDetail joins the bodies back in from the store. Every change posts a timestamp to
 * changeSignal. Map access is guarded by lock.
 */
package app.debugtools

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import com.tt.tosport.alpha.ApiRequestRecord
import okhttp3.MediaType
import okhttp3.Request
import okio.Buffer
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

object RequestLogCache {

    private const val MAX_REQUEST_LOGS = 60
    private const val MAX_LOG_FIELD_LENGTH = 2000
    private const val MAX_LOG_BODY_LENGTH = 256000
    private const val MAX_REQUEST_BODY_BYTES = 1024000L
    private const val SLOW_REQUEST_MILLIS = 3000L
    private const val SLOW_WARNING_MILLIS = 10000L
    private const val CACHE_VERSION_KEY = "cache_version"
    private const val CACHE_VERSION = 2
    private const val REQUEST_LOG_STORE_ID = "alpha_api_request_logs"
    private const val METADATA_KEY_PREFIX = "metadata_"
    private const val REQUEST_BODY_KEY_PREFIX = "request_body_"
    private const val RESPONSE_BODY_KEY_PREFIX = "response_body_"

    @JvmField
    val changeSignal = MutableLiveData<Long>(0L)
    /**
     * Both names read the same LiveData.
     */
    val versionSignal: MutableLiveData<Long> get() = changeSignal

    /**
     * Public so that outside readers of records can synchronize on the same monitor that guards
     * every change and restore.
     */
    @JvmField
    val lock = Any()
    private val idCounter = AtomicLong(0L)
    @JvmField
    val records = LinkedHashMap<Long, ApiRequestRecord>(MAX_REQUEST_LOGS)
    private var ready = false
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
    private val gson = Gson()

    fun formatTime(timestampMillis: Long): String {
        // SimpleDateFormat keeps mutable state, so calls are serialized on the formatter itself.
        return synchronized(timeFormat) {
            timeFormat.format(Date(timestampMillis))
        }
    }

    // Only alpha version names enable request logging.
    @JvmStatic
    val isEnabled: Boolean
        get() = "2.0.7".contains(".alpha", ignoreCase = true)

    @JvmName("isEnabledNow")
    fun isEnabled(): Boolean = isEnabled

    fun getIsEnabled(): Boolean = isEnabled

    /**
     * Finished successes of 3000 to 10000 ms inclusive; e.g. 10000 ms is a notice, while 10001 ms
     * is a warning.
     */
    fun isSlowOk(record: ApiRequestRecord): Boolean {
        return isSlowSuccess(record) && record.durationMs <= SLOW_WARNING_MILLIS
    }

    fun isSlowSuccess(record: ApiRequestRecord): Boolean {
        return record.isFinished && record.status == RequestStatus.SUCCESS && record.durationMs >= SLOW_REQUEST_MILLIS
    }

    fun isSlowWarning(record: ApiRequestRecord): Boolean {
        return isSlowSuccess(record) && record.durationMs > SLOW_WARNING_MILLIS
    }

    fun countMatching(
        records: List<ApiRequestRecord>,
        filter: StatusFilter,
        minDurationMillis: Long
    ): Int {
        // A minimum of zero or less disables the duration test; otherwise only finished records
        // strictly longer than the minimum count.
        return records.count { record ->
            matchesFilter(record, filter) &&
                (minDurationMillis <= 0L || record.isFinished && record.durationMs > minDurationMillis)
        }
    }

    fun matchesFilter(record: ApiRequestRecord, filter: StatusFilter): Boolean {
        return when (filter) {
            StatusFilter.ALL -> true
            StatusFilter.NOTICE -> isSlowOk(record)
            StatusFilter.WARNING -> isSlowWarning(record)
            StatusFilter.FAILED -> record.isFinished && record.status != RequestStatus.SUCCESS
        }
    }

    fun recordRequest(request: Request): Long? {
        // Restoring first raises idCounter past the stored ids, so the new id follows them.
        if (!isEnabled()) return null
        restore()
        val startedAt = System.currentTimeMillis()
        val requestId = idCounter.incrementAndGet()
        val method = request.method
        // Query and fragment are dropped from the logged URL.
        val url = request.url.newBuilder().query(null).fragment(null).build().toString().take(MAX_LOG_FIELD_LENGTH)
        val path = request.url.encodedPath.trim('/').take(MAX_LOG_FIELD_LENGTH).ifEmpty { request.url.host }
        val contentType = request.body?.contentType()?.toString()
        // Duplex and one-shot bodies are not written out, because writeTo would consume data the
        // real call still needs; placeholder text is stored instead.
        val requestBody = request.body?.let { body ->
            if (body.isDuplex() || body.isOneShot()) {
                "<流式请求体未缓存>"
            } else if (body.contentType().hasReadableTextContent()) {
                // A failed length lookup yields -1, which passes the size check, so the body is
                // still read.
                val bodyLength = runCatching { body.contentLength() }.getOrDefault(-1L)
                if (bodyLength > MAX_REQUEST_BODY_BYTES) {
                    "<请求体过大，未缓存>"
                } else {
                    runCatching {
                        val buffer = Buffer().also(body::writeTo)
                        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                        redactSensitive(buffer.readString(charset))
                    }.getOrElse { throwable ->
                        "<请求体读取失败: ${throwable.javaClass.simpleName}>"
                    }
                }
            } else {
                "<非文本请求体未缓存: ${body.contentType() ?: "unknown"}>"
            }
        }
        val record = ApiRequestRecord(
            id = requestId,
            method = method,
            url = url,
            path = path,
            requestTimeMs = startedAt,
            requestContentType = contentType,
            requestBody = requestBody
        )
        synchronized(lock) {
            // Memory keeps a copy without bodies, while the store receives the request body.
            records[requestId] = record.copyWithoutBodies()
            saveRecord(record)
            // Removal goes oldest first. The slot of an evicted record has already been
            // overwritten, since e.g. id 61 lands in slot 1, where id 1 lived.
            while (records.size > MAX_REQUEST_LOGS) {
                records.remove(records.keys.first())
            }
        }
        // postValue can be called from any thread and runs after the lock is released.
        changeSignal.postValue(System.currentTimeMillis())
        return requestId
    }

    fun updateRecord(recordId: Long, transform: (ApiRequestRecord) -> ApiRequestRecord) {
        var changed = false
        synchronized(lock) {
            // Unknown or evicted ids return without saving or signalling.
            val current = records[recordId] ?: return
            // transform runs under lock and receives the copy without bodies, so any bodies in the
            // result come from transform itself.
            val updated = transform(current)
            records[recordId] = updated.copyWithoutBodies()
            updateStored(updated)
            changed = true
        }
        if (changed) {
            changeSignal.postValue(System.currentTimeMillis())
        }
    }

    @JvmStatic
    fun openStore(): MMKV? {
        if (!isEnabled()) return null
        // An open failure gives null, and callers then skip persistence.
        return runCatching { MMKV.mmkvWithID(REQUEST_LOG_STORE_ID) }.getOrNull()
    }

    @JvmStatic
    fun restore() {
        if (ready || !isEnabled()) return
        synchronized(lock) {
            if (ready) return
            val store = openStore()
            // A missing version reads as 0, so a store without a version key is also wiped.
            if (store != null && store.decodeInt(CACHE_VERSION_KEY, 0) != CACHE_VERSION) {
                store.clearAll()
                store.encode(CACHE_VERSION_KEY, CACHE_VERSION)
            }
            // Each record lives in the slot given by its id modulo MAX_REQUEST_LOGS; mismatched slots are stale.
            val stored = buildList {
                for (slot in 0 until MAX_REQUEST_LOGS) {
                    if (store == null) continue
                    val record = store.readRecord(slot) ?: continue
                    // E.g. id 75 is valid only in slot 15; any other id found there is deleted
                    // with both of its bodies.
                    if ((record.id % MAX_REQUEST_LOGS).toInt() != slot) {
                        store.removeValueForKey(slot.metadataKey())
                        store.removeValueForKey(slot.requestBodyKey())
                        store.removeValueForKey(slot.responseBodyKey())
                        continue
                    }
                    add(record.copyWithoutBodies())
                }
            }
            // Sorting by id keeps the map's first key the oldest.
            for (record in stored.sortedBy { it.id }) {
                records[record.id] = record
            }
            // maxOf keeps the counter from moving backwards if it is already ahead.
            idCounter.set(maxOf(idCounter.get(), records.keys.lastOrNull() ?: 0L))
            ready = true
        }
    }

    private fun saveRecord(record: ApiRequestRecord) {
        val store = openStore() ?: return
        val slot = (record.id % MAX_REQUEST_LOGS).toInt()
        store.encode(slot.metadataKey(), gson.toJson(record.copyWithoutBodies()))
        // A record without a request body clears the slot's old one. The response body is always
        // cleared because a new record has none yet.
        record.requestBody?.let { store.encode(slot.requestBodyKey(), it) }
            ?: store.removeValueForKey(slot.requestBodyKey())
        store.removeValueForKey(slot.responseBodyKey())
    }

    private fun updateStored(record: ApiRequestRecord) {
        val store = openStore() ?: return
        val slot = (record.id % MAX_REQUEST_LOGS).toInt()
        val stored = store.readRecord(slot) ?: return
        // The slot may already hold a newer request; e.g. updating id 5 after id 65 was saved
        // leaves slot 5 untouched.
        if (stored.id != record.id) return
        store.encode(slot.metadataKey(), gson.toJson(record.copyWithoutBodies()))
        // Unlike saveRecord, null bodies leave the stored values as they are.
        record.requestBody?.let { store.encode(slot.requestBodyKey(), it) }
        record.responseBody?.let { store.encode(slot.responseBodyKey(), it) }
    }

    private fun MMKV.readRecord(slot: Int): ApiRequestRecord? {
        return runCatching {
            // A missing key or unparsable JSON yields null.
            gson.fromJson(decodeString(slot.metadataKey()), ApiRequestRecord::class.java)
        }.getOrNull()
    }

    private fun Int.metadataKey(): String {
        return "$METADATA_KEY_PREFIX$this"
    }

    private fun Int.requestBodyKey(): String {
        return "$REQUEST_BODY_KEY_PREFIX$this"
    }

    private fun Int.responseBodyKey(): String {
        return "$RESPONSE_BODY_KEY_PREFIX$this"
    }

    private fun ApiRequestRecord.copyWithoutBodies(): ApiRequestRecord {
        return copy(requestBody = null, responseBody = null)
    }

    /** The record with its bodies read back from the store; null once it has been evicted. */
    fun loadRecordForDetail(record: ApiRequestRecord): ApiRequestRecord? {
        // The caller's record only supplies the id; current metadata comes from memory, and
        // without a store it is returned without bodies.
        val current = synchronized(lock) { records[record.id] } ?: return null
        val store = openStore() ?: return current
        val slot = (current.id % MAX_REQUEST_LOGS).toInt()
        return current.copy(
            requestBody = store.decodeString(slot.requestBodyKey()),
            responseBody = store.decodeString(slot.responseBodyKey())
        )
    }

    /** Clears the log and its store off the calling thread (as the clear button of the log does). */
    fun clearAsync() {
        thread { CacheClearClickListener().onClick(null, 0) }
    }

    fun redactSensitive(text: String?): String? {
        // Null or blank text skips redaction and falls through unchanged.
        val redacted = text?.takeIf { it.isNotBlank() }?.let { body ->
            val redactedJson = runCatching { JsonParser.parseString(body) }
                .getOrNull()
                ?.let { SensitiveFields.redact(it).toString() }
            // Form handling needs both '=' and '&', so a single pair such as "a=1" goes to the
            // regex pass.
            val redactedFormBody = redactedJson ?: if (body.contains('=') && body.contains('&')) {
                // Masks the values of sensitive form fields.
                body.split('&').joinToString("&") { field ->
                    val key = field.substringBefore('=')
                    // Keys are compared without regard to case; e.g. if "token" is listed,
                    // "Token=abc" becomes "Token=***".
                    if (SensitiveFields.sensitiveKeys.any { it.equals(key, ignoreCase = true) }) "$key=***" else field
                }
            } else {
                null
            }
            redactedFormBody ?: run {
                var redactedText = body
                for (key in SensitiveFields.sensitiveKeys) {
                    // Group 1 keeps the optionally quoted key and its ':' or '=' separator; group
                    // 2, the value up to a quote, comma, '&', whitespace or '}', is masked, so
                    // "token: abc1," becomes "token: ***,".
                    redactedText = Regex("(?i)([\"']?$key[\"']?\\s*[:=]\\s*[\"']?)([^\"',&\\s}]+)")
                        .replace(redactedText, "$1***")
                }
                redactedText
            }
        } ?: text
        if (redacted == null) return null
        // Truncation applies to every path, including text that was not redacted, and the notice
        // is appended after the first 256000 characters.
        return if (redacted.length > MAX_LOG_BODY_LENGTH) {
            redacted.take(MAX_LOG_BODY_LENGTH) + "\n…<内容过长，已截断>"
        } else {
            redacted
        }
    }

    private fun MediaType?.hasReadableTextContent(): Boolean {
        // A null media type counts as not readable.
        val type = this?.type?.lowercase() ?: return false
        val subtype = this.subtype.lowercase()
        // Both application/x-www-form-urlencoded and multipart/form-data match through "form".
        return type == "text" ||
            subtype.contains("json") ||
            subtype.contains("xml") ||
            subtype.contains("form") ||
            subtype.contains("javascript")
    }

}
