package app.profile

import app.errors.AvatarUpdateCollector
import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import com.tt.tosport.ui.profile.ModifyNickNameActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Sends the new nickname (the launch block ModifyNickNameClickListener names): the progress
 * dialog closes however the request ends, an error shows its message, and success stores the
 * nickname and closes the screen with it as the result.
 */
class LocaleAware(
    private val activity: ModifyNickNameActivity,
    private val data: HashMap<String, String>,
    private val nickname: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onCompletion sits before catch, so the dialog is dismissed on failure too, before
        // FlowErrorHandler runs. flowOn moves only the request to IO.
        activity.changeNickNameViewModel.updateNickName(data)
            .flowOn(Dispatchers.IO)
            .onCompletion(DismissProgressDialogJob(15, activity))
            .catch(FlowErrorHandler(17, activity))
            .collect(AvatarUpdateCollector(13, activity, nickname))
    }
}
