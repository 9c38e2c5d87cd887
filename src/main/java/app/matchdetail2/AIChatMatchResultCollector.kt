/*
 * Collects the AI chat's match-result events and turns each one into UI changes. Loading events
 * show or hide the progress dialog. Success events replace a trailing placeholder with parsed
 * answer messages. Error events report the error on the hosting activity.
 */
package app.matchdetail2

import app.util.showError
import com.google.gson.Gson
import com.tt.tosport.response.MatchResult
import com.tt.tosport.response.Message
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector

class AIChatMatchResultCollector(private val fragment: AIChatFragment) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        val frag = fragment
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) fragment.progressDialog.show()
                else if (!value.bool) fragment.progressDialog.dismiss()
            }
            is Event.SuccessEvent -> {
                val messages = frag.messages
                // Drop the trailing placeholder message (user type 2) before adding the answer
                if (messages.isNotEmpty() && messages.last().user == 2) {
                    val lastIndex = messages.lastIndex
                    val last = messages.getOrNull(lastIndex)
                    if (last != null && last.user == 2) {
                        // The removal is paired with notifyItemRemoved at the same index so the
                        // adapter stays in step with the list.
                        messages.removeAt(lastIndex)
                        frag.msgListingAdapter.notifyItemRemoved(lastIndex)
                    }
                }
                // Parses the JSON result; its content, when present, becomes a plain type 0
                // message.
                val parsed = Gson().fromJson(value.result, MatchResult.Result::class.java)
                parsed.content?.let {
                    frag.addMessage(Message.Payload(0, it, ArrayList(), ArrayList(), ArrayList()))
                }
                val models = parsed.gameModelArray
                if (models != null && models.size > 0) {
                    // Builds one summary with a trailing separator, e.g. models A/B and C/D give
                    // "A vs B, C vs D, ", sent as a type 4 message with the model list.
                    var matchDataString = ""
                    for (m in models) {
                        matchDataString = matchDataString + m.zdName + " vs " + m.kdName + ", "
                    }
                    frag.addMessage(Message.Payload(4, matchDataString, ArrayList(), models, ArrayList()))
                }
                // Scrolls after both possible additions so the view lands on the newest message.
                frag.scrollToLatest(0L, false)
            }
            is Event.ErrorEvent -> { showError(frag.requireActivity(), value.error) }
        }
    }
}
