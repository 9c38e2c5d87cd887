/*
 * Sets the player view model's detail tab state to a loading event built with false. invoke
 * disregards its first two arguments, creates a fresh instance on the supplied Continuation and
 * runs invokeSuspend at once, so the write completes before invoke returns Unit.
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

public final class PlayerDetailTabLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PlayerViewModel playerViewModel;

    public PlayerDetailTabLoader(PlayerViewModel playerViewModel, Continuation continuation) {
        super(3, continuation);
        this.playerViewModel = playerViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        PlayerDetailTabLoader playerDetailTabLoader = new PlayerDetailTabLoader(this.playerViewModel, continuation);
        Unit unitValue = Unit.INSTANCE;
        playerDetailTabLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed result would throw, and invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        // PlayerDetailTabErrorHandler writes this same state, so the later of the two writes is
        // what observers see.
        MutableStateFlow mutableStateFlow = this.playerViewModel._playerDetailTab;
        ((MutableStateFlow) mutableStateFlow).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
