/*
 * Suspend callback that reports a received throwable as an ErrorEvent on the view model's
 * odds-exit state flow. invoke creates a fresh instance for the supplied continuation, stores the
 * throwable in failure, and invokes invokeSuspend at once with Unit, so the update is synchronous.
 */
package app.odds;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class OddsExitErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable failure;
    public final OddsViewModel viewModel;

    public OddsExitErrorHandler(OddsViewModel oddsViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = oddsViewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object error, Object completion) {
        FlowCollector flowCollector = (FlowCollector) receiver;
        Throwable th = (Throwable) error;
        OddsExitErrorHandler oddsExitErrorHandler = new OddsExitErrorHandler(viewModel, (Continuation) completion);
        // Must be assigned before invokeSuspend runs, because that method reads the message from
        // it.
        oddsExitErrorHandler.failure = th;
        return oddsExitErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Throwable th = this.failure;
        MutableStateFlow stateFlow = (MutableStateFlow) viewModel._oddsExit;
        // A throwable without a message produces the text "null" through String.valueOf, not a
        // null payload.
        stateFlow.setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }

}
