/*
 * Sets the chat view model's match state to a loading event built with false. invoke ignores its
 * first two arguments, makes a fresh instance on the given Continuation, and runs invokeSuspend
 * straight away. The state therefore changes before invoke returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChatMatchLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ChatBoxViewModel chatBoxViewModel;

    public ChatMatchLoader(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.chatBoxViewModel = chatBoxViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        ChatMatchLoader chatMatchLoader = new ChatMatchLoader(this.chatBoxViewModel, continuation);
        Unit unitValue = Unit.INSTANCE;
        chatMatchLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // This shares the match state with ChatMatchCollector and the chat match error classes, so
        // whichever of them writes last decides what observers see.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed result would throw here. invoke always passes Unit, so this passes
        // through.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.chatBoxViewModel._match;
        ((MutableStateFlow) mutableStateFlow).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
