/*
 * Forwards each string a flow emits into a FirstLaunchViewModel's team list state as an
 * Event.SuccessEvent, reading that state through getTeamList.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * Posts each received value as a SuccessEvent to FirstLaunchViewModel's team list state.
 */
public final class FirstLaunchTeamListCollector implements FlowCollector<String> {

    public final FirstLaunchViewModel viewModel;

    public FirstLaunchTeamListCollector(FirstLaunchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(String value, Continuation<? super Unit> continuation) {
        MutableStateFlow teamList = viewModel.getTeamList();
        Event.SuccessEvent successEvent = new Event.SuccessEvent(value);
        MutableStateFlow mutableStateFlowImpl = (MutableStateFlow) teamList;
        // setValue replaces whatever the team list held. emit finishes without suspending and
        // returns Unit.
        mutableStateFlowImpl.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
