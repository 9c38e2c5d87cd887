/*
 * Applies one token of a streamed chat reply to the last message in the fragment's list.
 * "onFailure" replaces that message with the error string and re-enables input. "onClosed" ends
 * the reply and, if draftText holds text, starts another fetch with it. "[done]" is ignored. Any
 * other token is appended to both the message and draftText. Every path notifies the adapter only
 * at the last index.
 */
package app.matchdetail2

import com.tt.tosport.R
import com.tt.tosport.response.Message
import com.tt.tosport.ui.matchdetail.AIChatFragment

class AIChatStreamHandler(private val fragment: AIChatFragment) : Function1<Any,Unit>
  {
  
    override fun invoke(tok: Any ) {

        val token = tok as String
        val isFailure = token.toString() == "onFailure"
        val streamedMessage = fragment.messages
      
        // last() throws NoSuchElementException on an empty list, and each cast assumes the last
        // entry is a Message.Payload.
        if (isFailure) {
          
            (streamedMessage.last() as Message.Payload).user = 0
            (streamedMessage.last() as Message.Payload).msg = fragment.resources.getString(R.string.s_chat_error_msg)
            fragment.msgListingAdapter.notifyItemChanged(streamedMessage.size - 1)
            fragment.scrollToLatest(500, true)
            fragment.binding.txtMsg.setEnabled(true)
            fragment.messageSent = false
          
        } else if (token.toString() == "onClosed") {
          
            // draftText gathers every streamed token. On close the gathered text is passed to
            // startFetchingData(0, ...) and then cleared, so it is sent once.
            if (fragment.draftText != "") {
              
                fragment.startFetchingData(0, fragment.draftText)
                fragment.draftText = ""
              
            }
          
            (streamedMessage.last() as Message.Payload).setInputStatus(false)
            // The "refreshMsg" payload lets the adapter rebind only part of the row instead of the
            // whole item.
            fragment.msgListingAdapter.notifyItemChanged(streamedMessage.size - 1, "refreshMsg")
            fragment.binding.txtMsg.setEnabled(true)
            fragment.messageSent = false
          
        } else if (token.toString() != "[done]") {
          
            // Sets user to 0 on the first streamed token, matching the value the failure path
            // sets.
            if ((streamedMessage.last() as Message.Payload).user != 0)
              
                (streamedMessage.last() as Message.Payload).user = 0
              
            (streamedMessage.last() as Message.Payload).msg = ((streamedMessage.last() as Message.Payload).msg + (token))
            (streamedMessage.last() as Message.Payload).setInputStatus(true)
            // For example, tokens "Hel" then "lo" leave both the message and draftText ending in
            // "Hello".
            fragment.draftText = (fragment.draftText + (token))
            fragment.msgListingAdapter.notifyItemChanged(streamedMessage.size - 1, "refreshMsg")
            fragment.scrollToLatest(500, true)
          
        }

        Unit

      }
    
  }
