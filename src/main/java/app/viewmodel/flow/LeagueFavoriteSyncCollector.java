/*
 * Takes each emitted pair of a name and a sync token and asks the league team manager view model
 * to sync its favorite list with them. The outcome goes to that view model's league list flow: an
 * error event holding the exception message if the sync throws, otherwise a success event carrying
 * the name.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntitySyncToken;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LeagueFavoriteSyncCollector implements FlowCollector<Pair<String, FavoriteEntitySyncToken>> {
    public final /* synthetic */ LeagueTeamManagerViewModel viewModel;

    public LeagueFavoriteSyncCollector(LeagueTeamManagerViewModel leagueTeamManagerViewModel) {
        this.viewModel = leagueTeamManagerViewModel;
    }

    @Override
    public final Object emit(Pair<String, FavoriteEntitySyncToken> pair, Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        String name = pair.getFirst();
        FavoriteEntitySyncToken token = pair.getSecond();
        // Only Exception is caught; an Error or other Throwable escapes from emit without any
        // event being set.
        try {
            this.viewModel.syncFavoriteList(name, token);
        } catch (Exception e) {
            LeagueTeamManagerViewModel leagueTeamManagerViewModel = this.viewModel;
            String message = e.getMessage();
            // An exception with no message yields an error event holding an empty string rather
            // than null.
            if (message == null) {
                message = "";
            }
            ((MutableStateFlow) leagueTeamManagerViewModel.getTravellerCollectLeagueListFlow()).setValue(new Event.ErrorEvent(message));
            // Returning here keeps a failed sync from also posting a success event.
            return unit;
        }
        ((MutableStateFlow) this.viewModel.getTravellerCollectLeagueListFlow()).setValue(new Event.SuccessEvent(name));
        return unit;
    }
}
