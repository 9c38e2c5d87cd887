/*
 * Handles failures of the player statistics count stream. Each invoke copies the handler with the
 * incoming throwable and runs invokeSuspend, which rethrows cancellations. Otherwise it writes an
 * Event.ErrorEvent with the throwable's message into _playerCount, but only while
 * playerStatisticsRequestGate reports the stored playerId as current. When the gate rejects the
 * id, the error is dropped and the state flow keeps its value.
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

import java.util.concurrent.CancellationException;

public final class PlayerCountErrorCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PlayerViewModel playerViewModel;
    /**
     * The id fixed when the handler was built. It is checked against the gate when the failure
     * arrives, not when the request started.
     */
    public final int playerId;
    public Throwable error;

    public PlayerCountErrorCollector(PlayerViewModel playerViewModel, int playerId,
                                     Continuation continuation) {
        super(3, continuation);
        this.playerViewModel = playerViewModel;
        this.playerId = playerId;
    }

    @Override
    public Object invoke(Object collector, Object throwable, Object continuation) {
        PlayerCountErrorCollector copy = new PlayerCountErrorCollector(this.playerViewModel,
                this.playerId, (Continuation) continuation);
        copy.error = (Throwable) throwable;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Throwable t = this.error;
        // Rethrowing keeps coroutine cancellation propagating instead of recording it in
        // _playerCount as an ErrorEvent.
        if (t instanceof CancellationException) {
            throw (CancellationException) t;
        }
        PlayerViewModel playerViewModel = this.playerViewModel;
        if (playerViewModel.playerStatisticsRequestGate.isCurrent(this.playerId)) {
            MutableStateFlow flow = playerViewModel._playerCount;
            // A throwable with a null message becomes the text "null" here.
            Event.ErrorEvent errorEvent = new Event.ErrorEvent(String.valueOf(t.getMessage()));
            MutableStateFlow mutable = (MutableStateFlow) flow;
            mutable.setValue(errorEvent);
        }
        return Unit.INSTANCE;
    }
}
