/*
 * Ends the loading state of the team-detail view model's _teamDetailById flow: invoke creates a
 * copy bound to the given continuation and immediately runs the body, which sets
 * LoadingEvent(false) and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamDetailLoadingFinisher extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final TeamDetailViewModel viewModel;

    public TeamDetailLoadingFinisher(final TeamDetailViewModel teamDetailViewModel, final Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // Only the third argument is read, as the Continuation; the first two may hold anything.
        return new TeamDetailLoadingFinisher(this.viewModel, (Continuation) p3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        ((MutableStateFlow) this.viewModel._teamDetailById).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
