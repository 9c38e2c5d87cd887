/*
 * Clears the loading flag of a TeamDetailViewModel's _leaguePoints state by posting
 * Event.LoadingEvent(false). invoke ignores its collector and throwable, builds a new instance for
 * the passed continuation and runs invokeSuspend at once.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Flow handler that ends the loading state of TeamDetailViewModel's league points
 * by posting LoadingEvent(false).
 */
public final class TeamDetailLeaguePointsLoadingStop extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {

    public final TeamDetailViewModel viewModel;

    public TeamDetailLeaguePointsLoadingStop(TeamDetailViewModel viewModel, Continuation<Object> completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector<? super String> p1a = (FlowCollector<? super String>) p1;
        Throwable p2a = (Throwable) p2;
        Continuation<Object> p3a = (Continuation<Object>) p3;
        // A new instance per call keeps the continuation of each call apart from the one this
        // object holds.
        TeamDetailLeaguePointsLoadingStop suspendLambda = new TeamDetailLeaguePointsLoadingStop(viewModel, p3a);
        suspendLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Passes for the Unit.INSTANCE that invoke supplies, because only a failed Result is
        // rethrown.
        ResultKt.throwOnFailure(result);

        MutableStateFlow stateFlow = viewModel._leaguePoints;
        Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) stateFlow;
        // Writes to the same state as TeamDetailLeaguePointsCollector, so whichever runs last sets
        // what observers read next.
        mutableStateFlow.setValue(loadingEvent);

        return Unit.INSTANCE;
    }
}
