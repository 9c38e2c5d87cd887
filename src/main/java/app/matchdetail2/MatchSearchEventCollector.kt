/*
 * Turns Events from a match search into changes on the AIChatFragment. Loading shows or dismisses
 * the progress dialog, and errors go to the activity's showError. A success result is a JSON
 * string parsed as MatchSearch.Result. It can add up to two messages, a text reply and a match
 * list, and then scrolls to the newest item.
 */
package app.matchdetail2

import com.google.gson.Gson
import com.tt.tosport.response.MatchSearch
import com.tt.tosport.response.Message
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util.showError

class MatchSearchEventCollector(val chatFragment: AIChatFragment) : FlowCollector<Event> {
    override suspend fun emit(event: Event) {
        when (event) {
            is Event.LoadingEvent -> {
                if (event.bool) chatFragment.progressDialog.show() else if (!event.bool) chatFragment.progressDialog.dismiss()
            }

            is Event.SuccessEvent -> {
                val messageList = chatFragment.messages
                // A trailing message from user 2 is removed before the reply is added. The adapter
                // is notified at that same index, so the list and the adapter stay aligned.
                val shouldRemoveLastMessage = messageList.isNotEmpty() &&
                        messageList[messageList.size - 1].user == 2 &&
                        messageList.getOrNull(messageList.lastIndex)?.user == 2

                if (shouldRemoveLastMessage) {
                    // remove last message
                    val index = messageList.lastIndex
                    messageList.removeAt(index)
                    chatFragment.msgListingAdapter.notifyItemRemoved(index)
                }

                // The result must be a String, or the cast throws.
                val json = event.result as String
                val matchSearch = Gson().fromJson(json, MatchSearch.Result::class.java)

                matchSearch.content?.let {
                    // Content becomes a type 0 payload with three empty lists. A null content adds
                    // nothing.
                    chatFragment.addMessage(Message.Payload(0, it, arrayListOf(), arrayListOf(), arrayListOf()))
                }

                val gameModels = matchSearch.gameModelArray
                if (gameModels != null && gameModels.isNotEmpty()) {
                    // Builds "zdName vs kdName, " for each game. For example, games A/B and C/D
                    // give "A vs B, C vs D, ", keeping the trailing separator.
                    var matchList = ""
                    for (gameModel in gameModels) {
                        matchList += "${gameModel.zdName} vs ${gameModel.kdName}, "
                    }

                    // The type 3 payload carries the summary text plus the gameModels list itself.
                    chatFragment.addMessage(
                        Message.Payload(
                            3,
                            matchList,
                            gameModels,
                            arrayListOf(),
                            arrayListOf()
                        )
                    )
                }

                // The scroll happens on every success, even when no message was added.
                chatFragment.scrollToLatest(0L, false)
            }

            is Event.ErrorEvent -> {
                chatFragment.requireActivity().showError(event.error)
            }
        }
    }
}
