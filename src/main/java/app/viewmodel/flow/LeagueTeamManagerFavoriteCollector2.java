/*
 * Flow collector that handles each emitted string in two steps. It first updates
 * FavoriteEntityStore for the captured target id with the captured favorites map, then publishes
 * the string as a SuccessEvent on the view model's traveller-collect state flow. Because the store
 * is updated first, anything reacting to the event already sees the new store contents.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import java.util.Map;

public final class LeagueTeamManagerFavoriteCollector2 implements kotlinx.coroutines.flow.FlowCollector {
    public final Map favorites;
    public final String targetId;
    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamManagerFavoriteCollector2(Map map, String str, LeagueTeamManagerViewModel leagueTeamManagerViewModel) {
        this.favorites = map;
        this.targetId = str;
        this.viewModel = leagueTeamManagerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Emissions must be Strings; any other value fails this cast with ClassCastException.
        String str = (String) obj;
        Object LOCK = FavoriteEntityStore.INSTANCE;
        // The same id and map are reused on every emission, so repeated emissions write the same
        // payload again.
        FavoriteEntityStore.INSTANCE.updateFromPayload(this.targetId, this.favorites, true);
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.viewModel.getTravellerCollectFlow();
        Event.SuccessEvent event = new Event.SuccessEvent(str);
        // Publishes the event as the flow's current value
        ((kotlinx.coroutines.flow.MutableStateFlow) mutableStateFlow).setValue(event);
        return kotlin.Unit.INSTANCE;
    }
}
