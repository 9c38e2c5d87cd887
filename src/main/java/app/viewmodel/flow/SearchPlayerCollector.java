/*
 * Publishes each emitted string into the search view model's player list state as a success event.
 * SearchPlayerLoader and SearchPlayerErrorHandler write the same state.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SearchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchPlayerCollector implements FlowCollector {
    public final SearchViewModel searchViewModel;

    public SearchPlayerCollector(SearchViewModel searchViewModel) {
        this.searchViewModel = searchViewModel;
    }

    /**
     * The value must be a String, or the cast throws ClassCastException. The method returns Unit
     * synchronously without suspending.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        MutableStateFlow searchPlayerList = this.searchViewModel.getSearchPlayerList();
        ((MutableStateFlow) searchPlayerList).setValue(new Event.SuccessEvent((String) obj));
        return Unit.INSTANCE;
    }
}
