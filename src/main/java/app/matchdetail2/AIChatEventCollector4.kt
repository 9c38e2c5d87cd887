/*
 * Turns each event of the AI chat stream into a change on the fragment: a flow calls emit once per
 * event, in order, and a loading event shows or dismisses the progress dialog while an error event
 * becomes a toast over the fragment's activity.
 */
package app.matchdetail2

import app.util.showToast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.Message
import com.tt.tosport.response.MessageStream
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector

/** Shows the text commentary the AI chat stream sends as a live-text card (type 11). */
class AIChatEventCollector4(private val fragment: AIChatFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) fragment.progressDialog.show() else fragment.progressDialog.dismiss()
            }
            is Event.SuccessEvent -> {
                val type = object : TypeToken<ArrayList<MessageStream.TextLive>>() {}.type
                // fromJson yields null for a null result; the elvis turns that into an empty list,
                // so the check below adds no card and does not scroll.
                val textLive: ArrayList<MessageStream.TextLive> = Gson().fromJson(value.result, type) ?: ArrayList()
                if (textLive.isNotEmpty()) {
                    fragment.addMessage(Message.Payload(11, "", textLive = textLive))
                    fragment.scrollToLatest(0L, false)
                }
            }
            is Event.ErrorEvent -> showToast(fragment.requireActivity(), value.error)
        }
    }
}
