/*
 * Flow callback that ignores its arguments and sets a LoadingEvent carrying false on the team
 * detail view model's traveller-collect state flow. The error handler and favorite collector write
 * the same getter, so the latest write is what observers see.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

public final class TeamDetailLoadingHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final TeamDetailViewModel viewModel;

    public TeamDetailLoadingHandler(TeamDetailViewModel teamDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // A fresh instance per call; the throwable is not passed on.
        return new TeamDetailLoadingHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result first.
        kotlin.ResultKt.throwOnFailure(obj);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel.getTravellerCollectFlow()).setValue(new Event.LoadingEvent(false));
        return kotlin.Unit.INSTANCE;
    }
}
