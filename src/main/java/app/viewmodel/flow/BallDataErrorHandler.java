/*
 * Converts a failure from a ball-data flow into an error state on the match details view model.
 * invoke builds a fresh copy bound to the same view model and the given continuation, stores the
 * throwable from its second argument on that copy, and runs invokeSuspend at once, which writes
 * Event.ErrorEvent with the throwable's message into _ballData.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BallDataErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke sets this on the copy it creates, so separate calls never share a throwable.
     */
    public Throwable error;
    public final MatchDetailsViewModel viewModel;

    public BallDataErrorHandler(MatchDetailsViewModel matchDetailsViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = matchDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BallDataErrorHandler ballDataErrorHandler = new BallDataErrorHandler(this.viewModel, (Continuation) obj3);
        ballDataErrorHandler.error = (Throwable) obj2;
        return ballDataErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A null message becomes the text "null" through String.valueOf instead of throwing.
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel._ballData).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
