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
 * Completion handler that ends loading on the chat match state.
 */
public final class ChatMatchLoader extends CoroutineLambda implements TripleArgFunction {
    public final ChatBoxViewModel chatBoxViewModel;

    public ChatMatchLoader(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.chatBoxViewModel = chatBoxViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Ignores the first two arguments and works only with the continuation.
        ChatMatchLoader chatMatchLoader = new ChatMatchLoader(this.chatBoxViewModel, continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        chatMatchLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        MutableStateFlow mutableStateFlow = this.chatBoxViewModel._match;
        ((n0_2) mutableStateFlow).j(null, new Event.LoadingEvent(false));
        return UnitValue.INSTANCE;
    }
}
