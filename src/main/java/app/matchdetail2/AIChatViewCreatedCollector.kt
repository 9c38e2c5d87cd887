package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.matchdetail.AIChatFragment

/** Collects the match searches of the AI chat into the chat while the fragment is at least created. */
class AIChatViewCreatedCollector(private val fragment: AIChatFragment) {
    suspend fun collect() {
        // The match collector is cancelled below CREATED and started again each time CREATED is
        // reached. This call returns only once the fragment is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            AiChatMatchCollector(fragment)
        }
    }
}
