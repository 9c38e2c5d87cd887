/*
 * Ends the loading state of the chat box view model's team match flow by setting a loading event
 * with false. Each invoke builds a new handler on the continuation given third, ignores the other
 * two arguments, and runs invokeSuspend synchronously.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.ChatBoxViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamMatchLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ChatBoxViewModel viewModel;

    public TeamMatchLoadingHandler(ChatBoxViewModel chatBoxViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = chatBoxViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new TeamMatchLoadingHandler(this.viewModel, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows only if resumed with a failed result; invoke passes Unit, so it does not throw
        // here.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._teamMatch).setValue(new com.tt.tosport.sealed.Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
