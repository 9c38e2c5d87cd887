/*
 * Wraps each emitted String in a SuccessEvent on the team detail view model's _matchList flow,
 * replacing the LoadingEvent that MatchListLoadingHandler2 may have placed there.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class TeamMatchListSuccessCollector implements FlowCollector {

    public final TeamDetailViewModel viewModel;

    public TeamMatchListSuccessCollector(TeamDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // ClassCastException on non-String values; null is wrapped as is.
        String data = (String) value;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel._matchList;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.SuccessEvent(data));
        // Returns synchronously.
        return Unit.INSTANCE;
    }
}
