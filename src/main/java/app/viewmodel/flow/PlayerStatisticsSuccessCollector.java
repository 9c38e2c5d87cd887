package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.n0_2;

/**
 * Forwards each emitted String as a success event on the statistics competitions flow. Any other
 * type fails the cast.
 */
public final class PlayerStatisticsSuccessCollector implements FlowCollector {
    public final PlayerViewModel viewModel;

    public PlayerStatisticsSuccessCollector(final PlayerViewModel playerViewModel) {
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        ((n0_2) this.viewModel._statisticsCompetitions).j(null, new Event.SuccessEvent((String) o));
        return Unit.INSTANCE;
    }
}
