/*
 * Reacts to each emitted string in two steps. It first updates the favorite store with the stored
 * id and map, then publishes a success event carrying that string on the view model's
 * traveller-cancel flow. Because of this order, the store is already updated when observers see
 * the event.
 */
package app.viewmodel.flow;

import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.SelvaNorViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;

public final class FavoriteCancelSuccessCollector implements FlowCollector {
    public final Map $favorites;
    public final String $favoriteId;
    public final SelvaNorViewModel viewModel;

    public FavoriteCancelSuccessCollector(Map map, String str, SelvaNorViewModel selvaNorViewModel) {
        this.$favorites = map;
        this.$favoriteId = str;
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value must be a String; otherwise the cast throws before anything is
        // updated.
        String str = (String) obj;
        FavoriteEntityStore.INSTANCE.updateFromPayload(this.$favoriteId, this.$favorites, false);
        ((MutableStateFlow) this.viewModel.getTravellerCancelCollectFlow()).setValue(new com.tt.tosport.sealed.Event.SuccessEvent(str));
        return Unit.INSTANCE;
    }
}
