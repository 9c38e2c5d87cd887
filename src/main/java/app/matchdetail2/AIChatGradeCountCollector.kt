package app.matchdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.R
import com.tt.tosport.response.Message
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.AIChatFragment

/**
 * The chat stream's limit event (`gradeCountLimitBlocked`, no AI uses left): the question is
 * answered with the same no-usage text the group chat's AI shows, while the fragment is at least
 * created.
 */
suspend fun AIChatGradeCountCollector(fragment: AIChatFragment) {
    // This suspends until the fragment is destroyed. Collection restarts each time the fragment
    // reaches CREATED and is cancelled when it drops below.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.chatBoxViewModel.gradeCount.collect { event ->
            if (event is Event.SuccessEvent) {
                fragment.addMessage(Message.Payload(0, fragment.getString(R.string.str_ai_no_usage)))
                fragment.scrollToLatest(0L, false)
            }
        }
    }
}
