/*
 * Turns statistic results into chat messages: each success is parsed from JSON, appended to the
 * fragment's messages as a payload holding the statistics, and the list scrolls to the newest
 * entry; errors become toasts.
 */
package app.matchdetail2

import app.util.showToast
import com.google.gson.Gson
import com.tt.tosport.response.Message
import com.tt.tosport.response.MessageStream
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AIChatStatisticCollector(
  private val frag: AIChatFragment
) : FlowCollector<Event> {

  override suspend fun emit(event: Event) {
    when (event) {
      is Event.LoadingEvent -> {
      }

      is Event.SuccessEvent -> {
        val statisticEvent = Gson().fromJson<MessageStream.StatisticEvent>(
          event.result, MessageStream.StatisticEvent::class.java
        )
        // Gson gives null for a null result, and then no message is added.
        if (statisticEvent != null) {
          val payload = Message.Payload(9, "", null, null, null, null, null, null, null, statisticEvent)
          frag.addMessage(payload)
          frag.scrollToLatest(0L, false)
        }
      }

      is Event.ErrorEvent -> {
        showToast(frag.requireActivity(), event.error)
      }
    }
  }
}
