package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.o_2
import kotlinx.coroutines.flow.q_2

suspend fun ShortcutsLoadFlow(viewModel: ChatBoxViewModel) {
    // The shortcuts live data is set to loading first, and the finisher ends that state after
    // success or error.
    viewModel._shortcuts.value = Event.LoadingEvent(true)

    o_2(
        q_2(
            flow(ShortcutKeyFlow()).flowOn(d3.F_2.b),
            ShortcutsErrorHandler(viewModel)
        ),
        ShortcutsLoadingFinisher(viewModel)
    )
        .collect(ShortcutsCollector(viewModel))
}
