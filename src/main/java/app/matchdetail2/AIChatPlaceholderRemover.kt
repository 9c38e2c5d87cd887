/*
 * Removes the last entry from the fragment's message list and tells the adapter which row went. An
 * empty list is left unchanged.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment

class AIChatPlaceholderRemover(private val fragment: AIChatFragment) : Function1<Any,Unit>
  {
  
    override fun invoke(token: Any ) {

        // The cast throws ClassCastException if the token is not a String, even though the value
        // is never read.
        val msg = token as String
        val index = fragment.messages.lastIndex
        val last = fragment.messages.getOrNull(index)
      
        // getOrNull returns null for index -1 on an empty list, so removeAt is never called with
        // an invalid index.
        if (last != null) {
          
            fragment.messages.removeAt(index)
            fragment.msgListingAdapter.notifyItemRemoved(index)
          
        }

        Unit

      }
    
  }
