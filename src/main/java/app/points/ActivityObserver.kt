/*
 * Routes each observed value to one of three handlers chosen by id: connectivity flags for a
 * BaseActivity, raw chat socket JSON for a GroupChatFragment, and load states for a
 * ChangeLanguageActivity. Both obj and the value are cast to the types that handler expects, so an
 * id paired with the wrong object or value fails at the cast. The chat path parses each frame
 * twice, drops messages from blocked senders or with deleted ids, then appends or replaces the
 * entry in the fragment's list and decides whether to follow it to the bottom.
 */
package app.points

import androidx.lifecycle.Observer
import app.chat.moderation.ChatModerationRequest
import app.chat.moderation.ChatModerationState
import app.util2.JsonRequestHelper
import app.matchdetail2.GroupChatTask
import app.matchdetail2.MultiActionCallback
import app.network.ConnectionState
import app.network.ProgressDialogFactory
import app.network.LiveStreamManager
import app.scroll.ScrollRestoreRunnable
import app.viewmodel.flow.ErrorState
import app.viewmodel.flow.LoadedState
import app.viewmodel.flow.EmptyFlowState
import app.viewmodel.flow.PlaceholderBase
import com.tt.tosport.R
import com.tt.tosport.dialog.NoUsageTipsDialog
import com.tt.tosport.response.WsMessage
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.profile.ChangeLanguageActivity

// The id selects which observer this is: 0 network state, 1 group chat socket messages, else language change state
class ActivityObserver(@JvmField val obj: Any?, @JvmField val id: Int) : Observer<Any?> {

  override fun onChanged(message: Any?) {
    val state = this.obj

    when (this.id) {
      0 -> {
        // The non-null cast means a null value throws here instead of counting as disconnected.
        val connected = message as Boolean
        val baseActivity = state as BaseActivity
        if (connected) {
          // Exact class comparison: only a NoNetworkActivity itself closes on reconnect, not a
          // subclass, and every activity is still told about the change.
          if (baseActivity.javaClass == NoNetworkActivity::class.java) {
            baseActivity.finish()
          }
          LiveStreamManager.setNetworkAvailable(true)
          baseActivity.onNetworkStateChanged(true)
        } else {
          LiveStreamManager.state = ConnectionState.NO_NETWORK
          LiveStreamManager.setNetworkAvailable(false)
          baseActivity.onNetworkStateChanged(false)
        }
        return
      }
      1 -> {
        val str = message as String
        val groupChatFragment = state as GroupChatFragment

        // This parse only reads the shared type field; each branch below reparses the same string
        // into its own class.
        val receivedType = JsonRequestHelper.parse(WsMessage.Received::class.java, str) as WsMessage.Received
        when (receivedType.type) {
          1 -> {
            val received1 = JsonRequestHelper.parse(WsMessage.Received1::class.java, str) as WsMessage.Received1
            // A nonzero aiState marks an AI reply: foId becomes "AI" and sender 0, while plain
            // messages get sender 1. States 2 and 3 both end the pending AI reply and 3 also shows
            // the no-usage dialog; 1 only gets the relabelling.
            if (received1.data.aiState != 0) {
              received1.data.foId = "AI"
              received1.sender = 0
              when (received1.data.aiState) {
                1 -> {}
                2 -> groupChatFragment.chatModeration2.finishAiReply()
                3 -> {
                  groupChatFragment.chatModeration2.finishAiReply()
                  val noUsageTipsDialog = NoUsageTipsDialog(
                    message = groupChatFragment.getString(R.string.str_ai_no_usage),
                    onConfirm = MultiActionCallback(groupChatFragment, 1)
                  )
                  groupChatFragment.noUsageTipsDialog = noUsageTipsDialog
                  noUsageTipsDialog.show(groupChatFragment.parentFragmentManager, "NoUsageTipsDialog")
                }
              }
            } else {
              received1.sender = 1
            }
            // Because foId was rewritten above, AI messages are checked against a blocked id of
            // "AI", not their original sender.
            if (!(groupChatFragment.chatModeration2.moderation.uiState.value as ChatModerationState).blockedUserIds.contains(received1.data.foId)) {
              val roomMsg = received1.data
              val deletedIds = (groupChatFragment.chatModeration2.moderation.uiState.value as ChatModerationState).deletedMessageIds
              // Any one of id, msgId or chatId appearing in deletedMessageIds drops the message.
              if (!deletedIds.contains(roomMsg.id)
                  && !deletedIds.contains(roomMsg.msgId)
                  && !deletedIds.contains(roomMsg.chatId)) {
                val list = groupChatFragment.messages
                val first = list.size
                // With first as the size before insertion, the list counts as at the end when the
                // last visible position is at least size − 2: with 10 messages, position 8 or 9
                // qualifies and 7 does not.
                val lastVisiblePosition = groupChatFragment.layoutManager.findLastVisibleItemPosition()
                val view = groupChatFragment.layoutManager.findViewByPosition(lastVisiblePosition)
                var dpDistance = 0f
                if (view != null) {
                  // Gap in dp below the last visible item: height 1000 px, bottom 950, padding 0
                  // and density 2 give 25 dp. With no view found it stays 0, so only the position
                  // test applies.
                  dpDistance = (groupChatFragment.binding.recyclerView.height - (view.bottom - groupChatFragment.binding.recyclerView.paddingBottom)) / groupChatFragment.binding.recyclerView.resources.displayMetrics.density
                }
                // When the list is not scrolled to the end, new messages do not auto-scroll
                val shrink = !(lastVisiblePosition >= first - 2) || dpDistance > groupChatFragment.scrollThreshold

                // A null id skips the lookup, so such messages are always appended; otherwise the
                // first entry with the same id is replaced rather than duplicated.
                val id1 = ChatModerationRequest.factory.messageId(received1.data)
                var insertPosition = -1
                if (id1 != null) {
                  val count = list.size
                  for (j in 0 until count) {
                    if (ChatModerationRequest.factory.messageId(list[j].data) == id1) {
                      insertPosition = j
                      break
                    }
                  }
                }

                // When at the end, the new row is scrolled to and btnMoreMsg gets one visibility;
                // otherwise btnMoreMsg gets the other and the scroll position is left alone.
                if (insertPosition == -1) {
                  list.add(received1)
                  insertPosition = list.size - 1
                  groupChatFragment.groupChatAdapter.notifyItemInserted(insertPosition)
                  if (!shrink) {
                    groupChatFragment.binding.recyclerView.post(ScrollRestoreRunnable(insertPosition, 6, groupChatFragment))
                    groupChatFragment.binding.btnMoreMsg.visibility = 8
                  } else {
                    groupChatFragment.binding.btnMoreMsg.visibility = 0
                  }
                } else {
                  // Replacing keeps the row's position; the follow-up task is posted only when the
                  // list was at the end.
                  list[insertPosition] = received1
                  groupChatFragment.groupChatAdapter.notifyItemChanged(insertPosition)
                  if (!shrink) {
                    groupChatFragment.binding.recyclerView.post(GroupChatTask(groupChatFragment, 4))
                  }
                }
              }
            }
            return
          }
          5 -> {
            val received5 = JsonRequestHelper.parse(WsMessage.Received5::class.java, str) as WsMessage.Received5
            // Type 5 only records its timestamp on the fragment; types other than 1, 5 and 17 are
            // ignored.
            groupChatFragment.lastConnectTime = received5.data.timeLong
            return
          }
          17 -> {
            val received17 = JsonRequestHelper.parse(WsMessage.Received17::class.java, str) as WsMessage.Received17
            return
          }
          else -> return
        }
      }
      else -> {
        val placeholderBase = message as PlaceholderBase
        val activity = state as ChangeLanguageActivity

        // LoadedState hides loading and closes the screen unless it is already finishing or
        // destroyed; ErrorState only hides loading.
        if (placeholderBase is LoadedState) {
          activity.hideLoading()
          if (!activity.isFinishing
              && !activity.isDestroyed) {
            activity.finish()
          }
        } else if (placeholderBase is ErrorState) {
          activity.hideLoading()
        } else if (placeholderBase is EmptyFlowState
            && !activity.isFinishing
            && !activity.isDestroyed) {
          // The dialog is created once and cached on the activity, and show() is skipped while it
          // is showing, so repeated EmptyFlowState emissions never stack dialogs.
          var dialog = activity.loadingDialog
          if (dialog == null) {
            dialog = ProgressDialogFactory.progressDialog(activity)
            activity.loadingDialog = dialog
          }
          if (!dialog.isShowing) {
            dialog.show()
          }
        }
        return
      }
    }
  }
}
