/*
 * Flow collector that publishes each emitted string as a SuccessEvent on the view model's
 * odds-info state flow.
 */
package app.odds;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OddsInfoCollector implements FlowCollector {

    public final OddsViewModel viewModel;

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // Emitted values must be strings; other types fail this cast with ClassCastException.
        String str = (String) o;
        MutableStateFlow stateFlow = (MutableStateFlow) viewModel._oddsInfo;
        stateFlow.setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }

    public OddsInfoCollector(OddsViewModel oddsViewModel) {
        this.viewModel = oddsViewModel;
    }

}
