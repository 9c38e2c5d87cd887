/*
 * Each invoke asks ChatBoxViewModel.factory for a provider factory, using the sport type and AI
 * chat host read at that moment from the fragment's match details view model.
 */
package app.matchdetail2

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.viewmodel.ChatBoxViewModel

class ChatBoxViewModelFactory(private val chatFragment: AIChatFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return ChatBoxViewModel.factory(
            chatFragment.matchDetailsViewModel.sportType,
            chatFragment.matchDetailsViewModel.webAiChatHost
        )
    }

}
