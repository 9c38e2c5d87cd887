/*
 * Runs one of three connection steps, chosen by kind, on the fragment held by a
 * ChatBoxLoadingAction, and does nothing when that fragment is null. Kind 0 resets retries and
 * rebinds the dispatcher, kind 1 closes the socket and invalidates the repository's socket state,
 * and any other kind sets connection state 2.
 */
package app.network

import androidx.lifecycle.Lifecycle
import app.matchdetail2.GroupChatTask

class GroupChatAction(@JvmField val comp: ChatBoxLoadingAction, @JvmField val kind: Int) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = comp.fragment
                if (fragment != null) {
                    fragment.retryCount = 0
                    fragment.bindHomeDispatcher()
                    // The socket is reinitialised only if one exists and the view lifecycle is at
                    // least resumed.
                    if (fragment.webSocket != null && fragment.viewLifecycleOwner.lifecycle.currentState
                            .isAtLeast(Lifecycle.State.RESUMED)
                    ) {
                        fragment.initWebSocket()
                        // Task 5 is posted only while the fragment is added and no more than one
                        // connect attempt has been made.
                        if (fragment.isAdded && fragment.connectAttempts <= 1) {
                            fragment.mainHandler.post(GroupChatTask(fragment, 5))
                        }
                    }
                }
            }
            1 -> {
                val fragment = comp.fragment
                if (fragment != null) {
                    fragment.unbindHomeDispatcher()
                    fragment.closeWebSocketOnly()
                    fragment.userRepository.wsInvalidate()
                    if (fragment.isWebSocketOpen()) {
                        fragment.scheduleWebSocketInit()
                    }
                    fragment.updateConnectionState()
                }
            }
            else -> {
                val fragment = comp.fragment
                if (fragment != null) {
                    fragment.setConnectionState(2)
                }
            }
        }
    }
}
