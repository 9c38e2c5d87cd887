/*
 * Handles failures of the team statistics count stream. invoke copies the handler with the
 * incoming throwable and runs invokeSuspend, which rethrows cancellations. Otherwise it publishes
 * an Event.ErrorEvent carrying the throwable's message to _teamCount, and only while
 * teamStatisticsRequestGate reports the stored teamId as current. If the gate rejects the id, the
 * error is discarded and the state flow is left as it was.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

import java.util.concurrent.CancellationException;

public final class TeamCountErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final TeamDetailViewModel viewModel;
    /**
     * The team id captured at construction. It is compared with the gate when the failure is
     * handled.
     */
    public final int teamId;
    public Throwable error;

    public TeamCountErrorHandler(TeamDetailViewModel viewModel, int teamId,
                                 Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
        this.teamId = teamId;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        // The copy keeps viewModel and teamId but gets its own error field, so each failure is
        // handled with its own throwable.
        TeamCountErrorHandler copy = new TeamCountErrorHandler(this.viewModel, this.teamId,
                (Continuation) continuation);
        copy.error = (Throwable) throwable;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Throwable t = this.error;
        // Cancellation is rethrown so it keeps unwinding the coroutine instead of being stored as
        // an ErrorEvent.
        if (t instanceof CancellationException) {
            throw (CancellationException) t;
        }
        TeamDetailViewModel viewModel = this.viewModel;
        if (viewModel.teamStatisticsRequestGate.isCurrent(this.teamId)) {
            MutableStateFlow flow = viewModel._teamCount;
            Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(t.getMessage()));
            MutableStateFlow mutable = (MutableStateFlow) flow;
            mutable.setValue(errorEvent);
        }
        return Unit.INSTANCE;
    }
}
