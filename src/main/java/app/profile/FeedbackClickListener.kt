/*
 * Handles clicks on the feedback screen: index 0 closes it, and any other index sends the typed
 * text to the feedback view model.
 */
package app.profile

import android.text.TextUtils
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.ui.profile.FeedbackActivity

class FeedbackClickListener(
    private val activity: FeedbackActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                activity.finish()
            }
            else -> {
                FirebaseAnalytics.getInstance(activity).logEvent("feedback_click_submit",null)
                // Empty text sends nothing, yet the analytics event above is still logged. The
                // outcome of a send arrives through the feedback flow, not here.
                if (!TextUtils.isEmpty(activity.binding.txtFeedback.text)) {
                    val data = HashMap<String, String>()
                    data["content"] =activity.binding.txtFeedback.text.toString()
                    activity.feedbackViewModel.feedback(data)
                }
            }
        }
    }
}
