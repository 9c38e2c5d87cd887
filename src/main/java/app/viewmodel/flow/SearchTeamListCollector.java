/*
 * Wraps each String emitted by the team search flow in an Event.SuccessEvent and stores it in the
 * state flow returned by the view model's getSearchTeamList getter.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SearchViewModel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SearchTeamListCollector implements FlowCollector {
    public final SearchViewModel viewModel;

    public SearchTeamListCollector(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The upstream must emit Strings. Any other value throws ClassCastException before the
        // state flow changes.
        String response = (String) value;
        MutableStateFlow flow = this.viewModel.getSearchTeamList();
        Event.SuccessEvent successEvent = new Event.SuccessEvent(response);
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(successEvent);
        return Unit.INSTANCE;
    }
}
