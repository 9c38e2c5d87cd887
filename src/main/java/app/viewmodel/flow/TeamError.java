/*
 * Suspend lambda taking three arguments that, when run, writes an error event with the received
 * throwable's message to the chat box view model's team state. invoke copies the throwable onto a
 * new instance bound to the caller's continuation and runs it at once, returning Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamError extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ChatBoxViewModel viewModel;

    public TeamError(ChatBoxViewModel chatBoxViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        TeamError teamError = new TeamError(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        // Must be assigned before invokeSuspend, which reads the field and calls getMessage on it.
        teamError.error = (Throwable) th;
        return teamError.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        ChatBoxViewModel chatBoxViewModel = this.viewModel;
        MutableStateFlow teamFlow = chatBoxViewModel._team;
        // A null message is stored as the text "null", since String.valueOf converts it that way.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
        teamFlow.setValue(errorEvent);
        return kotlin.Unit.INSTANCE;
    }
}
