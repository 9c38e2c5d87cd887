/*
 * Suspend lambda taking three arguments that, when run, sets the player view model's transfer
 * history state to a loading event built with false. It reads no argument except the continuation
 * and returns Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TransferHistoryLoading extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final PlayerViewModel viewModel;

    public TransferHistoryLoading(PlayerViewModel playerViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object collector, Object th, Object continuation) {
        // Each call runs a fresh instance tied to the caller's continuation.
        return new TransferHistoryLoading(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PlayerViewModel playerViewModel = this.viewModel;
        MutableStateFlow transferHistoryFlow = playerViewModel._transferHistory;
        // Replaces any previous event in the transfer history state, an earlier error included.
        Event eventLoadingEvent = new Event.LoadingEvent(false);
        transferHistoryFlow.setValue(eventLoadingEvent);
        return kotlin.Unit.INSTANCE;
    }
}
