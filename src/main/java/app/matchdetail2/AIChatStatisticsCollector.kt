/*
 * Handles the chat view model's statistics events. Loading shows or hides the progress dialog,
 * success parses the result into a statistic message added to the chat, and an error shows its
 * text as a toast.
 */
package app.matchdetail2

import app.util.showToast
import com.google.gson.Gson
import com.tt.tosport.response.Message
import com.tt.tosport.response.MessageStream
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment

class AIChatStatisticsCollector(
    private val fragment: AIChatFragment
) {
    suspend fun collect() {
        // collect suspends until the statistics flow ends or the calling coroutine is cancelled,
        // and it handles each event in order.
        fragment.chatBoxViewModel.statistics.collect {
            when (it) {
                is Event.LoadingEvent -> {
                    if (it.bool) fragment.progressDialog.show()
                    else if (!it.bool) fragment.progressDialog.dismiss()
                }

                is Event.SuccessEvent -> {
                    // A null result from parsing is skipped so this collection keeps
                    // running.
                    val result =
                        Gson().fromJson(it.result, MessageStream.Statistic::class.java)
                            ?: return@collect
                    fragment.addMessage(Message.Payload(8, "", statistic = result))
                    // This runs after addMessage, so the newly added statistic is the latest entry
                    // to scroll to.
                    fragment.scrollToLatest(0L, false)
                }

                is Event.ErrorEvent -> {
                    val errorMsg = it.error
                    showToast(fragment.requireActivity(), errorMsg)
                }
            }
        }
    }
}
