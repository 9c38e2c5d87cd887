/*
 * Runs one customer-support chat room: a REST connect call returns a WebSocket URL and a room id,
 * the session opens the socket, loads the first history page once, and then keeps one ordered list
 * of chat rows in _chat that screens observe along with connection state. Outgoing text and images
 * are added to the list at once under a fresh msgLocalId. They are later matched to the server's
 * echo by msgLocalId, server id or content, so the same row is replaced rather than duplicated.
 * Socket closes and errors feed scheduleReconnect, which backs off exponentially up to MAX_RETRY
 * attempts. All coroutines share one SupervisorJob that disconnect cancels, and errors go out
 * through events with tryEmit.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.tt.tosport.ApiConstant
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.response.GroupChat
import com.tt.tosport.response.WsMessage
import com.tt.tosport.ui.messages.data.ChatAttachment
import com.tt.tosport.ui.messages.data.ChatItem
import com.tt.tosport.ui.messages.data.PendingPayload
import com.tt.tosport.util.CustomerChatWsClient
import com.tt.tosport.util.NetworkLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 1:1 客服（customer support）ChatRoom：REST + WebSocket + 图片上传 + 分页历史。
 */
class CustomerSupportChatSession(
    private val events: MutableSharedFlow<CustomerChatEvent>,
    private val errorMessage: (String?) -> String
) {

    private companion object {
        private const val TAG = "CustomerChat"
        /**
         * A history reply with fewer rows than this sets hasMoreHistory to false and ends backward
         * paging.
         */
        private const val HISTORY_PAGE_SIZE = 50
        /**
         * After this many scheduled retries, scheduleReconnect stops and emits one error; connect
         * and a successful socket open both reset the count.
         */
        private const val MAX_RETRY = 5
    }

    /**
     * Maps a server message id to its local row id, so a repeated echo or a history row for the
     * same server message replaces that row instead of adding one.
     */
    private val serverIdMap = mutableMapOf<String, Long>()

    /**
     * The rendered list; it is replaced whole through update, so collectors always get a new list
     * value.
     */
    private val _chat = MutableStateFlow<List<ChatItem>>(emptyList())
    val chat: StateFlow<List<ChatItem>> = _chat.asStateFlow()

    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected.asStateFlow()

    internal var wsClient: CustomerChatWsClient? = null
    private var chatScopeJob: Job? = null
    private var reconnectJob: Job? = null
    /**
     * Blocks a second connect while the REST call or socket handshake is in flight; each outcome
     * of doConnect and the socket callbacks clears it.
     */
    private var connecting = false
    /**
     * Set by disconnect and checked again after each suspension, so REST results that arrive late
     * are dropped.
     */
    internal var manuallyClosed = false
    private var retryCount = 0
    /**
     * Local row ids count up from the creation time: the first id is that millisecond value plus
     * one, and ids stay distinct within this session.
     */
    private var messageIdCounter = System.currentTimeMillis()
    /** 当前会话 roomId */
    private var roomId: String = ""
    /**
     * Makes the first history page load once per session object, not again on each reconnect.
     */
    private var historyLoaded = false
    private var loadingHistory = false
    /**
     * Starts true so the first request for older history is allowed before any page has been seen.
     */
    private val _hasMoreHistory = MutableStateFlow(true)
    val hasMoreHistory: StateFlow<Boolean> = _hasMoreHistory.asStateFlow()

    /**
     * Skips when the socket is open or a connect is pending; otherwise it resets the retry budget
     * and drops any queued reconnect, so exactly one attempt starts now.
     */
    fun connect() {
        ChatUserIdentity.syncToConstant(SportChitzApplication.appContext)
        manuallyClosed = false
        ensureChatScope()
        if (wsClient?.isConnected == true) {
            NetworkLog.i(TAG, "[API] connectSupportChat skipped: already connected (roomId=$roomId)")
            return
        }
        if (connecting) {
            NetworkLog.i(TAG, "[API] connectSupportChat skipped: in-flight")
            return
        }
        retryCount = 0
        cancelPendingReconnect()
        doConnect()
    }

    /**
     * Order matters: manuallyClosed is set first so callbacks already running bail out, the scope
     * is cancelled to stop pending REST, history and reconnect jobs, and then the socket is
     * closed; if closing fires onClosed, scheduleReconnect returns early.
     */
    fun disconnect() {
        manuallyClosed = true
        cancelChatScope()
        wsClient?.close()
        wsClient = null
        _connected.value = false
    }

    /**
     * Reuses the live SupervisorJob, or makes a new one after cancellation, so a session can
     * connect again after disconnect; SupervisorJob keeps one failing child from cancelling the
     * rest, and Main.immediate runs the blocks on the main thread without a redispatch when
     * already there.
     */
    private fun ensureChatScope(): CoroutineScope {
        val current = chatScopeJob
        val job = if (current == null || !current.isActive) {
            SupervisorJob().also { chatScopeJob = it }
        } else current
        return CoroutineScope(job + Dispatchers.Main.immediate)
    }

    /**
     * Resets the in-flight flags here, because cancelled jobs may never reach their own cleanup
     * code.
     */
    private fun cancelChatScope() {
        chatScopeJob?.cancel()
        chatScopeJob = null
        reconnectJob = null
        connecting = false
        loadingHistory = false
    }

    private fun launchChat(block: suspend CoroutineScope.() -> Unit): Job =
        ensureChatScope().launch(block = block)

    internal fun doConnect() {
        connecting = true
        launchChat {
            NetworkLog.i(TAG, "[API] POST ${ApiConstant.CONNECT_SUPPORT_CHAT}")
            runCatching {
                // The connect request runs on the IO dispatcher, and its raw string result arrives
                // below as path.
                withContext(Dispatchers.IO, CustomerSupportChatSessionDoConnectClosure1x1x1())
            }.onSuccess { path ->
                if (manuallyClosed) {
                    NetworkLog.i(TAG, "[API] connectSupportChat resp arrived but user closed, skip")
                    connecting = false
                    return@onSuccess
                }
                NetworkLog.i(TAG, "[API] connectSupportChat resp.data = $path")
                // A malformed body parses to null and is then handled like an empty response.
                val resp = runCatching { Gson().fromJson(path, ConnectSupportChatResp::class.java) }.getOrNull()
                val wsUrl = resp?.wsUrl.orEmpty()
                val rid = resp?.roomId.orEmpty()
                // Both fields are required; a missing one counts as a failed attempt and uses up
                // part of the retry budget.
                if (wsUrl.isBlank() || rid.isBlank()) {
                    NetworkLog.e(TAG, "[API] connectSupportChat empty: $path")
                    events.tryEmit(CustomerChatEvent.Error(errorMessage(null)))
                    connecting = false
                    scheduleReconnect()
                    return@onSuccess
                }
                NetworkLog.i(TAG, "[API] connectSupportChat ok: wsUrl=$wsUrl roomId=$rid")
                roomId = rid
                openWebSocket(wsUrl, rid)
                // The flag is set before loading, so later reconnects do not request the first
                // page again; older pages come only from loadOlderHistory.
                if (!historyLoaded) {
                    historyLoaded = true
                    loadHistory(lastSeq = null)
                }
            }.onFailure { e ->
                NetworkLog.e(TAG, "[API] connectSupportChat fail: ${e.message}")
                events.tryEmit(CustomerChatEvent.Error(errorMessage(e.message)))
                connecting = false
                if (!manuallyClosed) scheduleReconnect()
            }
        }
    }

    /**
     * Closes any previous client first so only one socket feeds these callbacks; onOpen resets the
     * retry budget, while onClosed and onError both lead to scheduleReconnect.
     */
    private fun openWebSocket(wsUrl: String, rid: String) {
        wsClient?.close()
        wsClient = CustomerChatWsClient(
            onOpen = {
                connecting = false
                retryCount = 0
                cancelPendingReconnect()
                _connected.value = true
                events.tryEmit(CustomerChatEvent.Connected)
            },
            onClosed = {
                connecting = false
                _connected.value = false
                events.tryEmit(CustomerChatEvent.Disconnected)
                scheduleReconnect()
            },
            onMessage = { raw -> handleIncoming(raw) },
            onError = { t ->
                connecting = false
                _connected.value = false
                events.tryEmit(CustomerChatEvent.Error(errorMessage(t?.message)))
                scheduleReconnect()
            }
        )
        wsClient?.connect(wsUrl, rid)
    }

    /**
     * Called from failed connects, socket closes and socket errors; it never schedules after
     * disconnect.
     */
    private fun scheduleReconnect() {
        if (manuallyClosed) return
        if (retryCount >= MAX_RETRY) {
            NetworkLog.w(TAG, "[WS] give up after $retryCount retries")
            events.tryEmit(CustomerChatEvent.Error(errorMessage(null)))
            return
        }
        cancelPendingReconnect()
        // 指数退避，最长 16 秒
        val delayMs = (1_000L shl retryCount).coerceAtMost(16_000L)
        retryCount++
        NetworkLog.i(TAG, "[WS] reconnect scheduled in ${delayMs}ms (attempt=$retryCount)")
        // Stored in reconnectJob so connect, onOpen and a later schedule can cancel it through
        // cancelPendingReconnect.
        reconnectJob = launchChat(CustomerSupportChatSessionScheduleReconnectClosure(delayMs, this))
    }

    private fun cancelPendingReconnect() {
        reconnectJob?.cancel()
        reconnectJob = null
    }

    /**
     * Text that is blank after trimming is not sent; type "1" marks a text message.
     */
    fun sendMessage(text: String) {
        val content = text.trim()
        if (content.isBlank()) return
        sendChatMessage(content, "1")
    }

    fun sendImage(file: File) {
        // A missing file reports the same localized image error as a failed upload.
        if (!file.exists()) {
            events.tryEmit(CustomerChatEvent.Error(imageUploadUserMessage()))
            return
        }
        launchChat {
            // Checked at start because disconnect may have cancelled the session before this job
            // ran.
            if (manuallyClosed) return@launchChat
            NetworkLog.i(TAG, "[API] POST ${ApiConstant.CHATROOM_UPLOAD} file=${file.name} size=${file.length()}")
            try {
                runCatching {
                    withContext(Dispatchers.IO, CustomerSupportChatSessionSendImageClosure1x1x1(file))
                }.onSuccess { resp ->
                    if (manuallyClosed) return@onSuccess
                    NetworkLog.i(TAG, "[API] chatroom upload resp.data = $resp")
                    // An unusable reply gives an empty URL, which is reported as an upload
                    // failure.
                    val url = parseUploadUrl(resp.orEmpty())
                    if (url.isBlank()) {
                        NetworkLog.e(TAG, "[API] chatroom upload empty: $resp")
                        events.tryEmit(CustomerChatEvent.Error(imageUploadUserMessage()))
                        return@onSuccess
                    }
                    NetworkLog.i(TAG, "[API] chatroom upload ok url=$url")
                    sendChatMessage(url, "2")
                }.onFailure { e ->
                    NetworkLog.e(TAG, "[API] chatroom upload fail: ${e.message}")
                    events.tryEmit(CustomerChatEvent.Error(imageUploadUserMessage()))
                }
            } finally {
                // Runs on success, failure, early return and cancellation once the try is entered,
                // so the prepared temp file does not stay behind.
                CustomerChatImagePrepare.deleteTempFile(file)
            }
        }
    }

    /** Sends an image the chat screen has uploaded already ([url] as the upload answered it). */
    fun sendImageUrl(url: String) {
        // The URL is sent as is, type "2"; appendPendingOutgoing resolves it for display.
        if (url.isNotBlank()) sendChatMessage(url, "2")
    }

    /**
     * The row appears before the socket call, so a failed send keeps the row and marks it failed
     * with a retry payload; a msgLocalId passed in by retrySend is reused, otherwise a random UUID
     * is made.
     */
    private fun sendChatMessage(content: String, ty: String, msgLocalId: String? = null) {
        val localId = msgLocalId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        NetworkLog.i(TAG, "[WS][outgoing] ty=$ty msgLocalId=$localId msg=${content.take(80)}")
        appendPendingOutgoing(content = content, ty = ty, msgLocalId = localId)
        // A missing client counts as a failed send, the same as a false result from the client.
        val ok = wsClient?.sendMessage(ty = ty, message = content, msgLocalId = localId) == true
        if (!ok) {
            NetworkLog.w(TAG, "[WS][outgoing] FAILED (ws not connected) → mark failed msgLocalId=$localId")
            markOutgoingFailed(localId)
        }
    }

    private fun appendPendingOutgoing(content: String, ty: String, msgLocalId: String) {
        val now = System.currentTimeMillis()
        val itemId = nextLocalId()
        // Recorded before the row exists, so an echo carrying this msgLocalId maps to this item id
        // in resolveChatItemId.
        msgLocalIdMap[msgLocalId] = itemId
        // seq 0 marks the row as not yet acknowledged, which findPendingOutgoingItemId and
        // seq-ordered insertion rely on; image rows keep empty text and carry the resolved URL as
        // an attachment.
        val newItem = ChatItem.Outgoing(
            id = itemId,
            text = if (ty == "1") content else "",
            timeLabel = formatTime(now),
            timeMillis = now,
            attachment = if (ty == "2") ChatAttachment.Image(url = resolveChatImageUrl(content)) else null,
            seen = false,
            failed = false,
            pendingPayload = null,
            seq = 0L,
            msgLocalId = msgLocalId
        )
        _chat.update { it + newItem }
    }

    /**
     * Rebuilds the resend payload from the row itself: an image attachment gives type "2" with its
     * URL, otherwise type "1" with the text.
     */
    private fun markOutgoingFailed(msgLocalId: String) {
        val itemId = msgLocalIdMap[msgLocalId] ?: return
        _chat.update { current ->
            current.map { item ->
                if (item.id != itemId || item !is ChatItem.Outgoing) {
                    item
                } else {
                    val ty = if (item.attachment is ChatAttachment.Image) "2" else "1"
                    val content = if (ty == "2") {
                        (item.attachment as ChatAttachment.Image).url
                    } else item.text
                    item.copy(
                        failed = true,
                        pendingPayload = PendingPayload(ty = ty, content = content, msgLocalId = msgLocalId)
                    )
                }
            }
        }
    }

    /**
     * Removes the failed row and its mapping, then sends the payload again with the same
     * msgLocalId, so the new row gets a fresh item id and goes to the end of the list.
     */
    fun retrySend(itemId: Long) {
        val item = _chat.value.firstOrNull { it.id == itemId } as? ChatItem.Outgoing ?: return
        val payload = item.pendingPayload ?: return
        NetworkLog.i(TAG, "[WS][retry] id=$itemId${payload.ty} msgLocalId=${payload.msgLocalId} msg=${payload.content.take(80)}")
        msgLocalIdMap.remove(payload.msgLocalId)
        _chat.update { list -> list.filterNot { it.id == itemId } }
        sendChatMessage(payload.content, payload.ty, payload.msgLocalId.takeIf { it.isNotBlank() })
    }

    /**
     * Frames that do not parse as the message envelope are logged and dropped; type 2 is handled
     * as a read receipt, type 1 as a chat message, and any other type is ignored.
     */
    private fun handleIncoming(raw: String) {
        val resp = runCatching { Gson().fromJson(raw, WsMessage.Received1::class.java) }.getOrNull()
        if (resp == null) {
            NetworkLog.w(TAG, "[WS][parse] skip non-RoomMsg payload: $raw")
            return
        }
        val data0 = resp.data
        when (resp.type) {
            2 -> {
                // A non-numeric seq becomes 0, which markSeenUpToSeq ignores.
                val ackedSeq = data0.seq.toLongOrNull() ?: 0L
                markSeenUpToSeq(ackedSeq, readerFoId = data0.foId)
            }
            1 -> {
                // data.id 与 msg 都为空的帧不是聊天消息，过滤掉
                if (data0.id.isBlank() && data0.msg.isBlank()) {
                    NetworkLog.d(TAG, "[WS][parse] ignore non-chat type=${resp.type}")
                    return
                }
                upsertMessage(data0, fromWebSocket = true)
            }
            else -> NetworkLog.d(TAG, "[WS][parse] ignore non-chat type=${resp.type}")
        }
    }

    /**
     * Shared by socket frames and history pages: it builds a row from the server data and replaces
     * the row with the same item id, or inserts a new one.
     */
    private fun upsertMessage(data: GroupChat.RoomMsg, fromWebSocket: Boolean = false) {
        val isMine = isCurrentUser(data.foId)
        val seq = data.seq.toLongOrNull() ?: 0L
        val timeMillis = parseTimeMillis(data)
        val time = formatTime(timeMillis)
        val localMsgId = data.msgLocalId.takeIf { it.isNotBlank() }
        val source = if (fromWebSocket) "[WS][parse]" else "[API][parse]"
        NetworkLog.i(TAG, "$source${data.id} msgLocalId=${localMsgId.orEmpty()} seq=$seq${data.foId}${data.ty} mine=$isMine seen=${data.hasBeenSeen} msg=${data.msg.take(80)}")

        val itemId = resolveChatItemId(data, isMine, localMsgId)
        // Both maps are refreshed, so later echoes and history rows of this message reuse itemId.
        localMsgId?.let { msgLocalIdMap[it] = itemId }
        if (data.id.isNotBlank()) serverIdMap[data.id] = itemId
        if (fromWebSocket && isMine && data.id.isNotBlank()) {
            logSendOkIfAcked(itemId, data.id, localMsgId, seq)
        }
        // An echo without msgLocalId keeps the id already stored on the row, so a later retry or
        // echo can still match by it.
        val resolvedLocalId = localMsgId
            ?: (_chat.value.firstOrNull { it.id == itemId } as? ChatItem.Outgoing)?.msgLocalId.orEmpty()

        val newItem = if (isMine) {
            ChatItem.Outgoing(
                id = itemId,
                text = if (data.ty == 2) "" else data.msg,
                timeLabel = time,
                timeMillis = timeMillis,
                attachment = if (data.ty == 2) ChatAttachment.Image(url = resolveChatImageUrl(data.msg)) else null,
                seen = data.hasBeenSeen,
                failed = false,
                pendingPayload = null,
                seq = seq,
                msgLocalId = resolvedLocalId
            )
        } else {
            ChatItem.Incoming(
                id = itemId,
                text = if (data.ty == 2) "" else data.msg,
                timeLabel = time,
                timeMillis = timeMillis,
                attachment = if (data.ty == 2) ChatAttachment.Image(url = resolveChatImageUrl(data.msg)) else null,
                seq = seq
            )
        }

        _chat.update { current ->
            val index = current.indexOfFirst { it.id == itemId }
            val next = current.toMutableList()
            if (index < 0) {
                // A new row goes before the first row with a larger seq, which keeps server order
                // when history arrives after live messages; seq 0 always appends. Example: seqs
                // [10, 12, 0] with incoming 11 insert at index 1.
                val insertAt = next.indexOfFirst { itemSeqOf(it) > seq && seq > 0L }
                if (insertAt < 0) next.add(newItem) else next.add(insertAt, newItem)
            } else next[index] = newItem
            next
        }
    }

    /** 已有条目对应的服务器 seq */
    private fun itemSeqOf(item: ChatItem): Long = when (item) {
        is ChatItem.Outgoing -> item.seq
        is ChatItem.Incoming -> item.seq
        else -> 0L
    }

    /**
     * For own messages it tries msgLocalId, then server id, then a content match against pending
     * rows, so an echo lacking both ids still replaces the row already added. For others only the
     * server id is used, and anything unmatched gets a new local id.
     */
    private fun resolveChatItemId(
        data: GroupChat.RoomMsg,
        isMine: Boolean,
        localMsgId: String?
    ): Long {
        if (isMine) {
            localMsgId?.let { msgLocalIdMap[it] }?.let { return it }
            val serverId = data.id.takeIf { it.isNotBlank() }
            serverId?.let { serverIdMap[it] }?.let { return it }
            findPendingOutgoingItemId(data)?.let { id ->
                NetworkLog.i(TAG, "[WS][parse] match pending outgoing localId=$id serverId=${data.id}")
                return id
            }
        } else {
            data.id.takeIf { it.isNotBlank() }
                ?.let { serverIdMap[it] }
                ?.let { return it }
        }
        return nextLocalId()
    }

    /**
     * Only unacknowledged rows that have not failed qualify; the last match wins, so with two
     * identical pending texts the newer row is taken.
     */
    private fun findPendingOutgoingItemId(data: GroupChat.RoomMsg): Long? {
        return _chat.value
            .filterIsInstance<ChatItem.Outgoing>()
            .filter { it.seq == 0L && !it.failed }
            .lastOrNull { item -> outgoingContentMatches(data, item) }
            ?.id
    }

    private fun outgoingContentMatches(
        data: GroupChat.RoomMsg,
        item: ChatItem.Outgoing
    ): Boolean {
        // Images match when the resolved or raw echoed value equals the stored attachment URL, and
        // a blank URL never matches; text must match exactly.
        if (data.ty == 2) {
            val resp = resolveChatImageUrl(data.msg)
            val sent = (item.attachment as? ChatAttachment.Image)?.url.orEmpty()
            return resp.isNotBlank() && (resp == sent || data.msg == sent)
        }
        return item.text == data.msg
    }

    private fun logSendOkIfAcked(
        itemId: Long,
        serverId: String,
        localMsgId: String?,
        seq: Long
    ) {
        // Only logs: it skips echoes without a seq, failed rows, and rows already sequenced when
        // the echo has no msgLocalId.
        if (seq <= 0L) return
        val item = _chat.value.firstOrNull { it.id == itemId } as? ChatItem.Outgoing ?: return
        if (item.failed || (item.seq != 0L && localMsgId == null)) return
        NetworkLog.i(
            TAG,
            "[WS][send-ok] serverId=$serverId msgLocalId=${localMsgId ?: item.msgLocalId} seq=$seq"
        )
    }

    // 相对路径拼上网关地址，完整 http(s) 地址原样返回
    private fun resolveChatImageUrl(raw: String?): String {
        // Blank input gives an empty string, which outgoingContentMatches treats as no match.
        if (raw.isNullOrBlank()) return ""
        if (raw.startsWith("http://", ignoreCase = true) || raw.startsWith("https://", ignoreCase = true)) {
            return raw
        }
        // Leading slashes are trimmed so the base and path join with exactly one slash; "/a.jpg"
        // and "a.jpg" give the same URL.
        return "https://media.host.example/".trimEnd('/') + "/" + raw.trimStart('/')
    }

    private fun markSeenUpToSeq(maxSeq: Long, readerFoId: String) {
        if (maxSeq <= 0L) return
        // Only receipts from the other side mark own messages seen; receipts from the current user
        // are skipped.
        if (isCurrentUser(readerFoId)) {
            NetworkLog.d(TAG, "[WS][seen] reader is me (foId=$readerFoId), skip")
            return
        }
        _chat.update { current ->
            var flipped = 0
            val next = current.toMutableList()
            for (i in next.indices) {
                val item = next[i]
                // Flips each own row with seq from 1 to maxSeq; rows still at seq 0 stay unseen.
                if (item is ChatItem.Outgoing && !item.seen && item.seq in 1..maxSeq) {
                    next[i] = item.copy(seen = true)
                    flipped++
                }
            }
            NetworkLog.i(TAG, "[WS][seen] maxSeq=$maxSeq reader=$readerFoId flipped $flipped outgoing → seen=true")
            // Keeps the same list instance when nothing changed.
            if (flipped == 0) current else next
        }
    }

    /**
     * Pages backward from the smallest positive seq on screen; if no row has one, lastSeq is null
     * and the first page is requested again.
     */
    fun loadOlderHistory() {
        if (loadingHistory || !_hasMoreHistory.value) return
        val minSeq = _chat.value.mapNotNull {
            when (it) { is ChatItem.Outgoing -> it.seq; is ChatItem.Incoming -> it.seq; else -> 0L }
        }.filter { it > 0L }.minOrNull()
        loadHistory(lastSeq = minSeq?.toString())
    }

    private fun loadHistory(lastSeq: String?) {
        if (loadingHistory) return
        // History needs roomId, so it loads only after doConnect has succeeded once.
        if (roomId.isBlank()) return
        // Set before launch to block a concurrent page request; cleared on every path below.
        loadingHistory = true
        launchChat {
            if (manuallyClosed) { loadingHistory = false; return@launchChat }
            runCatching {
                val body = HashMap<String, Any?>().apply { put("roomId", roomId); put("lastSeq", lastSeq) }
                NetworkLog.i(TAG, "[API] POST ${ApiConstant.CHATROOM_HISTORY} lastSeq=$lastSeq")
                withContext(Dispatchers.IO, CustomerSupportChatSessionLoadHistoryClosure1x1x1(body))
            }.onSuccess { resp ->
                if (manuallyClosed) { loadingHistory = false; return@onSuccess }
                val list = runCatching {
                    val type = CustomerSupportChatSessionLoadHistoryArrTypeClosure1x2x1x1().type
                    Gson().fromJson<List<GroupChat.RoomMsg>>(resp, type)
                }.getOrNull().orEmpty()
                NetworkLog.i(TAG, "[API] history got ${list.size}")
                list.forEach { upsertMessage(it) }
                // A full page means more may exist: 50 rows keep paging on, 49 stop it.
                _hasMoreHistory.value = list.size >= HISTORY_PAGE_SIZE
            }.onFailure { e ->
                NetworkLog.e(TAG, "[API] history fail: ${e.message}")
            }.also {
                loadingHistory = false
            }
        }
    }

    // ---------- 工具 ----------

    private fun isCurrentUser(foId: String): Boolean = ChatUserIdentity.isMine(foId)

    /**
     * Uses time, or timeLong when time is blank; only leading digits count, and no digits or an
     * overflowing number gives the current time.
     */
    private fun parseTimeMillis(data: GroupChat.RoomMsg): Long {
        val raw = if (data.time.isBlank()) data.timeLong else data.time
        val numeric = raw.takeWhile { it.isDigit() }.ifBlank { return System.currentTimeMillis() }
        val value = numeric.toLongOrNull() ?: return System.currentTimeMillis()
        // 按位数判断单位：10 位以内为秒，13 位以内为毫秒，更长为微秒
        return when {
            // Examples: a 10-digit value is multiplied by 1000, a 13-digit value is used as is,
            // and a 16-digit value is divided by 1000.
            numeric.length <= 10 -> value * 1000
            numeric.length <= 13 -> value
            else -> value / 1000
        }
    }

    private fun formatTime(millis: Long): String =
        SimpleDateFormat("", Locale.getDefault()).format(Date(millis))

    /**
     * Pre-increment, so each call returns a value above every id issued before.
     */
    private fun nextLocalId(): Long = ++messageIdCounter

    /**
     * Maps msgLocalId to row id; filled when sending and on echoes, and cleared per entry by
     * retrySend.
     */
    private val msgLocalIdMap = mutableMapOf<String, Long>()

    /**
     * One localized message covers a missing file, an empty upload URL and a failed upload.
     */
    private fun imageUploadUserMessage(): String =
        SportChitzApplication.appContext.getString(R.string.str_msg_image_size_limit)

    /**
     * Accepts a bare URL or a JSON object, reading url, then fileUrl, then fileName; parse errors
     * or none of these keys give an empty string, which sendImage treats as failure.
     */
    private fun parseUploadUrl(raw: String): String {
        val trimmed = raw.trim().trim(*charArrayOf())
        if (trimmed.startsWith("http")) return trimmed
        return runCatching {
            val gson = Gson()
            @Suppress("UNCHECKED_CAST")
            val map = gson.fromJson(trimmed, Map::class.java) as? Map<String, Any?>
            (map?.get("url") ?: map?.get("fileUrl") ?: map?.get("fileName") ?: "").toString()
        }.getOrDefault("")
    }

    /**
     * Since every parameter has a default, Kotlin generates a no-arg constructor, so fields
     * missing from the JSON stay empty strings.
     */
    private data class ConnectSupportChatResp(val wsUrl: String = "", val roomId: String = "")
}
