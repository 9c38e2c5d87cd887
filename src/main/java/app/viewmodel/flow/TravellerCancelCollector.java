/*
 * On each emitted string it updates FavoriteEntityStore from the captured key and favorites map
 * with the flag false, then publishes the string as a success event on the team-detail view
 * model's traveller-cancel flow.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import java.util.Map;

import kotlinx.coroutines.flow.FlowCollector;

public final class TravellerCancelCollector implements FlowCollector {
  public final Map $favorites;
  public final String $key;
  public final TeamDetailViewModel $viewModel;

  public TravellerCancelCollector(Map map, String str, TeamDetailViewModel teamDetailViewModel) {
    this.$favorites = map;
    this.$key = str;
    this.$viewModel = teamDetailViewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    String str = (String) value;
    Object unused = FavoriteEntityStore.LOCK;
    // The store is updated before the event is published, so anything reacting to the success
    // event finds the store already changed.
    FavoriteEntityStore.updateFromPayload(this.$key, this.$favorites, false);
    ((kotlinx.coroutines.flow.MutableStateFlow) this.$viewModel.getTravellerCancelCollectFlow()).setValue(new Event.SuccessEvent(str));
    return kotlin.Unit.INSTANCE;
  }
}
