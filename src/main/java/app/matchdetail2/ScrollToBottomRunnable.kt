/*
 * Scrolls a RecyclerView to the last message in the fragment's message adapter, either smoothly or
 * in one jump, depending on smoothScroll.
 */
package app.matchdetail2

import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.ui.matchdetail.AIChatFragment

class ScrollToBottomRunnable(
    private val fragment: AIChatFragment,
    private val smoothScroll: Boolean,
    private val recyclerView: RecyclerView
) : Runnable {

    override fun run() {
        val lastPosition = fragment.msgListingAdapter.messages.size - 1
        // An empty message list gives -1, so no scroll happens.
        if (lastPosition < 0) return
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(lastPosition)
        } else {
            recyclerView.scrollToPosition(lastPosition)
        }
    }
}
