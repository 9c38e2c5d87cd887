package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.T_2;
import kotlinx.coroutines.flow.n0_2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Collects ball-data responses and republishes each as a success event on the match view model's
 * ball-data flow.
 */
public final class BallDataCollector implements FlowCollector {
    public final MatchDetailsViewModel viewModel;

    public BallDataCollector(MatchDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The upstream must emit Strings; any other value fails this cast.
        String response = (String) value;
        T_2 flow = this.viewModel._ballData;
        Event.SuccessEvent successEvent = new Event.SuccessEvent(response);
        n0_2 mutable = (n0_2) flow;
        mutable.j(null, successEvent);
        return Unit.INSTANCE;
    }
}
