/*
 * Converts a failure from the league teams flow into an error state on the league team manager
 * view model. invoke builds a new instance bound to the same view model and the given
 * continuation, keeps the throwable from its second argument, and runs invokeSuspend at once. That
 * writes Event.ErrorEvent with the throwable's message into the flow returned by
 * getLeagueTeamsFlow, cast to MutableStateFlow.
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

public final class LeagueTeamsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the instance it creates, so no two calls share a throwable.
     */
    public Throwable error;
    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamsErrorHandler(LeagueTeamManagerViewModel leagueTeamManagerViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = leagueTeamManagerViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LeagueTeamsErrorHandler leagueTeamsErrorHandler = new LeagueTeamsErrorHandler(this.viewModel, (Continuation) obj3);
        leagueTeamsErrorHandler.error = (Throwable) obj2;
        return leagueTeamsErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A throwable without a message yields the text "null" by way of String.valueOf.
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel.getLeagueTeamsFlow()).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
