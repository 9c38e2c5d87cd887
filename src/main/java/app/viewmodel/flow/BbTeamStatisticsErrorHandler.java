package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlinx.coroutines.flow.T_2;
import kotlinx.coroutines.flow.n0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import functions.SuspendFunction3;
import kotlin.ResultKt;

/**
 * Reports any failure of the team statistics request as an error event on the bb team statistics
 * flow.
 */
public final class BbTeamStatisticsErrorHandler extends SuspendLambda implements SuspendFunction3 {
    public final TeamDetailViewModel viewModel;
    public Throwable error;

    public BbTeamStatisticsErrorHandler(TeamDetailViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        BbTeamStatisticsErrorHandler copy = new BbTeamStatisticsErrorHandler(this.viewModel,
                (Continuation) continuation);
        // Each invocation stores its throwable on a fresh copy.
        copy.error = (Throwable) throwable;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no cancellation check and no team gate, so every failure is published.
        ResultKt.throwOnFailure(result);
        Throwable t = this.error;
        T_2 flow = this.viewModel._bbTeamStatistics;
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(t.getMessage()));
        n0_2 mutable = (n0_2) flow;
        mutable.j(null, errorEvent);
        return Unit.INSTANCE;
    }
}
