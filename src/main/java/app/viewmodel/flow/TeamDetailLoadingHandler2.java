package app.viewmodel.flow;

import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.n0_2;

/**
 * Only the continuation argument is used; the other two are ignored.
 */
public final class TeamDetailLoadingHandler2 extends SuspendLambda implements Function3 {
    public final TeamDetailViewModel viewModel;

    public TeamDetailLoadingHandler2(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
        this.viewModel = teamDetailViewModel;
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new TeamDetailLoadingHandler2(this.viewModel, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ((n0_2) this.viewModel._teamDetail).j(null, new com.tt.tosport.sealed.Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
