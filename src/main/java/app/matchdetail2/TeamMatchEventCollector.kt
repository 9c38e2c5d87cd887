/*
 * Handles Events from a team match request for the AIChatFragment. Loading shows or dismisses the
 * progress dialog, and errors go to the activity's showError. A success result is a JSON string
 * parsed into MessageStream.ResponseTeamMatch and shown as chat messages.
 */
package app.matchdetail2

import com.google.gson.Gson
import com.tt.tosport.response.Message
import com.tt.tosport.response.MessageStream
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector
import app.util.showError

class TeamMatchEventCollector(val chatFragment: AIChatFragment) : FlowCollector<Event> {
    override suspend fun emit(event: Event) {
        when (event) {
            is Event.LoadingEvent -> {
                if (event.bool) chatFragment.progressDialog.show() else if (!event.bool) chatFragment.progressDialog.dismiss()
            }

            is Event.SuccessEvent -> {
                val teamMatchResponse = Gson().fromJson(
                    event.result as String,
                    MessageStream.ResponseTeamMatch::class.java
                )

                // The text content is added as a type 0 message only when it is non-empty.
                if (teamMatchResponse.content.isNotEmpty()) {
                    val payload = Message.Payload(0, teamMatchResponse.content)
                    chatFragment.addMessage(payload)
                }

                // A type 10 message with empty text, carrying the whole parsed response, is added
                // on every success. When content exists, it follows the text message in that
                // order.
                val payload = Message.Payload(
                    10,
                    "",
                    team_match_data = teamMatchResponse
                )
                chatFragment.addMessage(payload)

                // Scrolls only after both additions, so the newest item is in view.
                chatFragment.scrollToLatest(0L, false)
            }

            is Event.ErrorEvent -> {
                chatFragment.requireActivity().showError(event.error)
            }
        }
    }
}
