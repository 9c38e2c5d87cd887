/*
 * Handles clicks on the avatar picker: index 0 closes the screen, and any other index saves the
 * selected header image as the user's avatar. The progress dialog is shown before the request is
 * launched and is dismissed when the request's flow completes.
 */
package app.profile

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.errors.AvatarUpdateCollector
import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import app.network.AppConfig
import app.network.ReviewStore
import com.tt.tosport.data.HeaderImage
import com.tt.tosport.ui.profile.ChoiceHeaderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ChoiceHeaderClickListener(
    private val activity: ChoiceHeaderActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Takes the first image with isSelect set; if none is selected, nothing is sent
                // and no dialog is shown.
                var headerImage: HeaderImage? = null
                for (image in activity.headerList) {
                    if (image.isSelect) {
                        headerImage = image
                        break
                    }
                }
                if (null != headerImage) {
                    val data = HashMap<String, String>()
                    data["headUrl"] = headerImage.headerId
                    data["id"] = AppConfig.userId
                    val headerId = headerImage.headerId
                    activity.progressDialog.show()
                    // request body uses the stored user id
                    val params = HashMap<String, String>()
                    params["headUrl"] = headerId
                    params["id"] = ReviewStore.getInstance(activity).get("userId")
                    // Launching in lifecycleScope cancels the request when the activity is
                    // destroyed.
                    activity.lifecycleScope.launch {
                        // flowOn moves only the upstream updateAvatar work to IO. onCompletion
                        // runs whether the flow ends normally or with an error, so the dialog is
                        // dismissed in both cases. catch then hands any upstream error to
                        // FlowErrorHandler, and AvatarUpdateCollector receives each emitted result
                        // together with the chosen headerId.
                        activity.changeAvatarViewModel.updateAvatar(params)
                            .flowOn(Dispatchers.IO)
                            .onCompletion(DismissProgressDialogJob(14, activity))
                            .catch(FlowErrorHandler(16, activity))
                            .collect(AvatarUpdateCollector(12, activity, headerId))
                    }
                }
            }
        }
    }
}
