/*
 * Clears the loading state of the view model's logout flow by setting it to LoadingEvent(false).
 * invoke binds a fresh copy to the continuation and runs invokeSuspend directly, which returns
 * Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LoginViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LogoutLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LoginViewModel viewModel;

    public LogoutLoadingHandler(LoginViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // The third argument must be a Continuation or the cast throws; the first two are never
        // read.
        Continuation arg3cast = (Continuation) arg3;
        LogoutLoadingHandler local = new LogoutLoadingHandler(viewModel, arg3cast);
        return local.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Given Unit from invoke this does not throw; it rethrows only when handed a failed
        // Result.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow logoutFlow = viewModel.getLogoutFlow();
        Event.LoadingEvent isLoading = new Event.LoadingEvent(false);
        MutableStateFlow flowImpl = (MutableStateFlow) logoutFlow;
        // StateFlow keeps only its latest value, so any earlier event on this flow is replaced.
        flowImpl.setValue(isLoading);
        return Unit.INSTANCE;
    }
}
