/*
 * Flow callback that ignores its collector and throwable and sets a LoadingEvent carrying false on
 * the view model's current-season state flow, the same flow the season error handler writes.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

public final class SelvaNorSeasonLoadingHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final SelvaNorViewModel viewModel;

    public SelvaNorSeasonLoadingHandler(SelvaNorViewModel selvaNorViewModel, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // A new instance per call keeps the captured view model; the throwable is dropped.
        return new SelvaNorSeasonLoadingHandler(this.viewModel, (kotlin.coroutines.Continuation) continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any state is written.
        kotlin.ResultKt.throwOnFailure(obj);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._currentSeason).setValue(new Event.LoadingEvent(false));
        return kotlin.Unit.INSTANCE;
    }
}
