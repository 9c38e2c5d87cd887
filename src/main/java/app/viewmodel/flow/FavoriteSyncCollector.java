/*
 * Collects pairs of a string and a favorite sync token, asks the league team manager view model to
 * sync the favorite list with them, and reports the outcome on that view model's traveller collect
 * league list flow. A success event carries the string; a thrown exception becomes an error event
 * instead.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntitySyncToken;
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FavoriteSyncCollector implements FlowCollector {
    public final LeagueTeamManagerViewModel viewModel;

    public FavoriteSyncCollector(LeagueTeamManagerViewModel leagueTeamManagerViewModel) {
        this.viewModel = leagueTeamManagerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each emission must be a kotlin.Pair with a String first and a sync token second, or the
        // casts throw.
        kotlin.Pair nameValuePair = (kotlin.Pair) obj;
        String str = (String) nameValuePair.getFirst();
        FavoriteEntitySyncToken favoriteEntitySyncToken = (FavoriteEntitySyncToken) nameValuePair.getSecond();
        LeagueTeamManagerViewModel leagueTeamManagerViewModel = this.viewModel;
        try {
            leagueTeamManagerViewModel.syncFavoriteList(str, favoriteEntitySyncToken);
        } catch (Exception e) {
            MutableStateFlow errorFlow = leagueTeamManagerViewModel.getTravellerCollectLeagueListFlow();
            // A null exception message becomes an empty string; the early return keeps the success
            // event from overwriting the error.
            Event.ErrorEvent errorEvent = new Event.ErrorEvent(e.getMessage() == null ? "" : e.getMessage());
            errorFlow.setValue(errorEvent);
            return kotlin.Unit.INSTANCE;
        }
        MutableStateFlow successFlow = leagueTeamManagerViewModel.getTravellerCollectLeagueListFlow();
        Event eventSuccessEvent = new Event.SuccessEvent(str);
        successFlow.setValue(eventSuccessEvent);
        return kotlin.Unit.INSTANCE;
    }
}
