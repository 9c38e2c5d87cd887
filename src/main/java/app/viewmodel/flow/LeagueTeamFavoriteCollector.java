/*
 * On each emitted string, records the favorite change in FavoriteEntityStore for the stored id and
 * map, then publishes the string as a SuccessEvent on the view model's traveller-collect flow.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeagueTeamFavoriteCollector implements FlowCollector {
    public final Map favoriteMap;
    public final String favoriteId;

    public final LeagueTeamManagerViewModel viewModel;

    public LeagueTeamFavoriteCollector(final Map favoriteMap, final String favoriteId, final LeagueTeamManagerViewModel teamManagerViewModel) {
        this.favoriteMap = favoriteMap;
        this.favoriteId = favoriteId;
        this.viewModel = teamManagerViewModel;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        final String s = (String) o;
        // Runs before the flow update so that code reacting to the SuccessEvent sees the store
        // already changed; the same id and map are reused on every emission.
        FavoriteEntityStore.INSTANCE.updateFromPayload(this.favoriteId, this.favoriteMap, true);
        ((MutableStateFlow) this.viewModel.getTravellerCollectFlow()).setValue(new Event.SuccessEvent(s));
        return Unit.INSTANCE;
    }
}
