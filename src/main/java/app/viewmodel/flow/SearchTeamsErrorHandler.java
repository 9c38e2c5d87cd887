/*
 * Converts a failure from the team search flow into an error state on the search view model.
 * invoke builds a fresh instance bound to the same view model and the given continuation, records
 * the throwable from its second argument, and runs invokeSuspend immediately. That method writes
 * Event.ErrorEvent with the throwable's message into the flow from getSearchTeamList, cast to
 * MutableStateFlow.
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

public final class SearchTeamsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Assigned by invoke on the instance it creates, so calls never share a throwable.
     */
    public Throwable error;
    public final SearchViewModel viewModel;

    public SearchTeamsErrorHandler(SearchViewModel searchViewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = searchViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SearchTeamsErrorHandler searchTeamsErrorHandler = new SearchTeamsErrorHandler(this.viewModel, (Continuation) obj3);
        searchTeamsErrorHandler.error = (Throwable) obj2;
        return searchTeamsErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A missing message becomes the text "null" through String.valueOf.
        Throwable th = this.error;
        ((MutableStateFlow) this.viewModel.getSearchTeamList()).setValue(new Event.ErrorEvent(String.valueOf(th.getMessage())));
        return Unit.INSTANCE;
    }
}
