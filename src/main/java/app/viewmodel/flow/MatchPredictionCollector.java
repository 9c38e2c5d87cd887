/*
 * Publishes each emitted string as a success event on the match-details view model's _aiPrediction
 * state, replacing whatever it held before.
 */
package app.viewmodel.flow;

import com.tt.tosport.sealed.Event;
import com.tt.tosport.viewmodel.MatchDetailsViewModel;

import kotlinx.coroutines.flow.FlowCollector;

public final class MatchPredictionCollector implements FlowCollector {
  public final MatchDetailsViewModel viewModel;

  public MatchPredictionCollector(MatchDetailsViewModel matchDetailsViewModel) {
    this.viewModel = matchDetailsViewModel;
  }

  @Override
  public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
    // The cast requires the upstream flow to emit strings and throws a ClassCastException
    // otherwise.
    String str = (String) value;
    ((kotlinx.coroutines.flow.MutableStateFlow) this.viewModel._aiPrediction).setValue(new Event.SuccessEvent(str));
    return kotlin.Unit.INSTANCE;
  }
}
