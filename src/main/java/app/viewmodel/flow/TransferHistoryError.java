/*
 * Suspend lambda taking three arguments that turns the received throwable into an error event on
 * the player view model's transfer history state. invoke stores the throwable on a fresh instance,
 * then invokeSuspend reads it back and publishes its message, so the two steps must stay in that
 * order.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TransferHistoryError extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Null until invoke assigns it; invokeSuspend would throw NullPointerException if run without
     * that assignment.
     */
    public Throwable error;
    public final PlayerViewModel viewModel;

    public TransferHistoryError(PlayerViewModel playerViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        TransferHistoryError transferHistoryError = new TransferHistoryError(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        transferHistoryError.error = (Throwable) th;
        return transferHistoryError.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        PlayerViewModel playerViewModel = this.viewModel;
        MutableStateFlow transferHistoryFlow = playerViewModel._transferHistory;
        // String.valueOf yields the text "null" for a missing message.
        Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(th.getMessage()));
        transferHistoryFlow.setValue(errorEvent);
        return kotlin.Unit.INSTANCE;
    }
}
