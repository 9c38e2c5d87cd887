/*
 * Handles failures of the traveller league list stream. invoke stores the throwable on a fresh
 * copy and runs invokeSuspend. invokeSuspend publishes an Event.ErrorEvent with the throwable's
 * message to the state flow returned by getTravellerCollectLeagueListFlow. It returns Unit without
 * suspending, and the collector argument is ignored.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class TravellerLeagueListErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LeagueTeamManagerViewModel viewModel;
    public Throwable error;

    public TravellerLeagueListErrorHandler(LeagueTeamManagerViewModel viewModel,
                                           Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        // A new instance per call means each failure has its own error field, and this instance is
        // never mutated by invoke.
        TravellerLeagueListErrorHandler copy = new TravellerLeagueListErrorHandler(
                this.viewModel, (Continuation) continuation);
        copy.error = (Throwable) throwable;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit.INSTANCE, so this throws only when the lambda is resumed with a
        // failed Result.
        ResultKt.throwOnFailure(result);
        Throwable t = this.error;
        MutableStateFlow flow = this.viewModel.getTravellerCollectLeagueListFlow();
        // String.valueOf maps a null message to "null", so the event's text is never null.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(t.getMessage()));
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(errorEvent);
        return Unit.INSTANCE;
    }
}
