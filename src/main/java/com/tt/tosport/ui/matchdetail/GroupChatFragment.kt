/*
 * Runs a match's group chat: it lists room messages, sends typed messages over a socket connection
 * and keeps that connection alive. onStart reads the current user and asks for room info.
 * Collectors set up in onViewCreated then call connectWebSocket when the host or the room info
 * arrives, but it connects only once the view is resumed, the chat is active and both the room id
 * and the host are known. onResume either posts a connect attempt or starts polling, and the poll,
 * timeout and retry runnables on mainHandler keep retrying until pause or teardown removes them.
 * Every send first passes chatModeration.preSendCheck, and a change of user clears the list and
 * reloads that user's blocked senders.
 */
package com.tt.tosport.ui.matchdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentGroupChatBinding
import com.tt.tosport.dialog.AddFriendConfirmationDialog
import com.tt.tosport.dialog.ChatUserOptionDialog
import com.tt.tosport.dialog.NoUsageTipsDialog
import app.matchdetail2.MultiActionCallback
import com.tt.tosport.entity.FaceEntity
import com.tt.tosport.response.GroupChat
import com.tt.tosport.response.WsMessage
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.adapter.CategorySelectionAdapter
import com.tt.tosport.ui.matchdetail.adapter.GroupChatAdapter
import com.tt.tosport.ui.user.MultipleLoginActivity
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.AppConfig
import app.network.MatchSocketManager
import app.network.ReviewStore
import com.tt.tosport.listener.ConfirmationClickListener
import com.tt.tosport.helper.MentionHelper
import app.util.muteReasonAt
import app.util.showToast
import ad.AdRepository
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import app.matchdetail2.GroupChatStartedStarter
import app.points.ActivityObserver
import app.chat.moderation.ModerationPrefs
import app.chat.moderation.ChatModeration
import app.chat.moderation.ChatMuteState
import app.chat.moderation.MutedForever
import app.chat.moderation.RemainingMinutes
import app.chat.moderation.SendDecision
import app.chat.moderation.SensitiveContent

class GroupChatFragment : BaseFragment(), ConfirmationClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window fails
     * in checkNotNull.
     */
    var _binding: FragmentGroupChatBinding? = null
    val binding: FragmentGroupChatBinding get() = checkNotNull(_binding)
    /**
     * Scoped to the host activity, so the host, room and moderation state are shared with it and
     * outlive this view.
     */
    val viewModel by activityViewModels<MatchDetailsViewModel>()
    lateinit var mentionHelper: MentionHelper

    val chatModeration: ChatModeration get() = viewModel.chatModeration

    /** The chat's moderation under the name the socket-message observer and the report dialog read. */
    val chatModeration2: ChatModeration get() = chatModeration

    /**
     * The poll, timeout and retry runnables are all posted here, so
     * removeCallbacksAndMessages(null) in teardown drops every pending one at once.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read from the arguments in onCreate and may end up null; requestChatRoomInfo does nothing
     * while it is null or blank.
     */
    var matchId: String? = ""
    var hasMoreHistory = false
    var lastConnectTime: Long = 0L
    /**
     * The same list instance backs GroupChatAdapter, so every change here must be paired with a
     * notify call on the adapter.
     */
    val messages: ArrayList<WsMessage.Received1> = ArrayList()
    /**
     * Becomes true only when room info is collected; until then connectWebSocket returns at once.
     * Both teardown and a user change reset it.
     */
    var isChatActive = false
    var hasSentHistoryRequest = false
    var userOptionDialog: ChatUserOptionDialog? = null
    var isVisibleToUser = false
    var pendingJob: Job? = null
    /**
     * reconnectWebSocket raises this on each call and posts an immediate connect only while it is
     * at most 1.
     */
    var retryCount = 0
    var webSocketClient: MatchSocketManager? = null
    var roomInfo = GroupChat.RoomInfoDetail()
    lateinit var layoutManager: LinearLayoutManager
    var noUsageTipsDialog: NoUsageTipsDialog? = null
    /**
     * Counts the retries that scheduleRetry has run; once it reaches 20 no more are scheduled, and
     * onResume sets it back to 0.
     */
    var reconnectAttempts = 0
    var currentUserId: String? = null

    lateinit var blockPreferences: ModerationPrefs
    /**
     * Raised each time a poll timeout fires; showConnecting, teardown and a user change reset it.
     */
    var failureCount = 0
    var blockedMessages: ArrayList<WsMessage.Received1> = ArrayList()
    var pollRunnable: Runnable? = null
    lateinit var groupChatAdapter: GroupChatAdapter
    lateinit var addFriendConfirmationDialog: AddFriendConfirmationDialog
    var popupWindow: PopupWindow? = null
    val faceEntities = arrayListOf<FaceEntity>()
    var timeoutRunnable: Runnable? = null
    var retryRunnable: Runnable? = null
    var pendingRefresh = false
    val scrollThreshold = 120f * 0.5f
    /**
     * Registered as a field, so it exists before the fragment is created; a successful login
     * re-reads the user and resets the chat if the id changed.
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) updateCurrentUser()
    }

    /**
     * Both answers only close the add-friend dialog; the position is not used.
     */
    override fun onConfirmClick(position: Int) {
        addFriendConfirmationDialog.dismiss()
    }

    override fun onCancelClick(position: Int) {
        addFriendConfirmationDialog.dismiss()
    }

    /**
     * True only while the fragment is attached and has a view, a context and an activity.
     */
    fun isViewReady() = isAdded && view != null && context != null && activity != null

    /**
     * Each cancel method both removes its runnable from the handler and nulls the reference, so a
     * later schedule call starts fresh.
     */
    fun cancelTimeoutRunnable() {
        timeoutRunnable?.let {
            mainHandler.removeCallbacks(it)
            timeoutRunnable = null
        }
    }

    fun cancelPollRunnable() {
        pollRunnable?.let {
            mainHandler.removeCallbacks(it)
            pollRunnable = null
        }
    }

    fun cancelRetryRunnable() {
        retryRunnable?.let {
            mainHandler.removeCallbacks(it)
            retryRunnable = null
        }
    }

    /**
     * Returns without connecting while there is no view, the view is below RESUMED or room info
     * has not arrived.
     */
    fun connectWebSocket() {
        if (_binding == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED
            ) || !isChatActive
        ) return
        val isConnected = webSocketClient?.socket?.isConnected() ?: false
        // Nothing happens if a socket is already live or the room id is still empty.
        if (isConnected || roomInfo.id.isEmpty()) return
        val webSocketHost = viewModel.webSocketHost.value
        // With no host yet, a host is requested instead. The host collector in onViewCreated calls
        // back here once a non-empty host arrives.
        if (webSocketHost.isEmpty()) {
            viewModel.requestWebSocketHost()
            return
        }
        webSocketClient?.connect(roomInfo.id, matchId.orEmpty())
    }

    companion object {

        @JvmStatic
        fun newInstance(matchId: String, adsBanners: String): GroupChatFragment {
            val args = Bundle().apply {
                putString("matchId", matchId)
                putString("ads", adsBanners)
            }
            val fragment = GroupChatFragment()
            fragment.arguments = args
            return fragment
        }

        // Drops every message whose sender is in the blocked set.
        @JvmStatic
        fun removeBlockedMessages(
            fragment: GroupChatFragment,
            blockedIds: Set<String>
        ) {
            // The list is walked from the end so that removeAt does not shift entries still to be
            // checked, and each notifyItemRemoved gets the index that is current at that moment.
            // For example, with [A blocked, B, C blocked], index 2 goes first, then index 0,
            // leaving [B].
            val messageList = fragment.messages
            for (index in messageList.lastIndex downTo 0) {
                val foId = messageList[index].data.foId
                if (foId in blockedIds) {
                    messageList.removeAt(index)
                    fragment.groupChatAdapter.notifyItemRemoved(index)
                }
            }

            // Held-back messages from the same senders are dropped as well, so they cannot
            // reappear later.
            fragment.blockedMessages.removeIf { item ->
                item.data.foId in blockedIds
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only the match id is read back; the dialogs below are reattached when the system
            // restores them.
            matchId = it.getString("matchId")
        }
        // The dialogs the system restored (add-friend question, message options, no-usage notice)
        // answer to this fragment again.
        (parentFragmentManager.findFragmentByTag("AddFriendConfirmationDialog") as? AddFriendConfirmationDialog)?.let {
            addFriendConfirmationDialog = it
            it.confirmationClickListener = this
        }
        (parentFragmentManager.findFragmentByTag("ChatUserOptionDialog") as? ChatUserOptionDialog)?.let {
            userOptionDialog = it
            it.fragment = this
        }
        (parentFragmentManager.findFragmentByTag("NoUsageTipsDialog") as? NoUsageTipsDialog)?.let {
            noUsageTipsDialog = it
            it.callback = MultiActionCallback(this, 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGroupChatBinding.inflate(inflater, container, false)
        // Must be built before updateCurrentUser, which reads the blocked ids from it.
        blockPreferences = ModerationPrefs(requireContext())
        // Runs before the adapter exists, which is why updateCurrentUser checks that
        // groupChatAdapter is initialized.
        updateCurrentUser()
        mentionHelper = MentionHelper(binding.txtMsg)

        // Resize mode shrinks the layout so the input row stays above the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.recyclerView.setItemAnimator(null)

        layoutManager = LinearLayoutManager(requireActivity()).apply {
            stackFromEnd = false
        }
        binding.recyclerView.layoutManager = layoutManager

        // The adapter gets the fragment's own messages list, not a copy made here.
        groupChatAdapter = GroupChatAdapter(messages, this)
        binding.recyclerView.adapter = groupChatAdapter

        AdRepository(requireContext(), viewModel.sportType.ballType).showAd(
            AdRepository.MATCH_DETAIL_GROUP_UP,
            binding.lyTopAdv.conAdv,
            binding.lyTopAdv.imgAd,
            binding.lyTopAdv.imgClose,
            null
        )

        // Room messages go into the list, except those of blocked senders and deleted messages; a
        // message already shown is replaced in place.
        viewModel.getWsMessage().observe(viewLifecycleOwner, ActivityObserver(this, 1))

        // Both buttons start disabled; the text watcher below enables them.
        binding.imgSend.isEnabled = false
        binding.ivDeleteFace.isEnabled = false
        binding.txtMsg.isLongClickable = false
        binding.txtMsg.setHorizontallyScrolling(false)
        binding.txtMsg.maxLines = 3
        // Send needs non-blank text while delete needs any text. For example, "  " enables delete
        // but not send.
        binding.txtMsg.doAfterTextChanged { text ->
            binding.imgSend.isEnabled = !text.isNullOrBlank()
            binding.ivDeleteFace.isEnabled = !text.isNullOrEmpty()
            updateMentionState()
        }
        // Touching the input hides the emoji panel; returning false lets the field still handle
        // the touch and place the cursor.
        binding.txtMsg.setOnTouchListener { _, _ ->
            binding.rvFace.isVisible = false
            false
        }
        binding.txtMsg.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage()
                true
            } else {
                false
            }
        }

        // Created once per view and given this fragment; onDestroyView destroys it and nulls the
        // field.
        webSocketClient = MatchSocketManager(viewModel).also { it.chatFragment = this }

        binding.imgSend.setOnClickListener { sendMessage() }
        binding.imgFace.setOnClickListener {
            binding.rvFace.isVisible = !binding.rvFace.isVisible
        }
        binding.imgLanguage.setOnClickListener {
            binding.imgLanguage.isSelected = !binding.imgLanguage.isSelected
        }
        binding.btnMention.setOnClickListener {
            mentionHelper.toggle()
            updateMentionState()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Once the list cannot scroll further down, the user is at the newest message and
                // the jump button is hidden.
                if (!recyclerView.canScrollVertically(1)) {
                    binding.btnMoreMsg.isVisible = false
                }
            }
        })
        binding.btnMoreMsg.setOnClickListener {
            if (messages.isNotEmpty()) {
                binding.recyclerView.scrollToPosition(messages.lastIndex)
            }
            binding.btnMoreMsg.isVisible = false
        }

        return binding.root
    }

    /**
     * Repeats the timer and socket teardown for the case where the fragment is destroyed without
     * onDestroyView having cleared them.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelPollRunnable()
        cancelTimeoutRunnable()
        cancelRetryRunnable()
        mainHandler.removeCallbacksAndMessages(null)
        webSocketClient?.let {
            it.destroy()
        }
        webSocketClient = null
    }

    /**
     * Cancels timers, the socket and dialogs, then detaches the adapter before dropping the
     * binding. The chat flags and lists are reset so a recreated view starts from an empty,
     * inactive chat.
     */
    override fun onDestroyView() {
        pendingJob?.cancel()
        cancelPollRunnable()
        cancelTimeoutRunnable()
        cancelRetryRunnable()
        mainHandler.removeCallbacksAndMessages(null)
        webSocketClient?.let { it.destroy() }
        webSocketClient = null
        chatModeration.cleanup()
        userOptionDialog?.dismissAllowingStateLoss()
        userOptionDialog = null
        noUsageTipsDialog?.dismissAllowingStateLoss()
        noUsageTipsDialog = null
        popupWindow?.dismiss()
        _binding?.recyclerView?.adapter = null
        _binding = null
        hasMoreHistory = false
        isChatActive = false
        hasSentHistoryRequest = false
        failureCount = 0
        messages.clear()
        blockedMessages.clear()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hides the keyboard while a view exists, since binding would fail without one.
        if (isHidden && _binding != null) {
            when (val parent = activity) {
                is MatchDetailActivity -> parent.hideKeyboard(binding.txtMsg)
                is BallMatchDetailActivity -> parent.hideKeyboard(binding.txtMsg)
            }
        }
    }

    /**
     * Hides the keyboard and stops the pending timers, so nothing reconnects while the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        when (val parent = activity) {
            is MatchDetailActivity -> parent.hideKeyboard(binding.txtMsg)
            is BallMatchDetailActivity -> parent.hideKeyboard(binding.txtMsg)
        }
        pollRunnable?.let { mainHandler.removeCallbacks(it) }
        cancelTimeoutRunnable()
        cancelRetryRunnable()
    }

    override fun onResume() {
        super.onResume()
        // Gives scheduleRetry its full budget of 20 attempts again after each resume.
        reconnectAttempts = 0
        val client = webSocketClient
        // A client that is not connected gets a connect attempt; a missing client or a live
        // connection falls through to polling.
        // The attempt is posted: the view's lifecycle only reaches RESUMED after onResume returns.
        if (client != null && !client.socket.isConnected()) {
            // Posted so that it runs after onResume returns, when the view lifecycle has reached
            // RESUMED and connectWebSocket no longer bails out.
            mainHandler.post { connectWebSocket() }
        } else {
            schedulePolling()
        }
    }

    /**
     * The user is refreshed first, so a changed account has cleared its state before new room info
     * arrives through the chatRoomInfo collector.
     */
    override fun onStart() {
        super.onStart()
        updateCurrentUser()
        requestChatRoomInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.webSocketHost.collect { host ->
                if (host.isNotEmpty()) connectWebSocket()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chatRoomInfo.collect { detail ->
                roomInfo = detail
                // This is the only place that makes the chat active, which is what lets
                // connectWebSocket go ahead.
                isChatActive = true
                connectWebSocket()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each moderation state change removes, from both lists, any messages whose senders
            // are now blocked.
            chatModeration.uiState.collect { state ->
                removeBlockedMessages(this@GroupChatFragment, state.blockedUserIds)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The mention button stays disabled while an AI reply is pending.
            chatModeration.uiState.collect { state ->
                binding.btnMention.isEnabled = !state.aiPending
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { GroupChatStartedStarter(this@GroupChatFragment) }

        // Cleared first so that recreating the view does not add the emoji entries twice; they are
        // shown in a 7-column grid.
        faceEntities.clear()
        for ((key, resId) in FaceData.FACE_STATIC_MAP) {
            faceEntities.add(FaceEntity(key, resId))
        }
        binding.rvFace.setItemAnimator(null)
        binding.rvFace.layoutManager = GridLayoutManager(requireActivity(), 7)
        val selectionAdapter = CategorySelectionAdapter(faceEntities, this)
        binding.rvFace.adapter = selectionAdapter
        // Removes the one character before the cursor and moves the cursor back by one. For
        // example, "abc" with the cursor at 2 becomes "ac" with the cursor at 1; nothing happens
        // at position 0.
        binding.ivDeleteFace.setOnClickListener {
            val text = binding.txtMsg.text.toString()
            val position = binding.txtMsg.selectionStart
            if (text.isEmpty() || position <= 0) return@setOnClickListener
            val content = text.substring(0, position - 1) + text.substring(position)
            binding.txtMsg.setText(content)
            binding.txtMsg.setSelection(position - 1)
        }
    }

    fun showConnecting() {
        // Returns quietly when detached or viewless; otherwise it resets failureCount and shows
        // the connecting banner.
        val context = context ?: return
        val activity = activity ?: return
        if (getView() == null) return
        failureCount = 0
        binding.tvConnectStatus.isVisible = true
        binding.tvConnectStatus.text = context.getString(R.string.str_chat_connecting)
        binding.tvConnectStatus.setBackgroundColor(activity.getColor(R.color.color_ff4136_10))
        binding.tvConnectStatus.setTextColor(activity.getColor(R.color.color_ff4136))
    }

    /**
     * Mode 0 asks for a new host and schedules a retry, mode 2 only schedules a retry, and any
     * other mode does neither. Pending poll and timeout runnables and the moderation state are
     * cleared every time.
     */
    fun reconnectWebSocket(mod: Int) {
        retryCount++
        cancelPollRunnable()
        cancelTimeoutRunnable()
        chatModeration.cleanup()
        when (mod) {
            0 -> {
                viewModel.requestWebSocketHost()
                scheduleRetry()
            }
            2 -> {
                scheduleRetry()
            }
            else -> {
            }
        }
        // An immediate connect is posted only on the first call. For example, retryCount 1 posts
        // one, while at 2 the method returns and relies on the scheduled retry.
        if (!isAdded || retryCount > 1) return
        mainHandler.post { connectWebSocket() }
    }

    fun updateMentionState() {
        // Reflects the helper's on/off state in the button selection and the label colour.
        val isActive = mentionHelper.isEnabled
        binding.btnMention.isSelected = isActive
        binding.tvMention.setTextColor(
            ContextCompat.getColor(requireContext(), if (isActive) R.color.white else R.color.white_70)
        )
    }

    fun requestChatRoomInfo() {
        // The room info request carries the match id and the sport's ball type; the result arrives
        // through the chatRoomInfo flow.
        val id = matchId?.takeIf { it.isNotBlank() } ?: return
        viewModel.getChatRoomInfo(
            mapOf(
                "matchId" to id,
                "type" to viewModel.sportType.ballType
            )
        )
    }

    fun sendMessage() {
        val binding = _binding ?: return
        val message = binding.txtMsg.text.toString().trim()
        val mentionUids = mentionHelper.getSelectedUids()
        // Counts as an AI mention when the text starts with "@AI" in any case, or when any
        // selected uid starts with "AI". For example, "@ai hello" matches.
        val hasAiMention = message.startsWith("@AI", true) || mentionUids?.any {
            it.startsWith("AI")
        } == true
        // Each blocking decision shows its own feedback and keeps the typed text; only the
        // remaining decisions go on to build and send.
        when (chatModeration.preSendCheck(
            message = message,
            isLoggedIn = AppConfig.loggedIn,
            hasAiMention = hasAiMention,
            isWebSocketConnected = webSocketClient?.isSocketConnected() == true
        )) {
            SendDecision.EMPTY -> return
            SendDecision.LOGIN_REQUIRED -> {
                val loginIntent = Intent(requireActivity(), MultipleLoginActivity::class.java)
                loginLauncher.launch(loginIntent)
                return
            }
            SendDecision.AI_PENDING -> {
                showToast(requireContext(), getString(R.string.str_after_askai))
                return
            }
            SendDecision.MUTED -> {
                // The full mute state is passed on, and showMuteStatus decides from it whether a
                // notice is shown at all.
                val remainingMs = chatModeration.uiState.value.muteInfo
                showMuteStatus(remainingMs)
                return
            }
            SendDecision.DISCONNECTED -> {
                connectWebSocket()
                showToast(requireContext(), getString(R.string.str_chat_connecting))
                return
            }
            else -> Unit
        }
        val endCursorBuffer = message
        // Each send gets a fresh random client id; the message type comes from the current sport.
        val sendMessage = WsMessage.Send(
            foId = currentUserId,
            msg = endCursorBuffer,
            mtyp = viewModel.sportType.groupChatMessageType,
            cliId = UUID.randomUUID().toString(),
            gpId = roomInfo.id,
            ty = "1",
            mentionIds = mentionUids
        )
        val client = webSocketClient
        // A missing client or a failed send keeps the typed text, so the user can try again.
        if (client == null || !client.sendMessage(sendMessage)) {
            showToast(requireContext(), getString(R.string.str_chat_connecting))
            return
        }
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("click_send_chat", null)
        // AI pending is set only after a send that succeeded, which blocks further AI mentions
        // until it clears.
        if (hasAiMention) chatModeration.setAiPending()

        binding.txtMsg.text?.clear()
        when (val parent = activity) {
            is MatchDetailActivity -> parent.hideKeyboard(binding.txtMsg)
            is BallMatchDetailActivity -> parent.hideKeyboard(binding.txtMsg)
        }
        // Posted so the scroll runs after the list has laid out any new items.
        binding.recyclerView.post {
            if (messages.isNotEmpty()) {
                binding.recyclerView.scrollToPosition(messages.lastIndex)
            }
        }
    }

    fun showMuteStatus(remainingMs: ChatMuteState) {
        val now = SystemClock.elapsedRealtime()
        // Does nothing unless the mute is active at the current elapsed-realtime clock.
        if (remainingMs.isActiveAt(now)) {
            val status = chatModeration.currentMuteStatus()
            val text = when (status) {
                MutedForever -> getString(R.string.muted_forever)
                is RemainingMinutes -> getString(R.string.muted_for_x_minute, status.minutes)
                SensitiveContent -> {
                    getString(R.string.sensitive_content_notice)
                }
                // With no status, room info is fetched again and no notice is shown.
                null -> {
                    requestChatRoomInfo()
                    return
                }
            }
            // A sensitive-content status on a TEMP_MUTED mute with no reason at this moment also
            // triggers a room info refresh, but the notice is still shown.
            if (status === SensitiveContent &&
                remainingMs.info.muteType == "TEMP_MUTED" &&
                muteReasonAt(remainingMs, now) == null
            ) {
                requestChatRoomInfo()
            }
            val context = context ?: return
            if (_binding == null || text.isBlank()) return
            showToast(context, text)
        }
    }

    /**
     * Schedules a connect attempt after 1 second and a timeout after 5 seconds. If the timeout
     * fires, failureCount rises and reconnectWebSocket(2) clears both runnables and schedules a
     * retry.
     */
    fun schedulePolling() {
        cancelPollRunnable()
        cancelTimeoutRunnable()
        if (pollRunnable == null) {
            pollRunnable = Runnable { connectWebSocket() }
        }
        pollRunnable?.let { mainHandler.postDelayed(it, 1000L) }
        timeoutRunnable = Runnable {
            failureCount++
            reconnectWebSocket(2)
        }
        mainHandler.postDelayed(timeoutRunnable!!, 5000L)
    }

    fun scheduleRetry() {
        // Only one retry can be pending at a time, at most 20 run per resume, and none are
        // scheduled without a view.
        if (retryRunnable != null || reconnectAttempts >= 20 || _binding == null) return
        if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        retryRunnable = Runnable {
            // The reference is cleared before connecting, so the next failure can schedule another
            // retry.
            retryRunnable = null
            reconnectAttempts++
            connectWebSocket()
        }.also {
            mainHandler.postDelayed(it, 5000L)
        }
    }

    fun updateCurrentUser() {
        // While logged in, the id comes from ReviewStore, and a blank value counts as no user.
        val newUserId = if (AppConfig.loggedIn) {
            ReviewStore.getInstance(requireContext()).get("userId").takeIf {
                it.isNotBlank()
            }
        } else null
        // When the id changes, the old socket is closed and the chat is emptied. isChatActive goes
        // false, so no new connection is made until room info arrives again.
        if (currentUserId != newUserId) {
            webSocketClient?.socket?.close(false)
            messages.clear()
            blockedMessages.clear()
            hasMoreHistory = false
            isChatActive = false
            hasSentHistoryRequest = false
            failureCount = 0
            // Called from onCreateView before the adapter is built, so the notify call is skipped
            // then.
            if (::groupChatAdapter.isInitialized) {
                groupChatAdapter.notifyDataSetChanged()
            }
        }
        currentUserId = newUserId
        // Runs on every call, not only on a change; a logged-out user gets an empty blocked set.
        chatModeration.reloadBlockedUsers(
            userId = newUserId,
            blockedUserIds = newUserId?.let { uid ->
                blockPreferences.getBlockedUids(uid)
            } ?: emptySet()
        )
    }

    /** A mention in the message field; the user it names is sent with the message. */
    class MentionSpan(val userId: String) : ForegroundColorSpan(Color.parseColor("#4EE541"))
}
