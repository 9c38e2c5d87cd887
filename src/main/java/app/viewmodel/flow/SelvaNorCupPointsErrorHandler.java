/*
 * Converts a failure into an ErrorEvent on the SelvaNor view model's _leagueCupPoints flow. invoke
 * builds a fresh copy holding the caller's continuation, keeps its second argument as the
 * throwable, and runs the body at once, which never suspends.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelvaNorCupPointsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable throwable;
    public final SelvaNorViewModel viewModel;

    public SelvaNorCupPointsErrorHandler(final SelvaNorViewModel selvaNorViewModel, final Continuation continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final SelvaNorCupPointsErrorHandler pointsErrorHandler = new SelvaNorCupPointsErrorHandler(this.viewModel, (Continuation) p3);
        // The second argument must be a non-null Throwable; the first is not used.
        pointsErrorHandler.throwable = (Throwable) p2;
        return pointsErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final Throwable t = this.throwable;
        ((MutableStateFlow) this.viewModel._leagueCupPoints).setValue(new Event.ErrorEvent(String.valueOf(t.getMessage())));
        return Unit.INSTANCE;
    }
}
