/*
 * Turns each Event from a flow into changes on an AIChatFragment. Loading events show or dismiss
 * its progress dialog. Success events parse the JSON result into a team-match payload, append it
 * as a message and scroll to the newest entry. Error events report the error against the
 * fragment's activity.
 */
package app.matchdetail2

import app.util.showError
import com.google.gson.Gson
import com.tt.tosport.response.Message
import com.tt.tosport.response.MessageStream
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector

class AIChatEventHandler(private val fragment : AIChatFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) {
                    fragment.progressDialog.show()
                } else if (!value.bool) {
                    fragment.progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                // If the result is not valid JSON for ResponseTeamMatch, Gson throws here, and the
                // exception leaves emit and ends collection of the flow.
                val dataVo : MessageStream.ResponseTeamMatch = Gson().fromJson(value.result, MessageStream.ResponseTeamMatch::class.java)

                val resultNew = Message.Payload(
                    10,
                    "",
                    payload = dataVo,
                )

                fragment.addMessage(resultNew)

                fragment.scrollToLatest(0L, false)
            }

            is Event.ErrorEvent -> {

                // 显示错误
                showError(fragment.requireActivity(), value.error)
            }

        }
    }

}
