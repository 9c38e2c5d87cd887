/*
 * Forwards each emitted String to the login view model's logout flow as a SuccessEvent, which
 * replaces the flow's previous value.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LoginViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class LogoutSuccessCollector implements FlowCollector {

    public final LoginViewModel viewModel;

    public LogoutSuccessCollector(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // ClassCastException for a non-String value; null is passed into the event unchanged.
        String data = (String) value;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getLogoutFlow();
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.SuccessEvent(data));
        // Never suspends, so the continuation is ignored.
        return Unit.INSTANCE;
    }
}
