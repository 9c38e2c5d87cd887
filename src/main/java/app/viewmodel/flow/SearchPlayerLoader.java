package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SearchViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.CoroutineLambda;
import kotlin.coroutines.Continuation;
import units.UnitValue;
import functions.TripleArgFunction;
import results.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.n0_2;

/**
 * Completion handler for the player search that switches the loading indicator off.
 */
public final class SearchPlayerLoader extends CoroutineLambda implements TripleArgFunction {
    public final SearchViewModel searchViewModel;

    public SearchPlayerLoader(SearchViewModel searchViewModel, Continuation continuation) {
        super(3, continuation);
        this.searchViewModel = searchViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Both the flow argument and the cause are ignored, so completion and failure behave the
        // same.
        SearchPlayerLoader searchPlayerLoader = new SearchPlayerLoader(this.searchViewModel, continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        searchPlayerLoader.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        MutableStateFlow searchPlayerList = this.searchViewModel.getSearchPlayerList();
        ((n0_2) searchPlayerList).j(null, new Event.LoadingEvent(false));
        return UnitValue.INSTANCE;
    }
}
