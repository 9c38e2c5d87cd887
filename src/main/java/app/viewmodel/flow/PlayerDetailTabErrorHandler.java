package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.PlayerViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.CoroutineLambda;
import kotlin.coroutines.Continuation;
import units.UnitValue;
import functions.TripleArgFunction;
import results.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.n0_2;

/**
 * Catch-style handler that reports a failure on the player view model's detail tab state.
 */
public final class PlayerDetailTabErrorHandler extends CoroutineLambda implements TripleArgFunction {
    public Throwable error;
    public final PlayerViewModel playerViewModel;

    public PlayerDetailTabErrorHandler(PlayerViewModel playerViewModel, Continuation continuation) {
        super(3, continuation);
        this.playerViewModel = playerViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Makes a new handler per failure and stores the thrown error before running the body.
        PlayerDetailTabErrorHandler playerDetailTabErrorHandler = new PlayerDetailTabErrorHandler(this.playerViewModel, continuation);
        playerDetailTabErrorHandler.error = (Throwable) obj2;
        UnitValue unitValue = UnitValue.INSTANCE;
        playerDetailTabErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        // The error was set by invoke. If its message is null, the event carries the text "null".
        Throwable th = this.error;
        MutableStateFlow mutableStateFlow = this.playerViewModel._playerDetailTab;
        ((n0_2) mutableStateFlow).j(null, new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return UnitValue.INSTANCE;
    }
}
