/*
 * Sets _teamCount to an Event.LoadingEvent built with false while teamStatisticsRequestGate
 * reports the captured teamId as current, and does nothing otherwise. invoke ignores the collector
 * and throwable and runs the work on a fresh copy that finishes without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class TeamCountLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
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
        // The fresh copy keeps the same teamId, so the gate check depends only on the id fixed at
        // construction.
        return new TeamCountLoadingHandler(this.viewModel, this.teamId,
                (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TeamDetailViewModel viewModel = this.viewModel;
        // If isCurrent(teamId) returns false, _teamCount keeps its value. Only a handler whose id
        // the gate accepts can change it.
        if (viewModel.teamStatisticsRequestGate.isCurrent(this.teamId)) {
            MutableStateFlow flow = viewModel._teamCount;
            Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
            MutableStateFlow mutable = (MutableStateFlow) flow;
            mutable.setValue(loadingEvent);
        }
        return Unit.INSTANCE;
    }
}
