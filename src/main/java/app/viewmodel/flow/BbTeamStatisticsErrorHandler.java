/*
 * Handles failures of the team statistics stream. invoke takes the throwable, stores it on a fresh
 * copy of the handler and runs invokeSuspend. invokeSuspend publishes an Event.ErrorEvent carrying
 * the throwable's message to _bbTeamStatistics and returns Unit without suspending. The collector
 * argument is ignored.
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

public final class BbTeamStatisticsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final TeamDetailViewModel viewModel;
    public Throwable error;

    public BbTeamStatisticsErrorHandler(TeamDetailViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        // A new instance per call gives each failure its own error field, so repeated invocations
        // cannot overwrite one another's throwable.
        BbTeamStatisticsErrorHandler copy = new BbTeamStatisticsErrorHandler(this.viewModel,
                (Continuation) continuation);
        copy.error = (Throwable) throwable;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Throwable t = this.error;
        MutableStateFlow flow = this.viewModel._bbTeamStatistics;
        // String.valueOf turns a null message into the text "null", so the event never holds a
        // null string.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(t.getMessage()));
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(errorEvent);
        return Unit.INSTANCE;
    }
}
