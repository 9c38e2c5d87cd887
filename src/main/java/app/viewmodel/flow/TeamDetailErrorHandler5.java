/*
 * Maps a flow error onto the team detail view model's team detail state flow as an error event
 * built from the message. invoke copies the throwable from its second argument into a newly
 * created handler on the given continuation and runs it immediately. The view model reference is
 * the only state the instances share.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamDetailErrorHandler5 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final TeamDetailViewModel viewModel;

    public TeamDetailErrorHandler5(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TeamDetailErrorHandler5 handler = new TeamDetailErrorHandler5(this.viewModel, (Continuation) obj3);
        handler.error = (Throwable) obj2;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // invoke always passes Unit, so this never rethrows on that path.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel._teamDetail).setValue(new com.tt.tosport.sealed.Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
