/*
 * Ends the loading state of the reset-password view model's update-password flow by setting a
 * loading event with false. Each invoke makes a new handler on the continuation given as its third
 * argument and runs invokeSuspend synchronously. The first two arguments, including any throwable,
 * are not read.
 */
package app.viewmodel.flow;

import com.tt.tosport.viewmodel.ResetForgotPasswordViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdatePasswordLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ResetForgotPasswordViewModel viewModel;

    public UpdatePasswordLoadingHandler(ResetForgotPasswordViewModel resetForgotPasswordViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = resetForgotPasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new UpdatePasswordLoadingHandler(this.viewModel, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // invoke always passes Unit, so this does not throw on that path.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._updatePassword).setValue(new com.tt.tosport.sealed.Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
