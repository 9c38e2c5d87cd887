/*
 * Turns events from a flow into AI chat screen updates. A loading event shows or dismisses the
 * fragment's progress dialog. A success event parses its result as a JSON array of player stats
 * and posts an intro message that carries them. An error event shows its error text as a toast.
 */
package app.matchdetail2

import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.Message
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.MessageStream
import app.util.showToast
import kotlinx.coroutines.flow.FlowCollector

/** Shows the progress dialog, the intro message with its list, or an error toast in the AI chat. */
class AIChatEventCollector(val fragment: AIChatFragment) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        if (value is Event.LoadingEvent) {
            val bool = value.bool
            if (bool) {
                fragment.progressDialog.show()
            } else if (!bool) {
                fragment.progressDialog.dismiss()
            }
        } else if (value is Event.SuccessEvent) {
            // TypeToken keeps the generic element type, so Gson builds PlayerStat objects rather
            // than untyped maps.
            val type = object : TypeToken<ArrayList<MessageStream.PlayerStat>>() {}.type
            val list: ArrayList<MessageStream.PlayerStat> = Gson().fromJson(value.result, type)
            // An empty array adds nothing, so no intro message appears and the view does not
            // scroll.
            if (list.size > 0) {
                val introMsg = fragment.resources.getString(R.string.s_ai_chat_intro_msg)
                // The parsed list is passed as the last payload argument, and the other optional
                // fields are null.
                fragment.addMessage(Message.Payload(7, introMsg, null, null, null, null, null, list))
                fragment.scrollToLatest(0L, false)
            }
        } else if (value is Event.ErrorEvent) {
            val error = value.error
            val activity = fragment.requireActivity()
            showToast(activity, error)
        }
    }
}
