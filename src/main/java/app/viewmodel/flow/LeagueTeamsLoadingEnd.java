/*
 * Marks league teams loading as finished on the league team manager view model. invoke ignores its
 * first two arguments, creates a fresh instance with the same view model and the given
 * continuation, and calls invokeSuspend directly. Because the body never suspends, it writes
 * Event.LoadingEvent(false) to the flow from getLeagueTeamsFlow once and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeagueTeamsLoadingEnd extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamsLoadingEnd(LeagueTeamManagerViewModel leagueTeamManagerViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = leagueTeamManagerViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LeagueTeamsLoadingEnd leagueTeamsLoadingEnd = new LeagueTeamsLoadingEnd(this.viewModel, (Continuation) obj3);
        return leagueTeamsLoadingEnd.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The flow from getLeagueTeamsFlow must be a MutableStateFlow for the cast to succeed, and
        // this write replaces whatever event it held.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel.getLeagueTeamsFlow()).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
