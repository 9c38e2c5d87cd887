/*
 * Suspend lambda taking three arguments that reports the received throwable as an error event on
 * the flow returned by the team detail view model's getTravellerCancelCollectFlow. invoke copies
 * the throwable onto a new instance bound to the caller's continuation before running it, and
 * invokeSuspend depends on that field being set.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TravellerCancelError extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final TeamDetailViewModel viewModel;

    public TravellerCancelError(TeamDetailViewModel teamDetailViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        TravellerCancelError travellerCancelError = new TravellerCancelError(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        // Without this assignment, th below would be null and getMessage would throw
        // NullPointerException.
        travellerCancelError.error = (Throwable) th;
        return travellerCancelError.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        TeamDetailViewModel teamDetailViewModel = this.viewModel;
        MutableStateFlow travellerCancelCollectFlow = teamDetailViewModel.getTravellerCancelCollectFlow();
        // A null message becomes the text "null" through String.valueOf, not an empty string as in
        // the favorite sync error path.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
        travellerCancelCollectFlow.setValue(errorEvent);
        return kotlin.Unit.INSTANCE;
    }
}
