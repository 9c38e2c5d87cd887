/*
 * Keeps one room's chat list as a StateFlow of ChatItem values and reconciles rows the user sends
 * with messages the server reports. An outgoing message is added under a local id, sent over the
 * socket as JSON, and marked failed with a retry payload if it cannot be sent. upsertRoomMessage
 * maps server messages back to existing rows through two id maps, so one message updates one row
 * instead of duplicating it. Image uploads run on the IO dispatcher and then go through
 * sendMessage with the uploaded URL. Coroutines run under a Job made by getScope and cancelled by
 * disconnect, and scheduleReconnect retries connect with a growing delay.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.response.GroupChat
import com.tt.tosport.ui.messages.data.ChatAttachment
import com.tt.tosport.ui.messages.data.ChatItem
import com.tt.tosport.ui.messages.data.PendingPayload
import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.network.SocketConnection
import session.UserSession

/**
 * events carries user-facing message text; messageProvider is called with null to build the notice
 * emitted when reconnecting gives up.
 */
class ChatMessageManager(
    private val events: MutableSharedFlow<AppKeys>,
    private val messageProvider: (Any?) -> String
) {
    /**
     * Holds a Job, not a scope; getScope wraps it for each launch, so cancelling it in disconnect
     * cancels every coroutine started through getScope.
     */
    private var scope: Job? = null
    private var wsConnection: SocketConnection? = null
    private var pingJob: Job? = null
    private var reconnectJob: Job? = null
    /**
     * Counts retries scheduled by scheduleReconnect and serves as both the backoff exponent and
     * the five-attempt limit.
     */
    private var reconnectAttempts = 0
    private var started = false
    /**
     * Set by disconnect and cleared by connect; scheduleReconnect and uploadChatFile check it so
     * no new work starts after a disconnect.
     */
    private var stopped = false

    private val _items = MutableStateFlow<List<ChatItem>>(emptyList())
    val items: StateFlow<List<ChatItem>> = _items.asStateFlow()

    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected.asStateFlow()

    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Must be non-blank, or loadHistory returns without doing anything.
     */
    var roomId = ""

    /**
     * Server message id and client msgLocalId each map to the stable ChatItem id, so a message
     * identified by either id, or by both, updates the same row.
     */
    private val serverIdToItemId = mutableMapOf<String, Long>()
    private val localIdToItemId = mutableMapOf<String, Long>()

    private var lastError: String? = null

    private val uploadingPaths = mutableSetOf<String>()

    private val _canLoadMore = MutableStateFlow(true)
    val canLoadMore: StateFlow<Boolean> = _canLoadMore.asStateFlow()

    /**
     * Seeded with the current time and pre-incremented for every new row, so ids from this
     * instance increase, stay positive and cannot clash with the notice id -9002.
     */
    private var localIdCounter = System.currentTimeMillis()
    /**
     * Marks the manager as running again after a disconnect and shows the loading state only while
     * history has not been loaded yet.
     */
    fun connect() {
        started = true
        stopped = false
        if (!historyLoaded) _loading.value = true
        getScope().launch {
        }
    }

    // Appends the notice item when no message falls within today and the six days before it.
    private fun appendNoticeIfNoRecentMessages() {
        val now = System.currentTimeMillis()
        _items.update { list ->
            if (list.any { it.id == -9002L }) return@update list
            val zone = ZoneId.systemDefault()
            val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
            val weekStart = today.minusDays(6L)
            // Only incoming rows with a real timestamp count; if today is Wednesday the 10th,
            // weekStart is Thursday the 4th, so a message from the 4th counts but one from the 3rd
            // does not.
            val hasRecent = list.asSequence()
                .filterIsInstance<ChatItem.Incoming>()
                .filter { it.timestamp > 0L }
                .map { Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate() }
                .any { !it.isBefore(weekStart) && !it.isAfter(today) }
            if (hasRecent) list else list + createNoticeItem(now)
        }
    }

    private fun createNoticeItem(now: Long): ChatItem {
        // Seq 0 means the notice is never chosen as an insertion point by the sequence ordering in
        // upsertRoomMessage.
        return ChatItem.Incoming(-9002L, "", formatTime(now), now, null, 0L)
    }

    private fun scheduleReconnect() {
        if (stopped) return
        // Once five retries have been scheduled, the user is told and no further reconnect is
        // queued.
        if (reconnectAttempts >= 5) {
            "[WS] give up after $reconnectAttempts retries"
            events.tryEmit(AppKeys(messageProvider(null)))
            return
        }
        // Cancels any reconnect that is still waiting, so only one delayed connect is pending at a
        // time.
        reconnectJob?.cancel()
        reconnectJob = null
        // Attempts 0 to 4 give waits of 1, 2, 4, 8 and 16 seconds; the cap of 16000 ms is reached
        // at the fifth attempt.
        val delayMs = (1000L * (1L shl reconnectAttempts)).coerceAtMost(16_000L)
        reconnectAttempts += 1
        "[WS] reconnect scheduled in ${delayMs}ms (attempt=$reconnectAttempts)"
        // Launched under the managed Job, so disconnect also cancels a reconnect that is still
        // waiting.
        reconnectJob = getScope().launch {
            delay(delayMs)
            connect()
        }
    }

    /**
     * Cancelling the Job also stops the reconnect wait, which is why reconnectJob is only cleared
     * here and not cancelled separately.
     */
    fun disconnect() {
        stopped = true
        scope?.cancel()
        scope = null
        reconnectJob = null
        started = false
        // Cleared because the history request it guarded is cancelled with the Job; otherwise
        // later loadHistory calls would return early forever.
        loadingHistory = false
        wsConnection?.let { conn ->
            conn.socket?.close(1000, "Closing WebSocket")
            conn.socket = null
            conn.closed = false
        }
        wsConnection = null
        _connected.value = false
        _loading.value = false
    }

    /**
     * Creates a fresh Job when there is none or the old one was cancelled, so connect works again
     * after disconnect; every returned scope shares the current Job.
     */
    private fun getScope(): CoroutineScope {
        var current = scope
        if (current == null || !current.isActive) {
            current = Job()
            scope = current
        }
        // Main.immediate runs the launched block at once when the caller is already on the main
        // thread.
        return CoroutineScope(current + Dispatchers.Main.immediate)
    }

    private var loadingHistory = false
    /**
     * Read by connect to decide whether a reconnect should show the loading state again.
     */
    private var historyLoaded = false

    /**
     * Every failure path removes the still-unacknowledged row for msgLocalId, and all of them
     * except cancellation and a stop show the image message; the temporary file is deleted in
     * every case.
     */
    suspend fun uploadChatFile(request: UploadRequest) {
        val file = request.file
        val msgLocalId = request.msgLocalId
        try {
            if (uploadingPaths.contains(msgLocalId)) return
            if (!file.exists()) {
                removePendingByLocalIds(listOf(msgLocalId))
                events.tryEmit(AppKeys(imageSizeLimitMessage()))
                return
            }
            "[API] POST app/v1/file/oss/chatroom/upload file=${file.name} size=${file.length()}B"
            // The upload itself runs on the IO dispatcher; the rest of the method continues on the
            // caller's context.
            val raw = withContext(Dispatchers.IO) { uploadFile(file) }
            if (uploadingPaths.contains(msgLocalId)) return
            // A disconnect during the upload drops the pending row instead of sending over a
            // closed connection.
            if (stopped) {
                removePendingByLocalIds(listOf(msgLocalId))
                return
            }
            "[API] chatroom upload resp.data = $raw"
            val url = parseUploadedUrl(raw)
            // A reply with no usable URL is treated as a failed upload.
            if (url.isBlank()) {
                "[API] chatroom upload empty: $raw"
                removePendingByLocalIds(listOf(msgLocalId))
                events.tryEmit(AppKeys(imageSizeLimitMessage()))
                return
            }
            "[API] chatroom upload ok url=$url"
            // When msgLocalId already maps to a row, sendMessage updates that row with the server
            // URL instead of adding another.
            sendMessage(msg = url, ty = "2", msgLocalId = msgLocalId)
        } catch (e: CancellationException) {
            // The row is removed before the cancellation is rethrown, so cancellation still
            // propagates to the caller.
            removePendingByLocalIds(listOf(msgLocalId))
            throw e
        } catch (t: Throwable) {
            "[API] chatroom upload fail: ${t.message}"
            removePendingByLocalIds(listOf(msgLocalId))
            events.tryEmit(AppKeys(imageSizeLimitMessage()))
        } finally {
            ChatFileCompressor.deleteTempFile(file)
        }
    }

    // Drops outgoing items that are still unacknowledged (seq == 0) for the given local ids.
    private fun removePendingByLocalIds(localIds: Collection<String>) {
        if (localIds.isEmpty()) return
        val snapshot = _items.value
        // A local id is unmapped only when its row is still unacknowledged; acknowledged rows keep
        // their mapping so later server copies still match them.
        val itemIds = localIds.toSet().mapNotNull { localId ->
            localIdToItemId[localId]?.takeIf { itemId ->
                snapshot.any { it is ChatItem.Outgoing && it.id == itemId && it.seq == 0L }
            }?.also { localIdToItemId.remove(localId) }
        }.toSet()
        if (itemIds.isEmpty()) return
        // Filters the current list, not the snapshot, so rows added between the two reads are
        // kept.
        _items.update { list ->
            list.filterNot { it is ChatItem.Outgoing && it.id in itemIds && it.seq == 0L }
        }
    }

    /**
     * A null previousPageRequest means the first page and shows the loading state; older pages
     * load without it.
     */
    fun loadHistory(previousPageRequest: String?) {
        if (loadingHistory) return
        if (roomId.isBlank()) return
        val showLoadingIfInitial = previousPageRequest == null
        if (showLoadingIfInitial) {
            _loading.value = true
        }
        // Set before launching, so repeated calls return early until the flag is cleared.
        loadingHistory = true
        getScope().launch {
        }
    }

    fun sendMessage(msg: String, ty: String, msgLocalId: String? = null) {
        // A null or blank msgLocalId gets a random UUID, so every send has a key for
        // localIdToItemId.
        val localId = msgLocalId?.ifBlank { null } ?: UUID.randomUUID().toString()
        "[WS][outgoing] ty=$ty msgLocalId=$localId msg=${msg.take(80)}"
        if (localIdToItemId.containsKey(localId)) {
            val itemId = localIdToItemId[localId]
            if (itemId != null) {
                val messageUrl = resolveServerUrl(msg)
                _items.update { list ->
                    list.map {
                        if (it.id == itemId && it is ChatItem.Outgoing) {
                            it.copy(
                                text = if (ty == "1") msg else "",
                                attachment = if (ty == "2") {
                                    val attachment = it.attachment as? ChatAttachment.Image
                                    ChatAttachment.Image(
                                        drawableRes = attachment?.drawableRes ?: 0,
                                        url = (attachment?.url ?: "").takeIf { url ->
                                            url.startsWith("content://", true) ||
                                                    url.startsWith("file://", true)
                                        } ?: messageUrl,
                                        messageUrl = messageUrl
                                    )
                                } else null,
                                failed = false,
                                sent = ty == "2",
                                pending = false,
                                pendingPayload = null
                            )
                        } else it
                    }
                }
            }
        } else {
            // A new local id adds a fresh row at the end of the list.
            val outgoing = createOutgoingItem(msg, ty, localId, false)
            _items.update { it + outgoing }
        }
        val conn = wsConnection
        val sent = conn?.let {
            // Wire format is a JSON object with ty, mtyp "1", msg and msgLocalId; LinkedHashMap
            // keeps that key order.
            val json = Gson().toJson(LinkedHashMap<String, String>().apply {
                put("ty", ty); put("mtyp", "1")
                put("msg", msg); put("msgLocalId", localId)
            })
            "[WS][send] $json"
            // No connection, a null socket or a send returning false all count as not sent.
            it.socket?.send(json)
        } ?: false
        // The failed row stores a PendingPayload with its type and message (for images the server
        // messageUrl, not the preview) so it can be resent later.
        if (!sent) {
            "[WS][outgoing] FAILED (ws not connected) → mark failed msgLocalId=$localId"
            localIdToItemId[localId]?.let { itemId ->
                _items.update { list ->
                    list.map {
                        if (it.id == itemId && it is ChatItem.Outgoing) {
                            val type = if (it.attachment is ChatAttachment.Image) "2" else "1"
                            val payloadMsg = if (type == "2") {
                                (it.attachment as ChatAttachment.Image).messageUrl
                            } else it.text
                            it.copy(
                                failed = true,
                                sent = false,
                                pending = false,
                                pendingPayload = PendingPayload(type, payloadMsg, localId),
                            )
                        } else it
                    }
                }
            }
        }
    }

    fun upsertRoomMessage(msg: GroupChat.RoomMsg, fromSocket: Boolean) {
        val foId = msg.foId
        // A message counts as mine only when foId is present and equals the signed-in user id.
        val mine = if (foId != null && foId.isNotBlank()) foId == UserSession.userId else false
        val seq = msg.seq.toLongOrNull() ?: 0L
        var time = msg.time
        if (time.isBlank()) time = msg.timeLong
        // Keeps only the leading digits, so any suffix after the number is ignored.
        time = time.takeWhile { it.isDigit() }
        // Up to 10 digits are seconds, more than 13 are microseconds.
        val timestamp = if (time.isBlank()) {
            System.currentTimeMillis()
        } else {
            time.toLongOrNull()?.let {
                when {
                    // For example, 1234567890 (10 digits) becomes 1234567890000 ms, a 16-digit
                    // value is divided by 1000, and 11 to 13 digits are used as is; a value too
                    // long for Long falls back to now.
                    time.length <= 10 -> it * 1000L
                    time.length > 13 -> it / 1000L
                    else -> it
                }
            } ?: System.currentTimeMillis()
        }
        val timeLabel = formatTime(timestamp)
        var localId: String? = msg.msgLocalId.ifBlank { null }
        val prefix = if (fromSocket) "[WS][parse]" else "[API][parse]"
        "$prefix id=${msg.id} msgLocalId=${localId ?: ""} seq=$seq foId=${msg.foId} ty=${msg.ty} mine=$mine seen=${msg.hasBeenSeen} msg=${msg.msg.take(80)}"
        // For my messages the row is found by local id, then server id, then a matching
        // unacknowledged outgoing row; only if all fail does a new id get allocated.
        val itemId: Long = if (mine) {
            localId?.let { localIdToItemId[it] }
                ?: msg.id.ifBlank { null }?.let { serverIdToItemId[it] }
                ?: findPendingOutgoing(msg)?.id?.also {
                    "[WS][parse] match pending outgoing localId=$it serverId=${msg.id}"
                }
                ?: ++localIdCounter
        } else {
            msg.id.ifBlank { null }?.let { serverIdToItemId[it] } ?: ++localIdCounter
        }
        // Both mappings are recorded so later copies of this message, by either id, land on this
        // row.
        if (localId != null) {
            localIdToItemId[localId] = itemId
        }
        if (msg.id.isNotBlank()) {
            serverIdToItemId[msg.id] = itemId
        }
        if (fromSocket && mine && msg.id.isNotBlank()) {
            val serverId = msg.id
            if (seq > 0L) {
                val existing = _items.value.firstOrNull { it.id == itemId } as? ChatItem.Outgoing
                if (existing != null && !existing.failed && (existing.seq == 0L || localId != null)) {
                    "[WS][send-ok] serverId=$serverId msgLocalId=${localId ?: existing.msgLocalId} seq=$seq"
                }
            }
        }
        // If the server omits msgLocalId, the existing row's local id is carried over so its
        // mapping survives the rebuild.
        if (localId == null) {
            localId = (_items.value.firstOrNull { it.id == itemId } as? ChatItem.Outgoing)?.msgLocalId ?: ""
        }
        val serverUrl = if (msg.ty == 2) resolveServerUrl(msg.msg) else ""
        val existing = _items.value.firstOrNull { it.id == itemId } as? ChatItem.Outgoing
        val existingImage = existing?.attachment as? ChatAttachment.Image
        // My images keep a local preview URL when one exists; messageUrl is always the resolved
        // server URL.
        val attachment = if (msg.ty == 2) {
            val localUrl = existingImage?.url ?: ""
            val url = if (mine) {
                localUrl.takeIf {
                    it.startsWith("content://", true) || it.startsWith("file://", true)
                } ?: serverUrl
            } else serverUrl
            ChatAttachment.Image(url = url, messageUrl = serverUrl)
        } else null
        val text = if (msg.ty == 2) "" else msg.msg
        // The row is rebuilt entirely from the server copy, taking its seq and seen state and
        // clearing pendingPayload.
        val item: ChatItem = if (mine) {
            ChatItem.Outgoing(
                itemId, text, timeLabel, timestamp, attachment, msg.hasBeenSeen, false, false,
                pendingPayload = null, seq = seq, msgLocalId = localId
            )
        } else {
            ChatItem.Incoming(itemId, text, timeLabel, timestamp, attachment, seq)
        }
        _items.update { list ->
            val index = list.indexOfFirst { it.id == itemId }
            val updated = list.toMutableList()
            if (index < 0) {
                // Keep ordering by server sequence when the new item has one.
                val insertAt = updated.indexOfFirst {
                    val itemSeq = when (it) {
                        is ChatItem.Outgoing -> it.seq
                        is ChatItem.Incoming -> it.seq
                        else -> 0L
                    }
                    itemSeq > seq && seq > 0L
                }
                // With existing seqs 3, 5 and 8, a message with seq 6 is inserted before 8; seq 0,
                // or no larger seq, appends at the end.
                if (insertAt < 0) updated.add(item) else updated.add(insertAt, item)
            } else {
                updated[index] = item
            }
            updated
        }
    }

    /**
     * Picks the most recent unacknowledged, non-failed outgoing row; images match on the server
     * URL, either resolved or raw, and text matches exactly.
     */
    private fun findPendingOutgoing(msg: GroupChat.RoomMsg): ChatItem.Outgoing? {
        return _items.value
            .filterIsInstance<ChatItem.Outgoing>()
            .filter { it.seq == 0L && !it.failed }
            .lastOrNull { outgoing ->
                if (msg.ty == 2) {
                    val resolvedServerUrl = resolveServerUrl(msg.msg)
                    val messageUrl = (outgoing.attachment as? ChatAttachment.Image)?.messageUrl ?: ""
                    resolvedServerUrl.isNotBlank() && messageUrl.isNotBlank() &&
                            (resolvedServerUrl == messageUrl || msg.msg == messageUrl)
                } else {
                    outgoing.text == msg.msg
                }
            }
    }

    private fun createOutgoingItem(
        msg: String,
        ty: String,
        localId: String,
        ackPending: Boolean
    ): ChatItem.Outgoing {
        // The current time becomes the timestamp and label, while the row id comes from
        // localIdCounter.
        val id = System.currentTimeMillis()
        val item = ChatItem.Outgoing(
            id = ++localIdCounter,
            text = if (ty == "1") msg else "",
            timeLabel = formatTime(id),
            timestamp = id,
            attachment = if (ty == "2") resolveServerUrl(msg).let {
                ChatAttachment.Image(
                    url = it,
                    messageUrl = it.takeIf { url -> !url.startsWith("content://", true) && !url.startsWith("file://", true) }
                        ?: ""
                )
            } else null,
            false,
            false,
            sent = ackPending,
            pending = ackPending,
            pendingPayload = null,
            seq = 0L,
            msgLocalId = localId
        )
        // Registering the local id is what lets sendMessage and upsertRoomMessage find this row
        // again.
        localIdToItemId[localId] = item.id
        return item
    }

    private fun formatTime(ms: Long): String {
        // A new formatter per call gives a 24-hour HH:mm label in the device locale and time zone.
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(ms))
    }

    private fun parseUploadedUrl(url: String): String {
        // Strips whitespace and surrounding quotes; a plain URL starting with http is returned
        // unchanged.
        val raw = url.trim().trim('"')
        if (raw.startsWith("http")) return raw
        return runCatching {
            // Otherwise reads a JSON object and uses url, then fileUrl, then fileName; unparseable
            // or non-object input yields an empty string.
            val json = com.google.gson.Gson().fromJson(raw, Map::class.java) as? Map<*, *>
            (json?.get("url") ?: json?.get("fileUrl") ?: json?.get("fileName") ?: "")
                .toString()
        }.getOrDefault("")
    }

    private fun resolveServerUrl(url: String?): String {
        // Null or blank input yields an empty string, which callers treat as no URL.
        val normalized = url?.takeIf { it.isNotBlank() } ?: return ""
        return if (
            normalized.startsWith("http://", true) ||
            normalized.startsWith("https://", true) ||
            normalized.startsWith("content://", true) ||
            normalized.startsWith("file://", true)
        ) {
            normalized
        } else {
            "${URLConstants.SITE_IMAGE_BASE_URL.trimEnd('/')}/${normalized.trimStart('/')}"
        }
    }

    /**
     * Used as the message for every upload failure shown to the user, not only for size problems.
     */
    private fun imageSizeLimitMessage(): String {
        return SportChitzApplication.appContext.getString(R.string.str_msg_image_size_limit)
    }

    private fun uploadFile(file: File): String {
        // A result that is not a String throws here, and the catch in uploadChatFile turns that
        // into a failed upload.
        return ChatFileUploadFunction(file, null).invokeSuspend(Unit) as String
    }
}
