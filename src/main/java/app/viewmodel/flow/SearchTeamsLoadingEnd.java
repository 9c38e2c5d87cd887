/*
 * Marks team search loading as finished on the search view model. invoke discards its first two
 * arguments, makes a new instance with the same view model and the given continuation, and runs
 * invokeSuspend directly. Nothing suspends, so the only effect is one write of
 * Event.LoadingEvent(false) to the flow returned by getSearchTeamList.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SearchViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchTeamsLoadingEnd extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SearchViewModel viewModel;

    public SearchTeamsLoadingEnd(SearchViewModel searchViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SearchTeamsLoadingEnd searchTeamsLoadingEnd = new SearchTeamsLoadingEnd(this.viewModel, (Continuation) obj3);
        return searchTeamsLoadingEnd.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The cast fails unless getSearchTeamList returns a MutableStateFlow, and the write
        // replaces any earlier event in it.
        ResultKt.throwOnFailure(obj);
        ((MutableStateFlow) this.viewModel.getSearchTeamList()).setValue(new Event.LoadingEvent(false));
        return Unit.INSTANCE;
    }
}
