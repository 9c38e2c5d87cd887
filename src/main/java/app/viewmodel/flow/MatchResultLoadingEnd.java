/*
 * Marks match result loading as finished on the chat box view model. invoke ignores its first two
 * arguments, creates a new instance tied to the same view model and the given continuation, and
 * calls invokeSuspend directly. The body has no suspension point, so it writes
 * Event.LoadingEvent(false) to _matchResult once and returns Unit.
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

public final class MatchResultLoadingEnd extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ChatBoxViewModel viewModel;

    public MatchResultLoadingEnd(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MatchResultLoadingEnd matchResultLoadingEnd = new MatchResultLoadingEnd(this.viewModel, (Continuation) obj3);
        return matchResultLoadingEnd.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Since _matchResult keeps a single value, an error event written earlier is replaced
        // here.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._matchResult).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
