/*
 * Turns a flow error into an error event on the view model's league best line-up state flow.
 * invoke creates a new handler bound to the given continuation, stores the throwable from its
 * second argument, and runs invokeSuspend immediately. Each error is therefore handled by its own
 * instance, and the view model is the only shared state.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeagueBestLineUpErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SelvaNorViewModel viewModel;

    public LeagueBestLineUpErrorHandler(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LeagueBestLineUpErrorHandler handler = new LeagueBestLineUpErrorHandler(this.viewModel, (Continuation) obj3);
        handler.error = (Throwable) obj2;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // invoke always passes Unit here, so this rethrow matters only if invokeSuspend is resumed
        // with a failed result.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel._leagueBestLineUp).setValue(new com.tt.tosport.sealed.Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
