/*
 * Suspend lambda taking three arguments that, when run, publishes the received throwable's message
 * as an error event on the view model's league player state. invoke stores the throwable on a
 * fresh instance before invokeSuspend reads it, so that order must hold.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeaguePlayerError extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set only by invoke; invokeSuspend dereferences it, so a null here throws
     * NullPointerException.
     */
    public Throwable error;
    public final SelvaNorViewModel viewModel;

    public LeaguePlayerError(SelvaNorViewModel selvaNorViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        LeaguePlayerError leaguePlayerError = new LeaguePlayerError(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        leaguePlayerError.error = (Throwable) th;
        return leaguePlayerError.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        SelvaNorViewModel selvaNorViewModel = this.viewModel;
        MutableStateFlow leaguePlayerFlow = selvaNorViewModel._leaguePlayer;
        // String.valueOf turns a null message into the text "null" rather than an empty string.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
        leaguePlayerFlow.setValue(errorEvent);
        return kotlin.Unit.INSTANCE;
    }
}
