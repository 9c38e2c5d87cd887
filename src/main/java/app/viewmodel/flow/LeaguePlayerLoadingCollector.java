/*
 * Runs as a three-argument suspending callback that sets a loading event with false on the
 * SelvaNorViewModel's league-player state flow. invoke ignores the collector and throwable it
 * receives, makes a fresh instance on the supplied continuation, and runs the body directly, so
 * the flag is cleared whether or not a throwable was given.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeaguePlayerLoadingCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final /* synthetic */ SelvaNorViewModel viewModel;

    public LeaguePlayerLoadingCollector(SelvaNorViewModel selvaNorViewModel, Continuation continuation) {
        // The 3 here is the arity, matching invoke's parameter count.
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        // A fresh instance per invocation keeps each run's continuation separate.
        LeaguePlayerLoadingCollector leaguePlayerLoadingCollector = new LeaguePlayerLoadingCollector(this.viewModel, (Continuation) continuation);
        return leaguePlayerLoadingCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value; with the Unit passed by invoke it does nothing.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._leaguePlayer).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
