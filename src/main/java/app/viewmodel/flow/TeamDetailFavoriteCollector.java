/*
 * Flow collector for team favorites. For each emitted string it first stores the captured
 * favorites map under the target id in FavoriteEntityStore, then sets a SuccessEvent carrying the
 * string on the team detail view model's traveller-collect state flow. This order means observers
 * of the event see the store already updated.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import java.util.Map;

public final class TeamDetailFavoriteCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final Map favorites;
    public final String targetId;
    public final TeamDetailViewModel viewModel;

    public TeamDetailFavoriteCollector(Map map, String str, TeamDetailViewModel teamDetailViewModel) {
        this.favorites = map;
        this.targetId = str;
        this.viewModel = teamDetailViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Emissions that are not Strings fail this cast.
        String str = (String) obj;
        Object LOCK = FavoriteEntityStore.LOCK;
        // The same id, map and true flag are sent on every emission.
        FavoriteEntityStore.updateFromPayload(this.targetId, this.favorites, true);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.getTravellerCollectFlow();
        Event.SuccessEvent event = new Event.SuccessEvent(str);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.MutableStateFlow) mutableStateFlow).setValue(event);
        return kotlin.Unit.INSTANCE;
    }
}
