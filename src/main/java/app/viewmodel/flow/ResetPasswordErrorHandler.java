/*
 * Reports a flow error to the reset-password view model by setting an error event on its
 * update-password state flow. invoke reads the throwable from its second argument into a new
 * handler tied to the third-argument continuation and runs invokeSuspend right away. Separate
 * errors therefore never share the error field.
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

public final class ResetPasswordErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend reads it. A handler built only through the constructor
     * has null here.
     */
    public Throwable error;
    public final ResetForgotPasswordViewModel viewModel;

    public ResetPasswordErrorHandler(ResetForgotPasswordViewModel resetForgotPasswordViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = resetForgotPasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ResetPasswordErrorHandler handler = new ResetPasswordErrorHandler(this.viewModel, (Continuation) obj3);
        handler.error = (Throwable) obj2;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel._updatePassword).setValue(new com.tt.tosport.sealed.Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
