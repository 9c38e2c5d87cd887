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
 * Catch-style handler for the player search flow that turns a failure into an error event on the
 * search player list.
 */
public final class SearchPlayerErrorHandler extends CoroutineLambda implements TripleArgFunction {
    public Throwable error;
    public final SearchViewModel searchViewModel;

    public SearchPlayerErrorHandler(SearchViewModel searchViewModel, Continuation continuation) {
        super(3, continuation);
        this.searchViewModel = searchViewModel;
    }

    @Override // functions.TripleArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // Each call builds a fresh handler bound to the given continuation, so this instance's
        // error field is never reused across failures.
        SearchPlayerErrorHandler searchPlayerErrorHandler = new SearchPlayerErrorHandler(this.searchViewModel, continuation);
        searchPlayerErrorHandler.error = (Throwable) obj2;
        UnitValue unitValue = UnitValue.INSTANCE;
        searchPlayerErrorHandler.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override // app.coroutines.internal.CoroutineLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        // A null message becomes the text "null" through String.valueOf, not an empty string.
        Throwable th = this.error;
        MutableStateFlow searchPlayerList = this.searchViewModel.getSearchPlayerList();
        ((n0_2) searchPlayerList).j(null, new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return UnitValue.INSTANCE;
    }
}
