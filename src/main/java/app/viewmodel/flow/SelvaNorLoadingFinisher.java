/*
 * Marks the SelvaNor traveller-collect flow as done loading: each invoke creates a copy with the
 * caller's continuation and runs the body at once, setting LoadingEvent(false) and returning Unit
 * without suspending.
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

public final class SelvaNorLoadingFinisher extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SelvaNorViewModel viewModel;

    public SelvaNorLoadingFinisher(final SelvaNorViewModel selvaNorViewModel, final Continuation continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        return new SelvaNorLoadingFinisher(this.viewModel, (Continuation) p3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // This flow is also written by SelvaNorFavoriteCollector3, so if this runs after it, the
        // SuccessEvent there is replaced by the loading event.
        ResultKt.throwOnFailure(o);
        ((MutableStateFlow) this.viewModel.getTravellerCollectFlow()).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
