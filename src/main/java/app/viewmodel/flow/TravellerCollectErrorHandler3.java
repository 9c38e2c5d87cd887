/*
 * Converts a flow error into an error event on the SelvaNorViewModel traveller collect flow, which
 * is obtained through its getter and cast to a mutable state flow. invoke creates a fresh handler
 * on the third-argument continuation, stores the throwable given second, and runs invokeSuspend at
 * once. Each error is kept in its own instance.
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

public final class TravellerCollectErrorHandler3 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SelvaNorViewModel viewModel;

    public TravellerCollectErrorHandler3(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TravellerCollectErrorHandler3 handler = new TravellerCollectErrorHandler3(this.viewModel, (Continuation) obj3);
        handler.error = (Throwable) obj2;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel.getTravellerCollectFlow()).setValue(new com.tt.tosport.sealed.Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
