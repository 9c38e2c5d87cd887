/*
 * Waits up to ten seconds for the chat box web AI value, then opens the model's chat stream with
 * it, or else posts a failure marker.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class ChatStreamOpener(
    private val model: ChatBoxViewModel,
    private val params: HashMap<String, String>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // A timeout and a null result both give null here, so both take the failure branch.
        val success = withTimeoutOrNull(10000) {
            loadChatBoxWebAi(model) as String?
        }
        if (success == null) {
            model.chatLiveData.postValue("onFailure")
            return
        }
        model.openChatStream(params, success)
    }
}
