/*
 * Publishes a flow failure as an error event in the search view model's player list state.
 * SearchPlayerCollector and SearchPlayerLoader share that state, so the last writer wins. invoke
 * treats its second argument as the Throwable and its third as the Continuation. It runs a fresh
 * instance's invokeSuspend at once and then returns Unit.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SearchViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchPlayerErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SearchViewModel searchViewModel;

    public SearchPlayerErrorHandler(SearchViewModel searchViewModel, Continuation continuation) {
        super(3, continuation);
        this.searchViewModel = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Each call gets its own instance, so the stored throwable belongs to that failure alone.
        SearchPlayerErrorHandler searchPlayerErrorHandler = new SearchPlayerErrorHandler(this.searchViewModel, continuation);
        searchPlayerErrorHandler.error = (Throwable) obj2;
        Unit unitValue = Unit.INSTANCE;
        searchPlayerErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit, so no failure is rethrown here.
        ResultKt.throwOnFailure(obj);
        // The error must not be null, or getMessage throws NullPointerException. A throwable
        // without a message is shown as the text "null" through String.valueOf.
        Throwable th = this.error;
        MutableStateFlow searchPlayerList = this.searchViewModel.getSearchPlayerList();
        ((MutableStateFlow) searchPlayerList).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
