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
 * Error handler for the chat match flow that reports the failure through the match state.
 */
public final class ChatMatchErrorHandler extends CoroutineLambda implements TripleArgFunction {
    public Throwable error;
    public final ChatBoxViewModel chatBoxViewModel;

    public ChatMatchErrorHandler(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.chatBoxViewModel = chatBoxViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // A new instance per failure keeps the stored error separate from any other invocation.
        ChatMatchErrorHandler chatMatchErrorHandler = new ChatMatchErrorHandler(this.chatBoxViewModel, continuation);
        chatMatchErrorHandler.error = (Throwable) obj2;
        UnitValue unitValue = UnitValue.INSTANCE;
        chatMatchErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        // The error is set by invoke before this runs, and a null message shows as "null".
        Throwable th = this.error;
        MutableStateFlow mutableStateFlow = this.chatBoxViewModel._match;
        ((n0_2) mutableStateFlow).j(null, new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return UnitValue.INSTANCE;
    }
}
