/*
 * Ends the loading state of the player view model's _statisticsCompetitions flow. A call to invoke
 * builds a new copy with the supplied continuation and runs its body directly, which sets
 * LoadingEvent(false) and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerStatisticsLoadingFinisher extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PlayerViewModel viewModel;

    public PlayerStatisticsLoadingFinisher(final PlayerViewModel playerViewModel, final Continuation continuation) {
        super(3, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        return new PlayerStatisticsLoadingFinisher(this.viewModel, (Continuation) p3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Passes because invoke always supplies Unit.INSTANCE; the first two invoke arguments
        // never reach this body.
        ResultKt.throwOnFailure(o);
        ((MutableStateFlow) this.viewModel._statisticsCompetitions).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
