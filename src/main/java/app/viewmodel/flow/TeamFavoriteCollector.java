/*
 * Handles each emitted string by updating FavoriteEntityStore for the captured target id and
 * parameter map, passing true as the flag. It then publishes the string as an Event.SuccessEvent
 * on the team detail state flow from getTravellerCollectFlow. The store update call returns before
 * the event is set.
 */
package app.viewmodel.flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore;
import com.tt.tosport.viewmodel.TeamDetailViewModel;

import java.util.Map;

public final class TeamFavoriteCollector implements FlowCollector {
   
   public final Map $params;
   public final String $targetId;
   public final TeamDetailViewModel teamDetailViewModel;

   public TeamFavoriteCollector(Map params, String targetId, TeamDetailViewModel teamDetailViewModel) {
      this.$params = params;
      this.$targetId = targetId;
      this.teamDetailViewModel = teamDetailViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Non-string values fail this cast with ClassCastException before the store is touched.
      String msg = (String) value;
      Object lock = FavoriteEntityStore.LOCK;
      FavoriteEntityStore.updateFromPayload(this.$targetId, this.$params, true);

      MutableStateFlow exApp = teamDetailViewModel.getTravellerCollectFlow();
      Event.SuccessEvent successEvent = new Event.SuccessEvent(msg);
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      mutableSource.setValue(successEvent);
      return Unit.INSTANCE;
   }
}
