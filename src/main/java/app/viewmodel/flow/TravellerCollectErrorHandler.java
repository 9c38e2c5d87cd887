/*
 * Publishes a failure as an ErrorEvent on the first-launch view model's traveller-collect flow. It
 * uses the "bizId" entry of the captured params map in place of the exception message when that
 * entry is present. invoke copies both the view model and params into a new instance per call and
 * sets that instance's error before running invokeSuspend.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;
import java.util.Map;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;

public final class TravellerCollectErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Filled in only by invoke on the fresh instance, and invokeSuspend calls getMessage on it, so
     * it must be non-null.
     */
    public Throwable error;

    public final FirstLaunchViewModel viewModel;

    /**
     * Read on every failure, so a null map throws NullPointerException at map.get.
     */
    public final Map params;

    public TravellerCollectErrorHandler(FirstLaunchViewModel viewModel, Map map, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
        this.params = map;
    }

    // Invoked with (collector, throwable, continuation)
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        TravellerCollectErrorHandler handler = new TravellerCollectErrorHandler(this.viewModel, this.params, (Continuation) continuation);
        handler.error = (Throwable) throwable;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Throwable throwable = this.error;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getTravellerCollectFlow();

        // The "bizId" entry, when present, takes the place of the error message
        Map map = this.params;
        // Computed even when bizId overrides it, so a null error still throws here, and a null
        // message still becomes "null".
        String message = String.valueOf(throwable.getMessage());
        // A non-String value under "bizId" throws ClassCastException. For example, params
        // {"bizId": "42"} with a "timeout" error yields ErrorEvent("42"), and without the key it
        // yields ErrorEvent("timeout").
        String bizId = (String) map.get("bizId");
        if (bizId != null) {
            message = bizId;
        }

        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.ErrorEvent(message));
        return Unit.INSTANCE;
    }
}
