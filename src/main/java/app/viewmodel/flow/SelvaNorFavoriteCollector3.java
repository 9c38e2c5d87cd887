/*
 * For each emitted string, updates FavoriteEntityStore with the stored favorite id and map, then
 * posts the string as a SuccessEvent on the SelvaNor view model's traveller-collect flow.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelvaNorFavoriteCollector3 implements FlowCollector {
    public final Map favoriteMap;
    public final String favoriteId;

    public final SelvaNorViewModel viewModel;

    public SelvaNorFavoriteCollector3(final Map favoriteMap, final String favoriteId, final SelvaNorViewModel detailViewModel) {
        this.favoriteMap = favoriteMap;
        this.favoriteId = favoriteId;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        final String s = (String) o;
        // The store is changed first, so observers of the SuccessEvent read updated favorites; the
        // id and map are fixed at construction and reused on every emission.
        FavoriteEntityStore.updateFromPayload(this.favoriteId, this.favoriteMap, true);
        ((MutableStateFlow) this.viewModel.getTravellerCollectFlow()).setValue(new Event.SuccessEvent(s));
        return Unit.INSTANCE;
    }
}
