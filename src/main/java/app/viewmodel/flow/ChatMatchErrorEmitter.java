/*
 * Turns a flow failure into an error event in the chat view model's match state, the same state
 * ChatMatchCollector fills on success. invoke uses only its second argument, cast to Throwable,
 * and its third, the Continuation. It copies the throwable into a fresh instance and runs
 * invokeSuspend on it at once, so the state has changed before invoke returns Unit.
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

public final class ChatMatchErrorEmitter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ChatBoxViewModel chatBoxViewModel;

    public ChatMatchErrorEmitter(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.chatBoxViewModel = chatBoxViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Building a new instance for each call keeps each failure's throwable apart. The instance
        // invoke is called on never has its error field set.
        ChatMatchErrorEmitter chatMatchErrorEmitter = new ChatMatchErrorEmitter(this.chatBoxViewModel, continuation);
        chatMatchErrorEmitter.error = (Throwable) obj2;
        Unit unitValue = Unit.INSTANCE;
        chatMatchErrorEmitter.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The error must be non-null, or getMessage throws NullPointerException. A throwable with
        // no message yields the text "null", because String.valueOf receives a null reference.
        Throwable th = this.error;
        MutableStateFlow mutableStateFlow = this.chatBoxViewModel._match;
        ((MutableStateFlow) mutableStateFlow).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
