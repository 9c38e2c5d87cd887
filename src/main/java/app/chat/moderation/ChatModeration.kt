/*
 * Holds the chat screen's moderation state in a StateFlow: the mute, the blocked users, a pending
 * AI reply and a submission flag. One-off outcomes (block, unblock, error, mute) go out through a
 * SharedFlow. Asynchronous work captures generation first and drops its result if cleanup has
 * bumped it since, so work from an earlier connection does not touch the current state. Mute
 * updates come from room-info answers, filtered by requestId, or from mute events, filtered by
 * generation, room and coherence, and both pass through updateMute. Blocking runs through the
 * gateway runner in scope and saves the blocked set with ModerationPrefs.
 */
package app.chat.moderation

import app.viewmodel.flow.ElapsedRealtimeRef
import app.viewmodel.flow.GatewayRequestRunner
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.matchdetail.moderation.ChatMuteInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatModeration(
    private val scope: CoroutineScope,
    private val blockAction: GatewayRequestRunner,
) {
    private val _state = MutableStateFlow(ChatModerationState())
    val readOnlyState = _state.asStateFlow()

    /**
     * With no subscriber an emit is dropped; with subscribers, up to 8 events are buffered before
     * emit suspends.
     */
    private val _events = MutableSharedFlow<ModerationEvent>(extraBufferCapacity = 8)
    val eventFlow = _events.asSharedFlow()

    var userId: String? = null
    var roomId: Long = 0L
    /**
     * Bumped by cleanup; coroutines and events compare it against a copy taken earlier to spot a
     * stale connection.
     */
    var generation: Long = 0L

    var lastEventId: Long = 0L
    var unmuteScheduled: Boolean = false
    var unmuteHandled: Boolean = false
    var job: Job? = null

    /** Number of the latest room-info request; answers to older ones are dropped. */
    var requestId: Long = 0L
    var muted: Boolean = false
    var muteCounter: Int = 0

    /** The names the chat screen and its helpers read the state under. */
    val uiState: StateFlow<ChatModerationState> get() = readOnlyState
    val state: StateFlow<ChatModerationState> get() = readOnlyState
    val stateFlow: MutableStateFlow<ChatModerationState> get() = _state
    val moderation: ChatModeration get() = this

    /** Ends what belongs to the current connection: pending requests and a pending AI answer. */
    fun cleanup() {
        // Incrementing first makes a block coroutine that is still running skip its event and
        // state writes, even if cancellation reaches it late.
        generation += 1
        job?.cancel()
        job = null
        unmuteScheduled = false
        _state.update { it.copy(isSubmitting = false, isAiPending = false) }
    }

    fun setAiPending() {
        _state.update { it.copy(isAiPending = true) }
    }

    fun finishAiReply() = reset()

    /** The signed-in user and the users they have blocked. */
    fun reloadBlockedUsers(userId: String?, blockedUserIds: Set<String>) {
        this.userId = userId
        _state.update { it.copy(blockedUserIds = blockedUserIds) }
    }

    /** Checks a message before it is sent, in the order the user has to fix things. */
    fun preSendCheck(
        message: String,
        isLoggedIn: Boolean,
        hasAiMention: Boolean,
        isWebSocketConnected: Boolean,
    ): SendDecision = when {
        // The first failing rule wins: a blank message from a logged-out user gets EMPTY, not
        // LOGIN_REQUIRED.
        message.isBlank() -> SendDecision.EMPTY
        !isLoggedIn -> SendDecision.LOGIN_REQUIRED
        _state.value.mute.isMutedAt(ElapsedRealtimeRef()) -> SendDecision.MUTED
        hasAiMention && _state.value.isAiPending -> SendDecision.AI_PENDING
        !isWebSocketConnected -> SendDecision.DISCONNECTED
        else -> SendDecision.SEND
    }

    /** How the mute in force reads, or null when none is. */
    fun currentMuteStatus(): MuteStatus? {
        val now = ElapsedRealtimeRef()
        val mute = _state.value.mute.activeMuteOrNull(now) ?: return null
        val expiresAt = mute.expiresAtMillis
        return when {
            mute.info.muteType == "MUTED" -> MutedForever
            // Rounds up to whole minutes: 90,000 ms left gives (90,000 + 59,999) / 60,000 = 2, and
            // 1 ms left still shows 1.
            expiresAt != null -> RemainingMinutes((expiresAt - now + 59_999L) / 60_000L)
            else -> SensitiveContent
        }
    }

    /** The mute of a room-info answer, unless a newer request was made since. */
    fun applyMute(chatRoomInfo: ChatRoomInfo, muteInfo: ChatMuteInfo?) {
        if (chatRoomInfo.requestId != requestId) return
        if (muteInfo != null) updateMute(muteInfo)
    }

    fun muteStateFor(info: ChatMuteInfo): ChatMuteState = ChatMuteState.from(info, ElapsedRealtimeRef())

    fun applyMuteState(state: ChatMuteState) {
        _state.update { it.copy(mute = state) }
    }

    /** Sends a report or a block. */
    fun submit(request: ChatModerationRequest) = blockUser(request)

    fun reset() {
        _state.update { it.copy(isAiPending = false) }
    }

    fun updateMute(info: ChatMuteInfo): ChatMuteState {
        val previous = _state.value.mute
        val now = ElapsedRealtimeRef()
        var next = ChatMuteState.from(info, now)
        // A temporary mute without remaining seconds keeps the timing of the same ongoing mute
        if (info.muteType == "TEMP_MUTED" &&
            info.remainingSeconds == null &&
            isSameMute(previous, info)
        ) {
            next = ChatMuteState(next.info, previous.receivedAt)
        }
        // Clearing both flags when the new state is not muted lets the next mute schedule a fresh
        // unmute; a new mute or a change of mute type resets only unmuteHandled.
        if (!next.isMuted(now)) {
            unmuteScheduled = false
            unmuteHandled = false
        } else if (!previous.isMuted(now) || previous.info.muteType != next.info.muteType) {
            unmuteHandled = false
        }

        _state.update { current ->
            val aiPending = if (info.isMuted) false else current.isAiPending
            current.copy(
                mute = next,
                isAiPending = aiPending
            )
        }
        return next
    }

    fun onMuteEvent(event: MuteUpdateEvent, info: ChatMuteInfo?) {
        // Events from an earlier connection or from another room are ignored.
        if (event.generation != generation || event.roomId != roomId) return

        val info = info ?: return

        val previous = _state.value.mute
        // An event with a new id is applied only when nothing is active yet or it matches the
        // current mute, and it is active on arrival.
        if (event.eventId != lastEventId) {
            val coherent = (previous.activeMuteOrNull(ElapsedRealtimeRef()) == null ||
                    isSameMute(previous, info)) &&
                    ChatMuteState.from(info, ElapsedRealtimeRef()).activeMuteOrNull(ElapsedRealtimeRef()) != null
            if (!coherent) return
        }
        val mute = updateMute(info)
        // An unmute that was waiting becomes a Muted event only if the mute is still active after
        // the update and was not handled yet.
        if (unmuteScheduled && mute.activeMuteOrNull(ElapsedRealtimeRef()) != null) {
            unmuteScheduled = false
            if (!unmuteHandled) scheduleUnmute(mute)
        }
    }

    fun isSameMute(mute: ChatMuteState, info: ChatMuteInfo): Boolean {
        if (!mute.isMuted(ElapsedRealtimeRef()) || !info.isMuted) return false
        if (mute.info.muteType != info.muteType) return false
        // Treating 'T' and a space alike lets the ISO form and the space-separated form of the
        // same timestamp match; a null or blank end never matches.
        val muteUntil = mute.info.muteUntil?.replace('T', ' ')
        val incomingUntil = info.muteUntil?.replace('T', ' ')
        return !muteUntil.isNullOrBlank() && muteUntil == incomingUntil
    }

    fun scheduleUnmute(mute: ChatMuteState) {
        if (!mute.isMuted(ElapsedRealtimeRef())) {
            unmuteScheduled = false
            return
        }
        val genSnapshot = generation
        scope.launch {
            // Checked inside the coroutine, so a cleanup between launch and run suppresses the
            // event.
            if (genSnapshot == generation) {
                _events.emit(Muted(mute))
            }
        }
    }

    fun blockUser(request: ChatModerationRequest) {
        // A second request while one is in flight, or any request without a signed-in user, is
        // dropped.
        if (_state.value.isSubmitting) return
        val currentId = userId ?: return
        val genSnapshot = generation

        _state.update { it.copy(isSubmitting = true) }

        job = scope.launch {
            try {
                blockAction.run(request)
                if (genSnapshot != generation) return@launch
                val blockedId = request.blockedUserId
                // A request without a blocked user id counts as an unblock and only emits
                // UnblockEvent; the blocked set stays unchanged.
                if (blockedId == null) {
                    _events.emit(UnblockEvent)
                } else {
                    _state.update { it.copy(blockedUserIds = it.blockedUserIds + blockedId) }
                    // Saved under the signed-in user captured before launch, so a later
                    // reloadBlockedUsers does not change where this write goes.
                    ModerationPrefs(SportChitzApplication.appContext).saveBlockedUsers(currentId, _state.value.blockedUserIds)
                    _events.emit(Blocked(blockedId))
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation from cleanup still ends the coroutine instead of being
                // reported as an error.
                throw e
            } catch (e: Exception) {
                if (genSnapshot == generation) {
                    _events.emit(ModerationErrorEvent(e.message))
                }
            } finally {
                // Skipped after cleanup, which has already cleared isSubmitting for the new
                // connection.
                if (genSnapshot == generation) {
                    _state.update { it.copy(isSubmitting = false) }
                }
            }
        }
    }

}
