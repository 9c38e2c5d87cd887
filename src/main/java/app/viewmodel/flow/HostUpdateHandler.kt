package app.viewmodel.flow

import com.tt.tosport.viewmodel.MatchDetailsViewModel

/**
 * Used as a callback that writes a received host string into one of two view model fields.
 */
class HostUpdateHandler(private val instance: MatchDetailsViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        // kind 0 updates the AI chat host, any other kind the web socket host
        when (kind) {
            // Only kind 0 selects the AI chat host; every other value, including negatives, falls
            // through.
            0 -> instance._webAiChatHost.value = value
            else -> instance._webSocketHost.value = value
        }
    }
}
