/*
 * Loads chat shortcut keys into the view model's _shortcuts state. It fetches them on IO, passes
 * results to ShortcutsCollector, and on error stores the exception message.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun ShortcutsLoadFlow(viewModel: ChatBoxViewModel) {
    viewModel._shortcuts.value = Event.LoadingEvent(true)

    shortcutKeyFlow().flowOn(Dispatchers.IO)
        .catch { viewModel._shortcuts.value = Event.ErrorEvent(it.message.toString()) }
        .onCompletion { viewModel._shortcuts.value = Event.LoadingEvent(false) }
        .collect(ShortcutsCollector(viewModel))
}
