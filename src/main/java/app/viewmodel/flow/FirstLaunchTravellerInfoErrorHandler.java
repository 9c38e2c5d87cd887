/*
 * Turns a failure into an error event on the first-launch view model's traveller-info flow. invoke
 * copies the handler with the caller's continuation, stores its second argument as the throwable
 * and runs the body straight away; the body writes an ErrorEvent built from the throwable's
 * message and returns Unit without suspending.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.FirstLaunchViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FirstLaunchTravellerInfoErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable throwable;
    public final FirstLaunchViewModel viewModel;

    public FirstLaunchTravellerInfoErrorHandler(final FirstLaunchViewModel firstLaunchViewModel, final Continuation continuation) {
        super(3, continuation);
        this.viewModel = firstLaunchViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final FirstLaunchTravellerInfoErrorHandler infoErrorHandler = new FirstLaunchTravellerInfoErrorHandler(this.viewModel, (Continuation) p3);
        // The second argument must be a non-null Throwable; each call sets the field on its own
        // new copy.
        infoErrorHandler.throwable = (Throwable) p2;
        return infoErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final Throwable t = this.throwable;
        ((MutableStateFlow) this.viewModel.getTravellerInfoFlow()).setValue(new Event.ErrorEvent(String.valueOf(t.getMessage())));
        return Unit.INSTANCE;
    }
}
