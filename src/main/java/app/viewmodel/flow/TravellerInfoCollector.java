/*
 * Wraps each emitted string in a SuccessEvent and makes it the current value of the view model's
 * traveller info flow, returning Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TravellerInfoCollector implements FlowCollector {
    public final FirstLaunchViewModel viewModel;

    public TravellerInfoCollector(FirstLaunchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        // Emissions must be Strings or this cast throws ClassCastException; a null passes through
        // into the event.
        String value = (String) obj;
        MutableStateFlow travellerInfoFlow = viewModel.getTravellerInfoFlow();
        Event.SuccessEvent successValue = new Event.SuccessEvent(value);
        MutableStateFlow flowImpl = (MutableStateFlow) travellerInfoFlow;
        flowImpl.setValue(successValue);
        return Unit.INSTANCE;
    }
}
