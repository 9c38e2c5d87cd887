/*
 * Marks loading as finished on the team detail view model's team detail flow by setting a loading
 * event with false. invoke discards its first two arguments, creates a handler for the
 * third-argument continuation and runs invokeSuspend inline. It makes no difference whether the
 * flow ended with or without an error.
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

public final class TeamDetailLoadingHandler2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final TeamDetailViewModel viewModel;

    public TeamDetailLoadingHandler2(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new TeamDetailLoadingHandler2(this.viewModel, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._teamDetail).setValue(new com.tt.tosport.sealed.Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
