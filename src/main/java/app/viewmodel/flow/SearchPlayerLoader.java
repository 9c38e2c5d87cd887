/*
 * Sets the search view model's player list state to a loading event built with false. invoke
 * ignores its first two arguments, makes a fresh instance on the given Continuation and runs
 * invokeSuspend immediately, so the state is set before invoke returns Unit.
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

public final class SearchPlayerLoader extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SearchViewModel searchViewModel;

    public SearchPlayerLoader(SearchViewModel searchViewModel, Continuation continuation) {
        super(3, continuation);
        this.searchViewModel = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        SearchPlayerLoader searchPlayerLoader = new SearchPlayerLoader(this.searchViewModel, continuation);
        Unit unitValue = Unit.INSTANCE;
        searchPlayerLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed result throws here, and invoke always gives Unit.
        ResultKt.throwOnFailure(obj);
        // This overwrites any success or error event SearchPlayerCollector or
        // SearchPlayerErrorHandler set earlier, and they overwrite it in turn.
        MutableStateFlow searchPlayerList = this.searchViewModel.getSearchPlayerList();
        ((MutableStateFlow) searchPlayerList).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
