/*
 * Marks ball-data loading as finished on the match details view model. invoke ignores its first
 * two arguments, builds a fresh copy tied to the same view model and the given continuation, and
 * runs invokeSuspend straight away. The body never suspends, so the call returns Unit after a
 * single write of Event.LoadingEvent(false) to _ballData.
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

public final class BallDataLoadingEnd extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final MatchDetailsViewModel viewModel;

    public BallDataLoadingEnd(MatchDetailsViewModel matchDetailsViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = matchDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BallDataLoadingEnd ballDataLoadingEnd = new BallDataLoadingEnd(this.viewModel, (Continuation) obj3);
        return ballDataLoadingEnd.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // _ballData holds one value, so this write replaces any success or error event stored
        // there earlier.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel._ballData).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
