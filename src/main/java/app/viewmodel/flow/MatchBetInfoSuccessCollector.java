package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.GlobalBetViewModel;
import coroutines.ContinuationRef;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowImpl;
import runtime.UnitValue;

/**
 * Forwards each match bet info response string to the bet info flow as a success event.
 */
public final class MatchBetInfoSuccessCollector implements FlowCollector {

    public final GlobalBetViewModel viewModel;

    public MatchBetInfoSuccessCollector(GlobalBetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, ContinuationRef continuation) {
        // The cast fails with ClassCastException if the upstream emits anything but a String.
        String data = (String) value;
        StateFlowImpl mutableStateFlow = (StateFlowImpl) this.viewModel._matchBetInfo;
        mutableStateFlow.getClass();
        mutableStateFlow.j(null, new Event.SuccessEvent(data));
        return UnitValue.INSTANCE;
    }
}
