/*
 * On each emitted string it updates the shared favourite store from the captured business type and
 * parameters, then posts the string as a SuccessEvent to the league/team manager view model's
 * traveller-cancel-collect state.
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

public final class LeagueTeamManagerFavoriteCollector implements FlowCollector {
  public final Map $params2;
  public final String $bizType;
  public final LeagueTeamManagerViewModel this$0;

  public LeagueTeamManagerFavoriteCollector(Map map, String str, LeagueTeamManagerViewModel leagueTeamManagerViewModel) {
    this.$params2 = map;
    this.$bizType = str;
    this.this$0 = leagueTeamManagerViewModel;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    // Any non-String emission throws ClassCastException before the store or state is changed.
    String s = (String) obj;
    // reading the singleton makes sure the store is initialised
    Object store = FavoriteEntityStore.INSTANCE;
    // The store is updated before the success event is set, so observers reacting to it already
    // see the new favourites; this collector always passes false.
    FavoriteEntityStore.INSTANCE.updateFromPayload(this.$bizType, this.$params2, false);
    MutableStateFlow travellerCancelCollectFlow = this.this$0.getTravellerCancelCollectFlow();
    Event.SuccessEvent successEvent = new Event.SuccessEvent(s);
    ((MutableStateFlow) travellerCancelCollectFlow).setValue(successEvent);
    return Unit.INSTANCE;
  }
}
