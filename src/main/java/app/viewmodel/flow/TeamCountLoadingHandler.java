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
 * Completion handler for the team statistics request; it clears loading only for the current team.
 */
public final class TeamCountLoadingHandler extends SuspendLambda implements SuspendFunction3 {
    public final TeamDetailViewModel viewModel;
    public final int teamId;

    public TeamCountLoadingHandler(TeamDetailViewModel viewModel, int teamId,
                                   Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
        this.teamId = teamId;
    }

    @Override
    public Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // The throwable is ignored, so loading ends after both success and failure.
        return new TeamCountLoadingHandler(this.viewModel, this.teamId,
                (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TeamDetailViewModel viewModel = this.viewModel;
        // This guard stops an outdated request from clearing the loading state of a newer one.
        if (viewModel.teamStatisticsRequestGate.isCurrent(this.teamId)) {
            T_2 flow = viewModel._teamCount;
            Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
            n0_2 mutable = (n0_2) flow;
            mutable.j(null, loadingEvent);
        }
        return Unit.INSTANCE;
    }
}
