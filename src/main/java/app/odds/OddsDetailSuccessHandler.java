/*
 * Suspend callback that sets the odds-detail state flow to LoadingEvent(false), independent of the
 * collector and throwable it is handed. invoke builds a new instance for the given continuation
 * and runs invokeSuspend directly with Unit.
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

public final class OddsDetailSuccessHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final OddsViewModel viewModel;

    public OddsDetailSuccessHandler(OddsViewModel oddsViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = oddsViewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object error, Object completion) {
        FlowCollector flowCollector = (FlowCollector) receiver;
        Throwable th = (Throwable) error;
        OddsDetailSuccessHandler oddsDetailSuccessHandler =
                new OddsDetailSuccessHandler(viewModel, (Continuation) completion);
        return oddsDetailSuccessHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always supplies Unit, so this check passes on that path; a failure result would
        // be rethrown before the flow is updated.
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlow = (MutableStateFlow) viewModel._oddsDetail;
        stateFlow.setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
