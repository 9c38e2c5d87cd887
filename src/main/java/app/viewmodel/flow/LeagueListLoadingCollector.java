/*
 * Runs as a three-argument suspending callback that sets a loading event with false on the league
 * team manager view model's league list flow, ending the loading state there. invoke discards its
 * collector and throwable arguments, creates a new instance tied to the supplied continuation, and
 * runs its body immediately.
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

public final class LeagueListLoadingCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final /* synthetic */ LeagueTeamManagerViewModel viewModel;

    public LeagueListLoadingCollector(LeagueTeamManagerViewModel leagueTeamManagerViewModel, Continuation continuation) {
        // Passing 3 declares the arity that matches invoke's three parameters.
        super(3, continuation);
        this.viewModel = leagueTeamManagerViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        // Each call builds its own instance so runs do not share a continuation.
        LeagueListLoadingCollector leagueListLoadingCollector = new LeagueListLoadingCollector(this.viewModel, (Continuation) continuation);
        return leagueListLoadingCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure in the resume value is rethrown here; since invoke passes Unit, execution
        // goes on to clear the loading flag.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel.getTravellerCollectLeagueListFlow()).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
