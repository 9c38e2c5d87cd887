/*
 * Clears the loading flag on a LeagueTeamManagerViewModel's traveller cancel collect flow by
 * posting Event.LoadingEvent(false). invoke discards the collector and throwable, creates a new
 * instance for the supplied continuation and runs invokeSuspend directly. The same event is posted
 * whatever throwable is passed.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Flow handler that ends the loading state of LeagueTeamManagerViewModel's
 * traveller cancel collect flow by posting LoadingEvent(false).
 */
public final class LeagueTeamManagerCancelLoadingStop extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {

    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamManagerCancelLoadingStop(LeagueTeamManagerViewModel viewModel,
                                              Continuation<Object> completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector<? super String> collector = (FlowCollector<? super String>) p1;
        Throwable throwable = (Throwable) p2;
        Continuation<Object> continuation = (Continuation<Object>) p3;
        // A new instance per call binds the event to that call's continuation instead of the one
        // this object was built with.
        LeagueTeamManagerCancelLoadingStop suspendLambda =
                new LeagueTeamManagerCancelLoadingStop(viewModel, continuation);
        suspendLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Does not throw on the Unit.INSTANCE given by invoke, because it rethrows only a failed
        // Result.
        ResultKt.throwOnFailure(result);

        MutableStateFlow stateFlow = viewModel.getTravellerCancelCollectFlow();
        Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) stateFlow;
        // Overwrites any SuccessEvent or ErrorEvent the other handlers of this flow left there, so
        // an observer that reads only the latest value may miss them.
        mutableStateFlow.setValue(loadingEvent);

        return Unit.INSTANCE;
    }
}
