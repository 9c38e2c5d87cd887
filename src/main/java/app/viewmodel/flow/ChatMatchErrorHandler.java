/*
 * Writes a flow failure into the chat view model's match state as an error event carrying the
 * throwable's message. invoke takes its second argument as the Throwable and its third as the
 * Continuation, ignoring the first. It stores the throwable on a fresh instance and calls
 * invokeSuspend immediately, so the write is done before invoke returns Unit.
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

public final class ChatMatchErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ChatBoxViewModel chatBoxViewModel;

    public ChatMatchErrorHandler(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.chatBoxViewModel = chatBoxViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per call means concurrent failures never overwrite each other's error
        // field.
        ChatMatchErrorHandler chatMatchErrorHandler = new ChatMatchErrorHandler(this.chatBoxViewModel, continuation);
        chatMatchErrorHandler.error = (Throwable) obj2;
        Unit unitValue = Unit.INSTANCE;
        chatMatchErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when given a failed result. invoke always passes Unit, so
        // this call never throws on that path.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        // A null message becomes the literal text "null" through String.valueOf, unlike
        // ShopHistoryErrorHandler, which substitutes an empty string.
        MutableStateFlow mutableStateFlow = this.chatBoxViewModel._match;
        ((MutableStateFlow) mutableStateFlow).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
