/*
 * Flow callback that ignores its arguments and writes a LoadingEvent carrying false to the league
 * team manager view model's traveller-collect state flow. That flow is shared with the other
 * writers of the same getter, so whichever writes last leaves its event as the current value.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

public final class LeagueTeamManagerLoadingHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamManagerLoadingHandler(LeagueTeamManagerViewModel leagueTeamManagerViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = leagueTeamManagerViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // A new handler is built per call with the captured view model; the throwable is
        // discarded.
        return new LeagueTeamManagerLoadingHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel.getTravellerCollectFlow()).setValue(new Event.LoadingEvent(false));
        return kotlin.Unit.INSTANCE;
    }
}
