package app.viewmodel.flow;

import com.tt.tosport.viewmodel.MatchDetailsViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.n0_2;

/**
 * Forwards each emitted string unchanged to the view model's events as a success event.
 */
public final class MatchDetailsEventsCollector implements FlowCollector {
    public final MatchDetailsViewModel viewModel;

    public MatchDetailsEventsCollector(MatchDetailsViewModel matchDetailsViewModel) {
        this.viewModel = matchDetailsViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        ((n0_2) this.viewModel._events).j(null, new com.tt.tosport.sealed.Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
