/*
 * Forwards each captcha string a flow emits to the forgot-password view model, wrapped as
 * Event.SuccessEvent on _captcha.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ForgotPasswordViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CaptchaCollector implements FlowCollector {
    public final ForgotPasswordViewModel viewModel;

    public CaptchaCollector(ForgotPasswordViewModel forgotPasswordViewModel) {
        this.viewModel = forgotPasswordViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Values must be Strings, and anything else fails here with ClassCastException. emit never
        // suspends and ignores its continuation.
        String str = (String) obj;
        ((MutableStateFlow) this.viewModel._captcha).setValue(new Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
