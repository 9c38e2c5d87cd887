/*
 * Writes LoadingEvent(false) into the search view model's match list state flow and leaves the
 * collector and throwable arguments unused. Every invoke creates a new instance on the provided
 * continuation and runs it right away.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SearchViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SearchMatchListLoadingHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SearchViewModel viewModel;

    public SearchMatchListLoadingHandler(SearchViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    // Invoked with (collector, throwable, continuation)
    @Override
    public final Object invoke(Object flowCollector, Object throwable, Object continuation) {
        // Because the result is Unit.INSTANCE, throwOnFailure in invokeSuspend never throws here.
        return new SearchMatchListLoadingHandler(this.viewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow mutableStateFlow = (MutableStateFlow) this.viewModel.getSearchMatchList();
        // Throws NullPointerException if getSearchMatchList returned null, so setValue is not
        // reached.
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
