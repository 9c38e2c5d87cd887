/*
 * Runs as a three-argument suspending callback that clears the loading state of the team detail
 * view model's all-competitions flow by setting a loading event with false. invoke ignores the
 * collector and throwable it receives, creates a new instance on the supplied continuation, and
 * runs the body without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamCompetitionsLoadingCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final /* synthetic */ TeamDetailViewModel viewModel;

    public TeamCompetitionsLoadingCollector(TeamDetailViewModel teamDetailViewModel, Continuation continuation) {
        // The 3 is the arity, equal to invoke's parameter count.
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        // A separate instance per call keeps continuations from being shared between runs.
        TeamCompetitionsLoadingCollector teamCompetitionsLoadingCollector = new TeamCompetitionsLoadingCollector(this.viewModel, (Continuation) continuation);
        return teamCompetitionsLoadingCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only for a failed resume value, which cannot occur with the Unit passed by
        // invoke.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._teamAllCompetitions).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
