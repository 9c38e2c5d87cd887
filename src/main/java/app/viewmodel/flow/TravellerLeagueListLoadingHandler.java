/*
 * Ignores its collector and throwable arguments and sets the traveller league list state flow,
 * obtained through getTravellerCollectLeagueListFlow, to an Event.LoadingEvent built with false.
 * It completes immediately with Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class TravellerLeagueListLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LeagueTeamManagerViewModel viewModel;

    public TravellerLeagueListLoadingHandler(LeagueTeamManagerViewModel viewModel,
                                             Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        // Each call gets a new instance bound to the caller's continuation, so this object is
        // never resumed or changed.
        return new TravellerLeagueListLoadingHandler(this.viewModel, (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The Unit handed over by invoke passes through. Only a failed Result on resumption throws
        // here.
        ResultKt.throwOnFailure(result);
        MutableStateFlow flow = this.viewModel.getTravellerCollectLeagueListFlow();
        Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(loadingEvent);
        return Unit.INSTANCE;
    }
}
