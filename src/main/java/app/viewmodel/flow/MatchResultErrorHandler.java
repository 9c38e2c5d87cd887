/*
 * Converts a failure from a match result flow into an error state on the chat box view model.
 * invoke makes a fresh instance with the same view model and the supplied continuation, stores the
 * throwable from its second argument on it, and runs invokeSuspend straight away. That method
 * writes Event.ErrorEvent with the throwable's message into _matchResult.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ChatBoxViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MatchResultErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke sets this on each new instance, so a throwable from one call never leaks into
     * another.
     */
    public Throwable error;
    public final ChatBoxViewModel viewModel;

    public MatchResultErrorHandler(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MatchResultErrorHandler matchResultErrorHandler = new MatchResultErrorHandler(this.viewModel, (Continuation) obj3);
        matchResultErrorHandler.error = (Throwable) obj2;
        return matchResultErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // String.valueOf maps a null message to the text "null".
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel._matchResult).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
