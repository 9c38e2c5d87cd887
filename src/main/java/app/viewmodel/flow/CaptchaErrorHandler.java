/*
 * Converts a failure from a captcha flow into an error state on the forgot-password view model.
 * invoke makes a new instance with the same view model and the supplied continuation, puts the
 * throwable from its second argument on it, and runs invokeSuspend immediately. That method writes
 * Event.ErrorEvent carrying the throwable's message into _captcha and returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ForgotPasswordViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CaptchaErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Filled in only on the copy that invoke creates, so concurrent calls each keep their own
     * throwable.
     */
    public Throwable error;
    public final ForgotPasswordViewModel viewModel;

    public CaptchaErrorHandler(ForgotPasswordViewModel forgotPasswordViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = forgotPasswordViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CaptchaErrorHandler captchaErrorHandler = new CaptchaErrorHandler(this.viewModel, (Continuation) obj3);
        captchaErrorHandler.error = (Throwable) obj2;
        return captchaErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // String.valueOf turns a null message into the text "null" instead of failing.
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel._captcha).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
