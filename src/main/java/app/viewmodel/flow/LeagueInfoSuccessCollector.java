/*
 * Wraps each emitted String in a SuccessEvent and writes it into the _leagueInfo state flow of its
 * view model, overwriting the previous event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class LeagueInfoSuccessCollector implements FlowCollector {

    public final SelvaNorViewModel viewModel;

    public LeagueInfoSuccessCollector(SelvaNorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Non-String values throw ClassCastException; a null value is wrapped as is.
        String data = (String) value;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel._leagueInfo;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.SuccessEvent(data));
        // Returns immediately, without suspending.
        return Unit.INSTANCE;
    }
}
