/*
 * Receives each emitted string from a flow and republishes it as an Event.SuccessEvent on the
 * SelvaNor view model's _leagueTeam state flow. The sibling callbacks write their loading and
 * error events to the same flow.
 */
package app.viewmodel.flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.SelvaNorViewModel;

public final class SelvaNorSuccessCollector implements FlowCollector {
   
   public final SelvaNorViewModel viewModel;

   public SelvaNorSuccessCollector(SelvaNorViewModel selvaNorViewModel) {
      this.viewModel = selvaNorViewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Emitted values must be strings or null; anything else throws ClassCastException.
      String msg = (String) value;

      MutableStateFlow exApp = viewModel._leagueTeam;
      Event.SuccessEvent successEvent = new Event.SuccessEvent(msg);
      MutableStateFlow mutableSource = (MutableStateFlow) exApp;
      mutableSource.getClass();
      mutableSource.setValue(successEvent);
      return Unit.INSTANCE;
   }
}
