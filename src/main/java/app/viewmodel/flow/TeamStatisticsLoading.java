/*
 * Suspend lambda taking three arguments that, when run, sets the team detail view model's team
 * statistics state to a loading event built with false. Only the continuation argument is used,
 * and the run finishes without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamStatisticsLoading extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final TeamDetailViewModel viewModel;

    public TeamStatisticsLoading(TeamDetailViewModel teamDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        // Creating a new instance per call keeps each run tied to its own continuation; collector
        // and throwable are ignored.
        return new TeamStatisticsLoading(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TeamDetailViewModel teamDetailViewModel = this.viewModel;
        MutableStateFlow teamStatisticsFlow = teamDetailViewModel._bbTeamStatistics;
        // Overwrites whatever event the statistics state held, including an earlier success.
        Event eventLoadingEvent = new Event.LoadingEvent(false);
        teamStatisticsFlow.setValue(eventLoadingEvent);
        return kotlin.Unit.INSTANCE;
    }
}
