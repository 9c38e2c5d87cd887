/*
 * Passes each league player goals string from a flow to the view model as Event.SuccessEvent on
 * _leaguePlayerGoals.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeaguePlayerGoalsCollector implements FlowCollector {
    public final SelvaNorViewModel viewModel;

    public LeaguePlayerGoalsCollector(SelvaNorViewModel selvaNorViewModel) {
        this.viewModel = selvaNorViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // A non-String value throws ClassCastException here. The continuation is never used,
        // because emit returns without suspending.
        String str = (String) obj;
        ((MutableStateFlow) this.viewModel._leaguePlayerGoals).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
