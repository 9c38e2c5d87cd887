/*
 * Turns ranking events into chat UI updates. A success result is parsed from JSON into ranking
 * results. If there are any, they are posted as one message and the list scrolls to the newest
 * entry. Errors go to the activity's error display, loading events show or hide the progress
 * dialog, and other event kinds do nothing.
 */
package app.matchdetail2

import app.util.showError
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.RankResult
import com.tt.tosport.R
import com.tt.tosport.response.Message
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector

class AIChatEventCollector5(private val fragment: AIChatFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.SuccessEvent -> {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // RankResult.Result items rather than untyped maps.
                val typeToken = object : TypeToken<ArrayList<RankResult.Result>>() {}
                val links: ArrayList<RankResult.Result> = Gson().fromJson(value.result, typeToken.type)
                // An empty array adds no message and does not scroll.
                if (links.size > 0) {
                    fragment.addMessage(
                        Message.Payload(
                            5,
                            fragment.resources.getString(R.string.s_ai_chat_intro_msg),
                            ArrayList(),
                            ArrayList(),
                            links
                        )
                    )
                    fragment.scrollToLatest(0L, false)
                }
            }

            is Event.ErrorEvent -> {
                fragment.requireActivity().showError(value.error)
            }

            is Event.LoadingEvent -> {
                if (value.bool)
                    fragment.progressDialog.show()
                else if (!value.bool) {
                    fragment.progressDialog.dismiss()
                }
            }

            else -> {}
        }
    }
}
