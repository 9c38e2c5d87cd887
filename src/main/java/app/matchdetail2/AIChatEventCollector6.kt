/*
 * Reacts to chat request events for an AI chat fragment. Loading events show or hide the progress
 * dialog, success events replace any trailing placeholder message with the parsed answer and
 * scroll to it, and error events show a toast.
 */
package app.matchdetail2

import com.google.gson.Gson
import com.tt.tosport.response.MatchPredict
import com.tt.tosport.response.Message
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util.showToast

class AIChatEventCollector6(private val fragment: AIChatFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        val event = value
        if (event is Event.LoadingEvent) {
            val bool = event.bool
            if (bool) {
                fragment.progressDialog.show()
            } else if (!bool) {
                fragment.progressDialog.dismiss()
            }
        } else if (event is Event.SuccessEvent) {
            val messages = fragment.messages
            if (!messages.isEmpty()) {
                // Drop a trailing placeholder message before showing the answer
                if (messages[messages.size - 1].user == 2) {
                    val lastIndex = messages.lastIndex
                    val cast = messages.getOrNull(lastIndex)
                    if (cast != null && cast.user == 2) {
                        messages.removeAt(lastIndex)
                        // The removal is announced by index so the adapter matches the list before
                        // the answer is appended.
                        fragment.msgListingAdapter.notifyItemRemoved(lastIndex)
                    }
                }
            }
            // The success result is a JSON string decoded with Gson, and only its content becomes
            // the new message.
            val result = Gson().fromJson(event.result, MatchPredict.Result::class.java)
            fragment.addMessage(Message.Payload(0, result.content))
            fragment.scrollToLatest(0L, false)
        } else if (event is Event.ErrorEvent) {
            val error = event.error
            // requireActivity throws if the fragment is detached when the error arrives.
            fragment.requireActivity().showToast(error)
        }
    }
}
