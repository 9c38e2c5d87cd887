package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.T_2;
import kotlinx.coroutines.flow.n0_2;

/**
 * Forwards each emitted string to the shortcuts flow as a success event.
 */
public final class ShortcutsCollector implements FlowCollector {
    public final ChatBoxViewModel viewModel;

    public ShortcutsCollector(ChatBoxViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Any non-String emission fails here with ClassCastException.
        String value = (String) obj;
        T_2 shortcutsFlow = viewModel._shortcuts;
        Event.SuccessEvent successValue = new Event.SuccessEvent(value);
        n0_2 flowImpl = (n0_2) shortcutsFlow;
        flowImpl.j(null, successValue);
        return Unit.INSTANCE;
    }
}
