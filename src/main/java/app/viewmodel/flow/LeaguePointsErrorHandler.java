/*
 * Handles failures of the league points stream. invoke copies the handler with the incoming
 * throwable and runs invokeSuspend. invokeSuspend writes an Event.ErrorEvent with that throwable's
 * message into the _leaguePoints state flow of SelvaNorViewModel and finishes at once with Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class LeaguePointsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SelvaNorViewModel viewModel;
    public Throwable error;

    public LeaguePointsErrorHandler(SelvaNorViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        // A fresh copy bound to the caller's continuation keeps this instance's error field
        // untouched, so each failure is handled with its own throwable.
        LeaguePointsErrorHandler copy = new LeaguePointsErrorHandler(this.viewModel,
                (Continuation) continuation);
        copy.error = (Throwable) throwable;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit.INSTANCE, so this only throws when the lambda is resumed with a
        // failed Result.
        ResultKt.throwOnFailure(result);
        Throwable t = this.error;
        MutableStateFlow flow = this.viewModel._leaguePoints;
        // If the throwable has no message, String.valueOf yields "null" rather than a null string.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(t.getMessage()));
        MutableStateFlow mutable = (MutableStateFlow) flow;
        mutable.setValue(errorEvent);
        return Unit.INSTANCE;
    }
}
