/*
 * Reacts to the room-info request events for the group chat fragment. Loading events are ignored.
 * A success event parses its JSON result into GroupChat.RoomInfo. On the first load, it stores the
 * room messages as blockedMessages. When inner room data is present, it saves that data, marks the
 * chat active and opens the websocket, in that order. Error events show their text in a snackbar,
 * except the empty-room index message.
 */
package app.matchdetail2

import com.google.gson.Gson
import com.tt.tosport.response.GroupChat
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import app.network.SnackbarHelper
import kotlinx.coroutines.flow.FlowCollector

class `GroupChatEventCollector` : FlowCollector<Event> {
    constructor(`fragment`: GroupChatFragment) {
        this.`fragment` = `fragment`
    }
    val `fragment`: GroupChatFragment

    override suspend fun emit(value: Event) {
        if (value !is Event.LoadingEvent) {
            if (value is Event.SuccessEvent) {
                val roomInfo: GroupChat.RoomInfo? = Gson().fromJson(
                    value.result,
                    GroupChat.RoomInfo::class.java
                )
                // This runs only before any history paging, when there are no more pages and no
                // history request has been sent. A null parse or a missing roomMsg stores an empty
                // list.
                if (!this.fragment.hasMoreHistory && !this.fragment.hasSentHistoryRequest) {
                    val roomMessages =
                        roomInfo?.roomMsg
                            ?: ArrayList<GroupChat.RoomMsg>()
                    this.fragment.blockedMessages = roomMessages
                }
                val safeRoomInfo = roomInfo
                if (safeRoomInfo != null) {
                    val roomInfoData = safeRoomInfo.roomInfo
                    // Without inner room data, chatActive keeps its old value and no socket
                    // connection is attempted.
                    if (roomInfoData != null) {
                        this.fragment.roomInfo = roomInfoData
                        this.fragment.chatActive = true
                        this.fragment.connectWebSocket()
                    }
                }
            } else {
                if (value is Event.ErrorEvent) {
                    val err = value.error
                    // an empty room reports this index error; it is not shown
                    if (err != "Index: 0, Size: 0") {
                        // The helper is created on the first shown error and reused afterward.
                        if (SnackbarHelper.instance == null) {
                            SnackbarHelper.instance = `SnackbarHelper`()
                        }
                        val snackbarHelper = SnackbarHelper.instance
                        // requireActivity throws if the fragment is no longer attached when the
                        // error arrives.
                        val activity = this.fragment.requireActivity()
                        snackbarHelper.showMessage(activity, err)
                    }
                }
            }
        }
    }
}
