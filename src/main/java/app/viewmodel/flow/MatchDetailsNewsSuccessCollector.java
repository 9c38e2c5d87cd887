/*
 * Publishes each emitted value, cast to String, as a SuccessEvent on the match-details view
 * model's _newsList flow, replacing whatever loading or error event it held.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchDetailsNewsSuccessCollector implements FlowCollector {

    public final MatchDetailsViewModel viewModel;

    public MatchDetailsNewsSuccessCollector(final MatchDetailsViewModel matchDetailsViewModel) {
        this.viewModel = matchDetailsViewModel;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        ((MutableStateFlow) this.viewModel._newsList).setValue(new Event.SuccessEvent((String) o));
        return Unit.INSTANCE;
    }
}
