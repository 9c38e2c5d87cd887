/*
 * Suspends while collecting the view model's shortcut flow into a new AIChatShortcutsCollector.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment

class AIChatShortcutsLauncher(
    private val fragment: AIChatFragment
) {

    suspend fun run() {
        fragment.chatBoxViewModel.shortcuts.collect(AIChatShortcutsCollector(fragment))
    }
}
