/*
 * Turns a flow failure into an Event.ErrorEvent on a SelvaNorViewModel's traveller cancel collect
 * flow. invoke creates a fresh handler for the given continuation and copies the throwable into
 * error. It then calls invokeSuspend directly, which takes the throwable's message and posts it.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Flow error handler that posts the error message as an ErrorEvent to
 * SelvaNorViewModel's traveller cancel collect flow.
 */
public final class SelvaNorCancelErrorHandler extends SuspendLambda
        implements Function3<Object, Object, Object, Object> {

    public final SelvaNorViewModel viewModel;
    /**
     * Set by invoke on the new instance it creates, just before invokeSuspend reads it.
     */
    public Throwable error;

    public SelvaNorCancelErrorHandler(SelvaNorViewModel viewModel,
                                          Continuation<Object> completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FlowCollector<? super String> collector = (FlowCollector<? super String>) p1;
        Throwable throwable = (Throwable) p2;
        Continuation<Object> continuation = (Continuation<Object>) p3;
        SelvaNorCancelErrorHandler suspendLambda =
                new SelvaNorCancelErrorHandler(viewModel, continuation);
        suspendLambda.error = throwable;
        suspendLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Does not throw for the Unit.INSTANCE passed by invoke, since only a failed Result would
        // be rethrown.
        ResultKt.throwOnFailure(result);

        Throwable throwable = this.error;
        MutableStateFlow stateFlow = viewModel.getTravellerCancelCollectFlow();
        // Unlike LeagueTeamManagerCancelErrorWithBizId, no bizId is appended. A null message
        // becomes the text "null" through String.valueOf.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(throwable.getMessage()));
        MutableStateFlow mutableStateFlow = (MutableStateFlow) stateFlow;
        mutableStateFlow.setValue(errorEvent);

        return Unit.INSTANCE;
    }
}
