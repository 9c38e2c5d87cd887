package com.tt.tosport.ui.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.response.MessageRecordPage
import com.tt.tosport.ui.livechat.viewmodel.BaseState
import com.tt.tosport.ui.messages.data.ChatItem
import com.tt.tosport.ui.messages.data.MessageItem
import com.tt.tosport.ui.messages.data.MessageTab
import com.tt.tosport.ui.messages.data.TabPageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The message centre: one page state per tab (loaded, paged, marked read), a message's detail, and
 * the customer-support chat ([CustomerSupportChatSession]) with the images the chat screen uploads.
 */
class MessagesViewModel : ViewModel() {

    /** Each tab's messages and paging. */
    val tabFlows: Map<MessageTab, MutableStateFlow<TabPageState>> =
        MessageTab.values().associateWith { MutableStateFlow(TabPageState()) }

    /** Records marked read here since their page was loaded; a later page load keeps them read. */
    val markedReadRecordIds = HashSet<String>()

    /** Chat connection changes and errors of the message calls. */
    val _chatEvents = MutableSharedFlow<CustomerChatEvent>(extraBufferCapacity = 16)

    private val _hasUnread = MutableStateFlow(false)

    /** Whether any loaded message is unread (the tabs' red dot). */
    val hasUnread: StateFlow<Boolean> = _hasUnread

    /** When the unread messages were last asked for; 0 asks again on the next refresh. */
    var lastUnreadQueryAt = 0L

    /**
     * The session reports into _chatEvents and formats its errors with errMsg.
     */
    private val chatSession = CustomerSupportChatSession(_chatEvents, ::errMsg)

    /** The support chat's messages, oldest first. */
    val chatItems: StateFlow<List<ChatItem>> = chatSession.chat

    /** True while the support chat's socket is open. */
    val readyToSend: StateFlow<Boolean> = chatSession.connected

    private val _isHistoryLoading = MutableStateFlow(false)
    val isHistoryLoading: StateFlow<Boolean> = _isHistoryLoading

    /** Images the chat screen is uploading, by their token (the picked image's URI). */
    private val pendingUploads = LinkedHashSet<String>()

    /** A readable error: the server's message, or the no-connection text. */
    fun errMsg(message: String?): String =
        message?.takeIf { it.isNotBlank() && it != "null" }
            ?: SportChitzApplication.appContext.getString(R.string.error_no_internet)

    /** What a tab's list shows: loading until its first page, empty, or its messages. */
    fun stateFor(tab: MessageTab): Flow<BaseState<TabPageState>> = tabFlows.getValue(tab).map { state ->
        when {
            // A tab not yet loaded shows loading, even though its list is also empty.
            !state.initialized -> BaseState.Loading
            state.items.isEmpty() -> BaseState.Empty
            else -> BaseState.Success(state)
        }
    }

    /** Loads a tab again from its first page. */
    fun refreshTab(tab: MessageTab) {
        val stateFlow = tabFlows.getValue(tab)
        // Flagged before the call, so loadMore skips while this refresh runs.
        stateFlow.update { it.copy(isLoading = true) }
        // Stamped when the request starts, not when it answers.
        lastUnreadQueryAt = System.currentTimeMillis()
        viewModelScope.launch { LoadMessageTabPage(tab, 1, this@MessagesViewModel, false, stateFlow)() }
    }

    /** The unread tab again (after the notification settings changed). */
    fun refreshUnreadCounts() = refreshTab(MessageTab.UNREAD)

    /** The next page of the tab at [typeIndex], when it has more and none is loading. */
    suspend fun loadMore(typeIndex: Int) {
        // Indexes MessageTab.values(); an index outside it throws.
        val tab = MessageTab.values()[typeIndex]
        val stateFlow = tabFlows.getValue(tab)
        val state = stateFlow.value
        // While a load runs or after the last page, nothing is requested.
        if (state.isLoading || !state.hasMore) return
        stateFlow.update { it.copy(isLoading = true) }
        // Pages count from 1: after two loaded pages this asks for page 3.
        LoadMessageTabPage(tab, state.loadedPages + 1, this, true, stateFlow)()
    }

    /** A loaded page of [tab]: added to its messages ([append]) or in their place. */
    fun applyPage(tab: MessageTab, pageIndex: Int, page: MessageRecordPage, append: Boolean) {
        val items = page.records.map(MessageMapper::toMessageItem)
            .map { if (it.recordId in markedReadRecordIds) it.copy(unread = false) else it }
            .filter { tab != MessageTab.UNREAD || it.unread }
        tabFlows.getValue(tab).update { state ->
            val all = if (append) state.items + items.filter { item -> state.items.none { it.id == item.id } } else items
            // total is at least the shown count: a server total of 10 with 12 shown gives 12.
            state.copy(
                items = all,
                loadedPages = pageIndex,
                total = maxOf(page.total, all.size),
                isLoading = false,
                initialized = true,
                error = null
            )
        }
        // After every page, since a page can bring in or drop unread messages.
        recomputeHasUnread()
    }

    fun recomputeHasUnread() {
        // True when any tab holds an unread message; all tabs empty gives false.
        _hasUnread.value = tabFlows.values.any { flow -> flow.value.items.any { it.unread } }
    }

    /** Marks every message read on the server, then in every tab. */
    fun markAllRead() {
        viewModelScope.launch { MarkAllReadAction(this@MessagesViewModel).run() }
    }

    /** Marks one message read on the server (when it is unread and has a server id). */
    fun markAsRead(item: MessageItem) {
        // Read messages and those without a usable server id make no call.
        if (!item.unread || !item.hasValidUpdateReadMessageId()) return
        viewModelScope.launch { MarkAsReadAction(mapOf("messageId" to item.messageId), this@MessagesViewModel, item).run() }
    }

    /** The server took [item] as read: every tab shows it read, and the unread tab drops it. */
    fun markReadOptimistic(item: MessageItem) {
        // Remembered so a later page load, which may still say unread, keeps it read.
        markedReadRecordIds += item.recordId
        for ((tab, flow) in tabFlows) {
            flow.update { state ->
                val items = if (tab == MessageTab.UNREAD) state.items.filterNot { it.id == item.id }
                else state.items.map { if (it.id == item.id) it.copy(unread = false) else it }
                // The unread tab's total follows its items after the removal; other tabs keep
                // theirs.
                state.copy(items = items, total = if (tab == MessageTab.UNREAD) items.size else state.total)
            }
        }
        recomputeHasUnread()
    }

    /** One message by its message id, for the detail page; opening it marks it read. */
    fun messageDetailFlow(messageId: String): Flow<BaseState<MessageItem>> = flow {
        emit(BaseState.Loading)
        val item = withContext(Dispatchers.IO) { FetchMessageByIdRequest(messageId)() }
        // A missing message ends with Empty and makes no read call.
        if (item == null) {
            emit(BaseState.Empty)
            return@flow
        }
        emit(BaseState.Success(item))
        // The read call comes after the detail is emitted, and only when it can be made.
        if (item.unread && item.hasValidUpdateReadMessageId()) {
            MarkAsReadAction(mapOf("messageId" to item.messageId), this@MessagesViewModel, item).run()
        }
    }

    fun connectSupportChat() = chatSession.connect()

    fun disconnectSupportChat() = chatSession.disconnect()

    fun sendCustomerMessage(text: String) = chatSession.sendMessage(text)

    fun resendFailedCustomerMessage(id: Long) = chatSession.retrySend(id)

    /** The chat's older messages, once the list is scrolled up to its top. */
    fun loadOlderHistory() = chatSession.loadOlderHistory()

    /** The next page of [tab]'s messages. */
    fun loadNextPage(tab: MessageTab) {
        // loadMore suspends, so it runs in viewModelScope here.
        viewModelScope.launch { loadMore(tab.typeIndex) }
    }

    /** Once the chat is connected, the messages that failed while it was not are sent again. */
    fun flushPendingMessages() {
        // Only failed outgoing messages that still hold their payload can be sent again.
        chatItems.value.filterIsInstance<ChatItem.Outgoing>()
            .filter { it.failed && it.pendingPayload != null }
            .forEach { chatSession.retrySend(it.id) }
    }

    /** The chat screen starts uploading [tokens] (one per picked image); they are the messages' ids. */
    fun beginCustomerImageUploads(tokens: List<String>): List<String> {
        synchronized(pendingUploads) { pendingUploads += tokens }
        // The tokens are returned as given, to serve as the messages' ids.
        return tokens
    }

    fun removePendingCustomerUpload(messageId: String) {
        synchronized(pendingUploads) { pendingUploads -= messageId }
    }

    /**
     * Only drops the pending upload, so its later result is ignored.
     */
    fun removeCustomerMessageById(messageId: String) = removePendingCustomerUpload(messageId)

    /** An upload ended: a sent image goes into the chat as [imageId] (its address); a failure is reported. */
    fun dispatchImageMessage(token: String, success: Boolean, imageId: String?, errorMessage: String?) {
        // A token no longer pending (removed, or already handled) ends here, so each upload is
        // dispatched at most once.
        val pending = synchronized(pendingUploads) { pendingUploads.remove(token) }
        if (!pending) return
        // Success with a blank address is reported as an error.
        if (success && !imageId.isNullOrBlank()) {
            chatSession.sendImageUrl(imageId)
        } else {
            // tryEmit never suspends: with no collector, or 16 events already queued, the error is
            // lost.
            _chatEvents.tryEmit(CustomerChatEvent.Error(errMsg(errorMessage)))
        }
    }

    override fun onCleared() {
        // Closes the chat socket when the view model goes away.
        chatSession.disconnect()
        super.onCleared()
    }
}
