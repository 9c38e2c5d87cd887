/*
 * Publishes a Throwable's message as an error event on the _matchList flow of a
 * TeamDetailViewModel. invoke makes a copy of this handler bound to the given continuation and
 * stores the Throwable on it. It then runs invokeSuspend directly, which returns Unit without
 * suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamDetailErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final TeamDetailViewModel viewModel;

    public TeamDetailErrorHandler(TeamDetailViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // Only the second argument is read; it must be a Throwable and the third a Continuation,
        // or the casts throw.
        Throwable ex = (Throwable) arg2;
        Continuation arg3cast = (Continuation) arg3;
        // The copy carries the Throwable, so this instance's error field stays unchanged between
        // calls.
        TeamDetailErrorHandler local = new TeamDetailErrorHandler(viewModel, arg3cast);
        local.error = ex;
        return local.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object data) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        Throwable err = this.error;
        MutableStateFlow matchListFlow = viewModel._matchList;
        // A null message becomes the text "null": new IOException() gives an ErrorEvent of "null".
        // A null Throwable throws here.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(err.getMessage()));
        MutableStateFlow flowImpl = (MutableStateFlow) matchListFlow;
        flowImpl.setValue(errorEvent);
        return Unit.INSTANCE;
    }
}
