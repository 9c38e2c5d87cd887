/*
 * Sets _playerCount to an Event.LoadingEvent built with false, but only while
 * playerStatisticsRequestGate reports this handler's playerId as current. Otherwise it does
 * nothing. invoke discards its collector and throwable arguments and runs the work on a fresh copy
 * that completes without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

public final class PlayerCountLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final int playerId;

    public PlayerCountLoadingHandler(PlayerViewModel viewModel, int playerId,
                                     Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
        this.playerId = playerId;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        // The copy carries the same view model and playerId, so the gate check uses the id
        // captured at construction.
        return new PlayerCountLoadingHandler(this.viewModel, this.playerId,
                (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PlayerViewModel playerViewModel = this.viewModel;
        // When isCurrent(playerId) returns false, the state flow keeps its current value. Only a
        // handler whose id the gate accepts can change what observers of _playerCount see.
        if (playerViewModel.playerStatisticsRequestGate.isCurrent(this.playerId)) {
            MutableStateFlow flow = playerViewModel._playerCount;
            Event.LoadingEvent loadingEvent = new Event.LoadingEvent(false);
            MutableStateFlow mutable = (MutableStateFlow) flow;
            mutable.setValue(loadingEvent);
        }
        return Unit.INSTANCE;
    }
}
