/*
 * Publishes each emitted string as a success event on the view model's league best line-up state
 * flow and returns without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeagueBestLineUpSuccessCollector implements FlowCollector {
    public final SelvaNorViewModel viewModel;

    public LeagueBestLineUpSuccessCollector(SelvaNorViewModel selvaNorViewModel) {
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A non-String emission fails this cast with ClassCastException, and nothing is published.
        String str = (String) obj;
        ((MutableStateFlow) this.viewModel._leagueBestLineUp).setValue(new com.tt.tosport.sealed.Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
