/*
 * Runs as a three-argument suspending callback that receives a throwable as its second argument
 * and publishes that throwable's message as an error event on the league team manager view model's
 * league list flow. invoke stores the throwable in a fresh instance bound to the given
 * continuation, and the body reads it back from the error field.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeagueListErrorCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke just before invokeSuspend runs; the body dereferences it, so it must not be
     * null by then.
     */
    public /* synthetic */ Throwable error;
    public final /* synthetic */ LeagueTeamManagerViewModel viewModel;

    public LeagueListErrorCollector(LeagueTeamManagerViewModel leagueTeamManagerViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = leagueTeamManagerViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        LeagueListErrorCollector leagueListErrorCollector = new LeagueListErrorCollector(this.viewModel, (Continuation) continuation);
        // The throwable is handed over through this field because invokeSuspend itself takes only
        // the resume value.
        leagueListErrorCollector.error = (Throwable) th;
        return leagueListErrorCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // String.valueOf turns a null message into the text "null", so the error event always
        // carries a non-null string.
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel.getTravellerCollectLeagueListFlow()).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
