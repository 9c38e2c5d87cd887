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
 * Completion handler that switches off loading for the player detail tab.
 */
public final class PlayerDetailTabLoader extends CoroutineLambda implements TripleArgFunction {
    public final PlayerViewModel playerViewModel;

    public PlayerDetailTabLoader(PlayerViewModel playerViewModel, Continuation continuation) {
        super(3, continuation);
        this.playerViewModel = playerViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // The cause argument is dropped, so success and failure both end in the same not-loading
        // state.
        PlayerDetailTabLoader playerDetailTabLoader = new PlayerDetailTabLoader(this.playerViewModel, continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        playerDetailTabLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        MutableStateFlow mutableStateFlow = this.playerViewModel._playerDetailTab;
        ((n0_2) mutableStateFlow).j(null, new Event.LoadingEvent(false));
        return UnitValue.INSTANCE;
    }
}
