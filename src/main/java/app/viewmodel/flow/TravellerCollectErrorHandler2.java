/*
 * A suspend lambda whose arguments are a flow collector, a throwable and a continuation. It
 * publishes an Event.ErrorEvent on the first launch view model's getTravellerCollectFlow() state
 * flow. The event text is the "bizId" entry of the request parameters if that entry is present,
 * and the throwable's message otherwise. invoke creates a new instance carrying the same params,
 * binds it to the supplied continuation and stores the throwable. It then runs invokeSuspend,
 * which builds and sets the event without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TravellerCollectErrorHandler2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final FirstLaunchViewModel viewModel;
    /**
     * Parameter map handed on unchanged to each instance invoke creates. Only its "bizId" entry is
     * read.
     */
    public final Map params;

    public TravellerCollectErrorHandler2(FirstLaunchViewModel viewModel, Map map, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
        this.params = map;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        final FlowCollector flowCollector = (FlowCollector) collector;
        Throwable throwable1 = (Throwable) throwable;
        // params is passed along so that the new instance can look up "bizId".
        TravellerCollectErrorHandler2 travellerCollectErrorHandler = new TravellerCollectErrorHandler2(viewModel, params, (Continuation) continuation);
        travellerCollectErrorHandler.error = throwable1;
        Unit u = Unit.INSTANCE;
        return travellerCollectErrorHandler.invokeSuspend(u);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Does not throw for the Unit argument from invoke.
        ResultKt.throwOnFailure(o);
        Throwable error = this.error;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) viewModel.getTravellerCollectFlow();
        // The cast throws ClassCastException if "bizId" maps to something other than a String.
        String str = (String) this.params.get("bizId");
        // The bizId takes precedence over the error. For example, params {"bizId": "42"} gives
        // ErrorEvent("42"). With no bizId and a null message, the event text is "null", and a
        // non-null error is needed in that case.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(str == null ? String.valueOf(error.getMessage()) : str);
        mutableStateFlow.getClass();
        // update the state flow's value
        mutableStateFlow.setValue(errorEvent);
        return Unit.INSTANCE;
    }
}
