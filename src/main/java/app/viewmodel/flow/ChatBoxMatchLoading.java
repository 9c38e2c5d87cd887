/*
 * Suspend lambda taking three arguments that, when run, sets the chat box view model's match state
 * to a loading event built with false. It ignores every argument except the continuation, finishes
 * without suspending and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatBoxMatchLoading extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final ChatBoxViewModel viewModel;

    public ChatBoxMatchLoading(ChatBoxViewModel chatBoxViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        // Each call builds a fresh instance bound to the caller's continuation, so one instance is
        // never reused across runs; the collector and throwable arguments are dropped.
        return new ChatBoxMatchLoading(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; otherwise the value is unused.
        kotlin.ResultKt.throwOnFailure(obj);
        ChatBoxViewModel chatBoxViewModel = this.viewModel;
        MutableStateFlow matchFlow = chatBoxViewModel._match;
        // The false flag is passed to LoadingEvent as given.
        Event eventLoadingEvent = new Event.LoadingEvent(false);
        matchFlow.setValue(eventLoadingEvent);
        return kotlin.Unit.INSTANCE;
    }
}
