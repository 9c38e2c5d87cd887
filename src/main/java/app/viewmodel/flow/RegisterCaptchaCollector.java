/*
 * Flow collector that wraps each emitted captcha string in a SuccessEvent and sets it on the
 * register view model's captcha state flow, replacing the previous value.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.RegisterViewModel;

public final class RegisterCaptchaCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final RegisterViewModel viewModel;

    public RegisterCaptchaCollector(RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel._captcha;
        // A non-String emission fails this cast with ClassCastException.
        Event.SuccessEvent event = new Event.SuccessEvent((String) obj);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.MutableStateFlow) mutableStateFlow).setValue(event);
        return kotlin.Unit.INSTANCE;
    }
}
