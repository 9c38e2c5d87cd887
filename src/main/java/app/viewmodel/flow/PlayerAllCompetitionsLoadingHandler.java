/*
 * Clears the loading state of the player view model's all-competitions flow by setting a loading
 * event with false. Each invoke makes a fresh handler on the continuation passed third and runs
 * invokeSuspend synchronously. The first two arguments are never read.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.PlayerViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayerAllCompetitionsLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PlayerViewModel viewModel;

    public PlayerAllCompetitionsLoadingHandler(PlayerViewModel playerViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new PlayerAllCompetitionsLoadingHandler(this.viewModel, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Does not throw on the invoke path, since invoke passes Unit rather than a failed result.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._playerAllCompetitions).setValue(new com.tt.tosport.sealed.Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
