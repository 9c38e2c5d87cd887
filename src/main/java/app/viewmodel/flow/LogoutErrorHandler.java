package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LoginViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.T_2;
import kotlinx.coroutines.flow.n0_2;

/**
 * Error handler for the logout flow: turns the caught throwable into an error event.
 */
public final class LogoutErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final LoginViewModel viewModel;

    public LogoutErrorHandler(LoginViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // The second argument is the throwable; the first is not used.
        Throwable error = (Throwable) arg2;
        Continuation arg3cast = (Continuation) arg3;
        // A fresh instance per call keeps the error from being shared between calls.
        LogoutErrorHandler local = new LogoutErrorHandler(viewModel, arg3cast);
        local.error = error;
        return local.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure.
        ResultKt.throwOnFailure(obj);
        Throwable error = this.error;
        T_2 logoutFlow = viewModel.getLogoutFlow();
        // String.valueOf makes a null message into "null" rather than throwing.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(error.getMessage()));
        n0_2 flowImpl = (n0_2) logoutFlow;
        flowImpl.j(null, errorEvent);
        return Unit.INSTANCE;
    }
}
