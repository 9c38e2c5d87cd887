package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LoginViewModel;
import coroutines.ContinuationRef;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowImpl;
import runtime.UnitValue;

/**
 * Forwards each logout response string to the logout flow as a success event.
 */
public final class LogoutSuccessCollector implements FlowCollector {

    public final LoginViewModel viewModel;

    public LogoutSuccessCollector(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, ContinuationRef continuation) {
        // The cast fails with ClassCastException if the upstream emits anything but a String.
        String data = (String) value;
        StateFlowImpl mutableStateFlow = (StateFlowImpl) this.viewModel.getLogoutFlow();
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, new Event.SuccessEvent(data));
        return UnitValue.INSTANCE;
    }
}
