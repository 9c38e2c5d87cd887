package app.viewmodel.flow;

import com.tt.tosport.viewmodel.ResetForgotPasswordViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.n0_2;

/**
 * Fresh instance per call; only the continuation is used.
 */
public final class UpdatePasswordLoadingHandler extends SuspendLambda implements Function3 {
    public final ResetForgotPasswordViewModel viewModel;

    public UpdatePasswordLoadingHandler(ResetForgotPasswordViewModel resetForgotPasswordViewModel, Continuation continuation) {
        this.viewModel = resetForgotPasswordViewModel;
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new UpdatePasswordLoadingHandler(this.viewModel, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ((n0_2) this.viewModel._updatePassword).j(null, new com.tt.tosport.sealed.Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
