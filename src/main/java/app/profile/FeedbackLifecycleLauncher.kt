/*
 * Collects feedback events only while the activity is at least STARTED; collection stops below
 * that state and restarts with a new collector when the activity returns to it.
 */
package app.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.profile.FeedbackActivity

class FeedbackLifecycleLauncher(private val activity: FeedbackActivity) {

    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.feedbackViewModel.feedback.collect(FeedbackEventCollector(activity))
        }
    }
}
