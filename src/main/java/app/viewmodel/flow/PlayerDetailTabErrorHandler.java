/*
 * Converts a flow failure into an error event in the player view model's detail tab state, which
 * PlayerDetailTabLoader also writes. invoke casts its second argument to Throwable and its third
 * to Continuation. It stores the throwable on a new instance and runs invokeSuspend right away, so
 * the error is published before invoke returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerDetailTabErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final PlayerViewModel playerViewModel;

    public PlayerDetailTabErrorHandler(PlayerViewModel playerViewModel, Continuation continuation) {
        super(3, continuation);
        this.playerViewModel = playerViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each throwable separate. The instance invoke runs on never
        // holds an error itself.
        PlayerDetailTabErrorHandler playerDetailTabErrorHandler = new PlayerDetailTabErrorHandler(this.playerViewModel, continuation);
        playerDetailTabErrorHandler.error = (Throwable) obj2;
        Unit unitValue = Unit.INSTANCE;
        playerDetailTabErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always hands in Unit, so this never rethrows on that path.
        ResultKt.throwOnFailure(obj);
        // A null error makes getMessage throw NullPointerException. A null message turns into the
        // text "null" through String.valueOf.
        Throwable th = this.error;
        MutableStateFlow mutableStateFlow = this.playerViewModel._playerDetailTab;
        ((MutableStateFlow) mutableStateFlow).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
