/*
 * Ignores the collector and throwable it is handed and sets _matchResult on ChatBoxViewModel to an
 * Event.LoadingEvent built with false, finishing at once with Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class MatchResultLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ChatBoxViewModel viewModel;

    public MatchResultLoadingHandler(ChatBoxViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        // A new instance bound to the caller's continuation runs the work, so this object's state
        // is never changed by a call.
        return new MatchResultLoadingHandler(this.viewModel, (Continuation) continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Passes the Unit from invoke through. It throws only for a failed Result on resumption.
        ResultKt.throwOnFailure(result);
        MutableStateFlow flow = this.viewModel._matchResult;
        Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(loadingEvent);
        return Unit.INSTANCE;
    }
}
