/*
 * Marks team player loading as finished on the team detail view model. invoke ignores its first
 * two arguments, creates a fresh instance with the same view model and the given continuation, and
 * runs invokeSuspend at once. The body never suspends, so it writes Event.LoadingEvent(false) to
 * _teamPlayer once and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamPlayerLoadingEnd extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final TeamDetailViewModel viewModel;

    public TeamPlayerLoadingEnd(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TeamPlayerLoadingEnd teamPlayerLoadingEnd = new TeamPlayerLoadingEnd(this.viewModel, (Continuation) obj3);
        return teamPlayerLoadingEnd.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // _teamPlayer holds one value, so this replaces the success event that TeamPlayerCollector
        // may have stored.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._teamPlayer).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
