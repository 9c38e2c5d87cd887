/*
 * Whenever invoked, ignores its collector and throwable arguments and sets the league points state
 * flow to an Event.LoadingEvent built with false. It completes immediately with Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class LeaguePointsLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SelvaNorViewModel viewModel;

    public LeaguePointsLoadingHandler(SelvaNorViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        // Each call runs on a new instance bound to the caller's continuation, so this object
        // itself is never resumed or mutated.
        return new LeaguePointsLoadingHandler(this.viewModel, (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed Result passed on resumption makes this throw. The Unit passed by invoke
        // goes straight through.
        ResultKt.throwOnFailure(result);
        MutableStateFlow flow = this.viewModel._leaguePoints;
        Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(loadingEvent);
        return Unit.INSTANCE;
    }
}
