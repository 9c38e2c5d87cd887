package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Error callback that forwards the throwable's message to the chat box team flow.
 */
public final class TeamError extends SuspendLambda implements functions.SuspendFunction3 {
    public Throwable error;
    public final ChatBoxViewModel viewModel;

    public TeamError(ChatBoxViewModel chatBoxViewModel, continuations.Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        TeamError teamError = new TeamError(this.viewModel, (continuations.Continuation) continuation);
        // Stored before invokeSuspend runs, since that step reads the throwable from this field.
        teamError.error = (Throwable) th;
        return teamError.invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.coroutines.CoroutineSingletons coroutineSingletons = app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        ChatBoxViewModel chatBoxViewModel = this.viewModel;
        MutableStateFlow teamFlow = chatBoxViewModel._team;
        // A missing message is published as the text "null" rather than throwing.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
        teamFlow.setValue(errorEvent);
        return core.Unit.INSTANCE;
    }
}
