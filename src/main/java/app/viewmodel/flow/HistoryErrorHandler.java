package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;
import coroutinebase.SuspendLambdaBase;
import coroutines.ContinuationRef;
import functions.TriFunction;
import intrinsics.SuspendState;
import kotlinx.coroutines.flow.StateFlowImpl;
import results.ResultChecks;
import runtime.UnitValue;

/**
 * Publishes a failed chat history load to the history flow as an error event.
 */
public final class HistoryErrorHandler extends SuspendLambdaBase implements TriFunction {

    public Throwable error;

    public final ChatBoxViewModel viewModel;

    public HistoryErrorHandler(ChatBoxViewModel viewModel, ContinuationRef continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    // Invoked with (collector, throwable, continuation)
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // The throwable is stored on a fresh instance for invokeSuspend to read, so concurrent
        // failures don't overwrite each other.
        HistoryErrorHandler handler = new HistoryErrorHandler(this.viewModel, (ContinuationRef) continuation);
        handler.error = (Throwable) throwable;
        return handler.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        Throwable throwable = this.error;
        StateFlowImpl mutableStateFlow = (StateFlowImpl) this.viewModel._history;
        mutableStateFlow.getClass();
        // A null exception message becomes the text "null" through String.valueOf, so the event
        // text is never null.
        mutableStateFlow.j(null, new Event.ErrorEvent(String.valueOf(throwable.getMessage())));
        return UnitValue.INSTANCE;
    }
}
