/*
 * Turns a failure into an ErrorEvent on the main model's traveller-info flow. invoke creates a new
 * instance for each call and hands it the throwable through the error field before running
 * invokeSuspend directly. Each error therefore stays with its own instance, and the collector
 * argument is never used.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MainModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;

public final class TravellerInfoErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Written only by invoke, and it must be non-null when invokeSuspend calls getMessage on it.
     */
    public Throwable error;

    public final MainModel viewModel;

    public TravellerInfoErrorHandler(MainModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    // Invoked with (collector, throwable, continuation)
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        TravellerInfoErrorHandler handler = new TravellerInfoErrorHandler(this.viewModel, (Continuation) continuation);
        handler.error = (Throwable) throwable;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Throwable throwable = this.error;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getTravellerInfoFlow();
        mutableStateFlow.getClass();
        // String.valueOf turns a null message into the text "null". For example, new
        // RuntimeException() is published as ErrorEvent("null").
        mutableStateFlow.setValue(new Event.ErrorEvent(String.valueOf(throwable.getMessage())));
        return Unit.INSTANCE;
    }
}
