/*
 * Marks match loading as finished on the chat box view model. invoke drops its first two
 * arguments, builds a new instance with the same view model and the given continuation, and runs
 * invokeSuspend at once. Nothing suspends, so the single effect is writing
 * Event.LoadingEvent(false) to _match before returning Unit.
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

public final class MatchLoadingEnd extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ChatBoxViewModel viewModel;

    public MatchLoadingEnd(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MatchLoadingEnd matchLoadingEnd = new MatchLoadingEnd(this.viewModel, (Continuation) obj3);
        return matchLoadingEnd.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // _match holds one value, so any success event stored earlier is replaced by this one.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._match).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
