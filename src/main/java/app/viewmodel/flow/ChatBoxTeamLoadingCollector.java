/*
 * Runs as a three-argument suspending callback that clears the loading state of the view model's
 * team state flow by setting a loading event with false. invoke ignores its collector and
 * throwable arguments, builds a fresh instance bound to the continuation it is given, and runs
 * that instance's body at once.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatBoxTeamLoadingCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final /* synthetic */ ChatBoxViewModel viewModel;

    public ChatBoxTeamLoadingCollector(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        // Arity 3 matches the three arguments invoke receives.
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        // A new instance per call gives each run its own continuation while reusing the same view
        // model.
        ChatBoxTeamLoadingCollector chatBoxTeamLoadingCollector = new ChatBoxTeamLoadingCollector(this.viewModel, (Continuation) continuation);
        return chatBoxTeamLoadingCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resume value; invoke always passes Unit, so in
        // practice this falls through to the state update.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._team).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
