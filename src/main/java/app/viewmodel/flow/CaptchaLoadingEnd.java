/*
 * Marks captcha loading as finished on the forgot-password view model. invoke discards its first
 * two arguments, creates a fresh instance with the same view model and the given continuation, and
 * runs invokeSuspend directly. Nothing in the body suspends, so a single write of
 * Event.LoadingEvent(false) to _captcha happens before Unit is returned.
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

public final class CaptchaLoadingEnd extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ForgotPasswordViewModel viewModel;

    public CaptchaLoadingEnd(ForgotPasswordViewModel forgotPasswordViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = forgotPasswordViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CaptchaLoadingEnd captchaLoadingEnd = new CaptchaLoadingEnd(this.viewModel, (Continuation) obj3);
        return captchaLoadingEnd.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Because _captcha keeps one value, this replaces a success or error event written before
        // it.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._captcha).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
