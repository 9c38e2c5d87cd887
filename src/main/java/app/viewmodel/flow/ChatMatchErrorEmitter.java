package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.CoroutineLambda;
import kotlin.coroutines.Continuation;
import units.UnitValue;
import functions.TripleArgFunction;
import results.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.n0_2;

/**
 * Error handler for the chat match state with the same behavior as the other match error handler.
 */
public final class ChatMatchErrorEmitter extends CoroutineLambda implements TripleArgFunction {
    public Throwable error;
    public final ChatBoxViewModel chatBoxViewModel;

    public ChatMatchErrorEmitter(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.chatBoxViewModel = chatBoxViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Each failure gets its own instance, so the error field is never shared.
        ChatMatchErrorEmitter chatMatchErrorEmitter = new ChatMatchErrorEmitter(this.chatBoxViewModel, continuation);
        chatMatchErrorEmitter.error = (Throwable) obj2;
        UnitValue unitValue = UnitValue.INSTANCE;
        chatMatchErrorEmitter.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        // A null message becomes "null" through String.valueOf.
        Throwable th = this.error;
        MutableStateFlow mutableStateFlow = this.chatBoxViewModel._match;
        ((n0_2) mutableStateFlow).j(null, new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return UnitValue.INSTANCE;
    }
}
