package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Ignores both arguments and only posts a loading event to the match result flow.
 */
public final class MatchResultLoading extends SuspendLambda implements functions.SuspendFunction3 {
    public final ChatBoxViewModel viewModel;

    public MatchResultLoading(ChatBoxViewModel chatBoxViewModel, continuations.Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        return new MatchResultLoading(this.viewModel, (continuations.Continuation) continuation).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.coroutines.CoroutineSingletons coroutineSingletons = app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        ChatBoxViewModel chatBoxViewModel = this.viewModel;
        MutableStateFlow matchResultFlow = chatBoxViewModel._matchResult;
        Event eventLoadingEvent = new Event.LoadingEvent(false);
        // Replaces any current match result event until a later emission arrives.
        matchResultFlow.setValue(eventLoadingEvent);
        return core.Unit.INSTANCE;
    }
}
