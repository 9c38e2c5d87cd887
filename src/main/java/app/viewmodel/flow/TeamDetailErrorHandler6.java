/*
 * Turns a failure into an ErrorEvent on the team-detail view model's _teamDetailById flow. invoke
 * makes a fresh copy holding the caller's continuation and the throwable from its second argument,
 * and runs the body straight away without suspending.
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

public final class TeamDetailErrorHandler6 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable throwable;
    public final TeamDetailViewModel viewModel;

    public TeamDetailErrorHandler6(final TeamDetailViewModel teamDetailViewModel, final Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final TeamDetailErrorHandler6 detailErrorHandler6 = new TeamDetailErrorHandler6(this.viewModel, (Continuation) p3);
        // Each call gets its own copy, so separate invocations do not overwrite one another's
        // throwable field.
        detailErrorHandler6.throwable = (Throwable) p2;
        return detailErrorHandler6.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final Throwable t = this.throwable;
        ((MutableStateFlow) this.viewModel._teamDetailById).setValue(new Event.ErrorEvent(String.valueOf(t.getMessage())));
        return Unit.INSTANCE;
    }
}
