/*
 * Flow collector for favorite updates. For each emitted string it records the captured favorites
 * map under the target id in FavoriteEntityStore, then sets a SuccessEvent with that string on the
 * view model's traveller-collect state flow. The store write comes first, so observers of the
 * event see the updated store.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

import java.util.Map;

public final class SelvaNorFavoriteCollector2 implements kotlinx.coroutines.flow.FlowCollector {
    public final Map favorites;
    public final String targetId;
    public final SelvaNorViewModel viewModel;

    public SelvaNorFavoriteCollector2(Map map, String str, SelvaNorViewModel selvaNorViewModel) {
        this.favorites = map;
        this.targetId = str;
        this.viewModel = selvaNorViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // A non-String emission fails this cast.
        String str = (String) obj;
        Object LOCK = FavoriteEntityStore.LOCK;
        // The true flag and the same captured id and map are passed on every emission.
        FavoriteEntityStore.updateFromPayload(this.targetId, this.favorites, true);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.getTravellerCollectFlow();
        Event.SuccessEvent event = new Event.SuccessEvent(str);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.MutableStateFlow) mutableStateFlow).setValue(event);
        return kotlin.Unit.INSTANCE;
    }
}
