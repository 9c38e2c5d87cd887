/*
 * Suspend lambda taking three arguments that, when run, sets the chat box view model's match
 * result state to a loading event built with false, ignoring all arguments but the continuation.
 * It completes without suspending and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchResultLoading extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final ChatBoxViewModel viewModel;

    public MatchResultLoading(ChatBoxViewModel chatBoxViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        // A new instance per call binds the caller's continuation; the collector and throwable are
        // not read.
        return new MatchResultLoading(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value; the value is otherwise unused.
        kotlin.ResultKt.throwOnFailure(obj);
        ChatBoxViewModel chatBoxViewModel = this.viewModel;
        MutableStateFlow matchResultFlow = chatBoxViewModel._matchResult;
        Event eventLoadingEvent = new Event.LoadingEvent(false);
        matchResultFlow.setValue(eventLoadingEvent);
        return kotlin.Unit.INSTANCE;
    }
}
