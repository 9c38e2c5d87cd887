/*
 * Error callback for a flow. invoke stores the throwable in a fresh handler, and invokeSuspend
 * publishes that throwable's message as an ErrorEvent on the view model's traveller-collect state
 * flow. The error field carries the throwable from invoke to invokeSuspend, so a handler run
 * without invoke would hit a null error.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

public final class SelvaNorErrorHandler3 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Assigned only in invoke, right before invokeSuspend runs.
     */
    public Throwable error;
    public final SelvaNorViewModel viewModel;

    public SelvaNorErrorHandler3(SelvaNorViewModel selvaNorViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        SelvaNorErrorHandler3 handler = new SelvaNorErrorHandler3(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        handler.error = (Throwable) th;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel.getTravellerCollectFlow()).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return kotlin.Unit.INSTANCE;
    }
}
