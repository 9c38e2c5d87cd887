/*
 * Publishes the emitted string as a SuccessEvent on the reset-password view model's
 * _updatePassword flow and returns Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.ResetForgotPasswordViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetPasswordSuccessCollector implements FlowCollector {
    public final ResetForgotPasswordViewModel viewModel;

    public ResetPasswordSuccessCollector(final ResetForgotPasswordViewModel resetViewModel) {
        this.viewModel = resetViewModel;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        ((MutableStateFlow) this.viewModel._updatePassword).setValue(new Event.SuccessEvent((String) o));
        return Unit.INSTANCE;
    }
}
