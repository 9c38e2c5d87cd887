package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Three-argument suspend callback that ignores its collector and throwable and only marks team
 * statistics as loading.
 */
public final class TeamStatisticsLoading extends SuspendLambda implements functions.SuspendFunction3 {
    public final TeamDetailViewModel viewModel;

    public TeamStatisticsLoading(TeamDetailViewModel teamDetailViewModel, continuations.Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        return new TeamStatisticsLoading(this.viewModel, (continuations.Continuation) continuation).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.coroutines.CoroutineSingletons coroutineSingletons = app.coroutines.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        TeamDetailViewModel teamDetailViewModel = this.viewModel;
        MutableStateFlow teamStatisticsFlow = teamDetailViewModel._bbTeamStatistics;
        Event eventLoadingEvent = new Event.LoadingEvent(false);
        // Overwrites whatever team statistics event was there, including a previous success or
        // error.
        teamStatisticsFlow.setValue(eventLoadingEvent);
        return core.Unit.INSTANCE;
    }
}
