/*
 * Forwards each emitted string as a SuccessEvent to the player view model's
 * _statisticsCompetitions flow, overwriting its previous event.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerStatisticsSuccessCollector implements FlowCollector {
    public final PlayerViewModel viewModel;

    public PlayerStatisticsSuccessCollector(final PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        ((MutableStateFlow) this.viewModel._statisticsCompetitions).setValue(new Event.SuccessEvent((String) o));
        return Unit.INSTANCE;
    }
}
