/*
 * Error callback for the league-points flow. invoke copies the throwable into a fresh handler, and
 * invokeSuspend sets an ErrorEvent with that throwable's message on the team detail view model's
 * league-points state flow. The error field links the two calls, so invokeSuspend needs invoke to
 * have run first or it throws on a null error.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

public final class TeamDetailPointsErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Null until invoke sets it.
     */
    public Throwable error;
    public final TeamDetailViewModel viewModel;

    public TeamDetailPointsErrorHandler(TeamDetailViewModel teamDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        TeamDetailPointsErrorHandler handler = new TeamDetailPointsErrorHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        handler.error = (Throwable) th;
        return handler.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._leaguePoints).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return kotlin.Unit.INSTANCE;
    }
}
