/*
 * Inserts the given chat message through ChatMessageInsertCoroutine once the fragment's lifecycle
 * is at least CREATED, and suspends until the fragment is destroyed.
 */
package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment

class ChatMessageLaunchCoroutine(
    private val fragment: AIChatFragment,
    private val sessionType: Int,
    private val content: String,
) : SuspendCallback {
    override suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ChatMessageInsertCoroutine(fragment, sessionType, content).run()
        }
    }
}
