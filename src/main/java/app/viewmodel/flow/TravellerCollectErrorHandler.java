package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;
import java.util.Map;
import coroutinebase.SuspendLambdaBase;
import coroutines.ContinuationRef;
import functions.TriFunction;
import intrinsics.SuspendState;
import kotlinx.coroutines.flow.StateFlowImpl;
import results.ResultChecks;
import runtime.UnitValue;

/**
 * Turns a traveller-collect failure into an error event, preferring the request's "bizId" entry
 * over the exception message.
 */
public final class TravellerCollectErrorHandler extends SuspendLambdaBase implements TriFunction {

    public Throwable error;

    public final FirstLaunchViewModel viewModel;

    public final Map params;

    public TravellerCollectErrorHandler(FirstLaunchViewModel viewModel, Map map, ContinuationRef continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
        this.params = map;
    }

    // Invoked with (collector, throwable, continuation)
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // The throwable is stored on a fresh instance so that invokeSuspend can read it; the
        // shared instance is never changed.
        TravellerCollectErrorHandler handler = new TravellerCollectErrorHandler(this.viewModel, this.params, (ContinuationRef) continuation);
        handler.error = (Throwable) throwable;
        return handler.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        Throwable throwable = this.error;
        StateFlowImpl mutableStateFlow = (StateFlowImpl) this.viewModel.getTravellerCollectFlow();

        // The "bizId" entry, when present, takes the place of the error message
        Map map = this.params;
        // String.valueOf turns a null message into the text "null" instead of failing.
        String message = String.valueOf(throwable.getMessage());
        // Throws ClassCastException if the "bizId" value is not a String.
        String bizId = (String) map.get("bizId");
        if (bizId != null) {
            message = bizId;
        }

        mutableStateFlow.getClass();
        mutableStateFlow.j(null, new Event.ErrorEvent(message));
        return UnitValue.INSTANCE;
    }
}
