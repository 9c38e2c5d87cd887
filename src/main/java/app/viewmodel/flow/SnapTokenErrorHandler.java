/*
 * Publishes a Throwable's message as an error event on the view model's _snapToken flow. invoke
 * makes a copy of this handler bound to the given continuation and stores the Throwable on it. It
 * then runs invokeSuspend directly, which returns Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SnapTokenErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final MatchDetailsViewModel viewModel;

    public SnapTokenErrorHandler(MatchDetailsViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // Only the second argument is read; it must be a Throwable and the third a Continuation,
        // or the casts throw.
        Throwable err = (Throwable) arg2;
        Continuation arg3cast = (Continuation) arg3;
        // Storing the Throwable on the copy leaves this instance's error field untouched across
        // calls.
        SnapTokenErrorHandler local = new SnapTokenErrorHandler(viewModel, arg3cast);
        local.error = err;
        return local.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object data) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        Throwable incoming = this.error;
        MutableStateFlow snapTokenFlow = viewModel._snapToken;
        // A null message becomes the text "null": new IOException() gives an ErrorEvent of "null".
        // A null Throwable throws here.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(incoming.getMessage()));
        MutableStateFlow flowImpl = (MutableStateFlow) snapTokenFlow;
        flowImpl.setValue(errorEvent);
        return Unit.INSTANCE;
    }
}
