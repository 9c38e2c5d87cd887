/*
 * Handles failures of the match result stream. invoke puts the throwable on a fresh copy and runs
 * invokeSuspend. invokeSuspend publishes an Event.ErrorEvent built from the throwable's message to
 * _matchResult on ChatBoxViewModel and returns Unit without suspending.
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

public final class MatchResultErrorHandler2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ChatBoxViewModel viewModel;
    public Throwable error;

    public MatchResultErrorHandler2(ChatBoxViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        // Copying per call gives every failure its own error field instead of sharing one mutable
        // field across invocations.
        MatchResultErrorHandler2 copy = new MatchResultErrorHandler2(this.viewModel,
                (Continuation) continuation);
        copy.error = (Throwable) throwable;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit.INSTANCE, so this throws only if the lambda is resumed with a failed
        // Result.
        ResultKt.throwOnFailure(result);
        Throwable t = this.error;
        MutableStateFlow flow = this.viewModel._matchResult;
        // A throwable without a message produces the text "null" through String.valueOf.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(t.getMessage()));
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(errorEvent);
        return Unit.INSTANCE;
    }
}
