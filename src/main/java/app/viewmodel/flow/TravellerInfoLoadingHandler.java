/*
 * A suspend lambda whose arguments are a flow collector, a throwable and a continuation. It sets
 * Event.LoadingEvent(false) on the state flow returned by MainModel.getTravellerInfoFlow(). invoke
 * creates a fresh instance on the passed continuation and runs invokeSuspend with Unit.
 * invokeSuspend publishes the event and returns Unit without suspending. The collector and the
 * throwable are ignored, so the event is the same whether or not the throwable is null.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MainModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TravellerInfoLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MainModel viewModel;

    public TravellerInfoLoadingHandler(MainModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        final FlowCollector flowCollector = (FlowCollector) collector;
        Throwable throwable1 = (Throwable) throwable;
        // Each call gets its own instance bound to this call's continuation.
        TravellerInfoLoadingHandler travellerInfoLoadingHandler = new TravellerInfoLoadingHandler(viewModel, (Continuation) continuation);
        Unit u = Unit.INSTANCE;
        return travellerInfoLoadingHandler.invokeSuspend(u);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is not a failed Result, so nothing is rethrown here.
        ResultKt.throwOnFailure(o);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) viewModel.getTravellerInfoFlow();
        Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
        // A null flow throws NullPointerException here, and the event is not published.
        mutableStateFlow.getClass();
        // update the state flow's value
        mutableStateFlow.setValue(loadingEvent);
        return Unit.INSTANCE;
    }
}
