/*
 * Reacts to feedback submission events: loading toggles the progress dialog, success clears the
 * text box, shows a confirmation and closes the screen, and an error is shown in a snackbar.
 */
package app.profile

import app.network.SnackbarHelper
import com.tt.tosport.R
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.profile.FeedbackActivity
import kotlinx.coroutines.flow.FlowCollector

class FeedbackEventCollector(private val activity: FeedbackActivity) : FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {
        when (value) {
            is Event.LoadingEvent -> {
                if (value.bool) {
                    activity.progressDialog.show()
                } else {
                    activity.progressDialog.dismiss()
                }
            }
            is Event.SuccessEvent -> {
                activity.binding.txtFeedback.setText("")
                // handleErrorMessage also shows the success string here, called with null where
                // the account screen passes the activity itself.
                activity.handleErrorMessage(
                    null,
                    activity.resources.getString(R.string.s_profile_had_success_feedback)
                )
                activity.finish()

            }
            is Event.ErrorEvent -> {
                SnackbarHelper.getInstance().showMessage(activity, value.error)
            }
            null -> {}
        }
    }
}
